/*
 * Hands out Logger instances keyed by class simple name, creating each on first request and
 * caching it in a static map. Unless cacheEnabled is true and a class is given, callers get the
 * shared NopLogger, so logging calls never need a null check.
 */
package com.app.log;

import java.util.HashMap;
import java.util.Map;

/**
 * <b>class</b><font color="red"> LoggerFactory一个logger工厂<br>
 */
public final class LoggerFactory {

	/**
	 * Keyed by simple name, so classes with the same simple name in different packages share one
	 * logger.
	 */
	private static Map loggers = new HashMap();
	/**
	 * <tt>最简单的日志起一个可以避免多余的NULL判断的作用</tt><br>
	 */
	private static Logger nopLogger;
	
	/**
	 * <b>为false时所有组件都使用无日志功能的实例</b>
	 */
	private static boolean cacheEnabled = false ;

	/**
	 * <tt>日志开关</tt>
	 */
	private static boolean enabled = false;

	/**
	 * <b><tt> 单字母组件名是否使用日志 </tt></b>
	 */
	private static boolean nopOnShortName = false;

	/**
	 * <b>获取一个日志实例</b>
	 * 
	 * @param clazz
	 *            <code>clazz</code>
	 * @return <code>logger</code>
	 */
	@SuppressWarnings("unchecked")
	public static Logger getLogger(final Class clazz) {

		Logger logger;
		
		if(cacheEnabled && clazz != null){
			String tag = clazz.getSimpleName();
            if (!loggers.containsKey(tag)) {
                // Anonymous classes have an empty simple name, so they also count as short and get
                // the no-op logger unless nopOnShortName is true.
                if (clazz.getSimpleName().length() <= 1 && !nopOnShortName) {
                    logger = getNopLogger();
                }else{
                	logger = createLogger(clazz);
                }
                loggers.put(tag, logger);
            }
        logger = (Logger) loggers.get(tag);

		}else{
			logger = getNopLogger();
		}

		return logger;
	}

	/**
	 * Reports the enabled flag; getLogger does not read it.
	 */
	public static boolean isEnabled() {
		return enabled;
	}

	/**
	 * <b><tt> 返回一个无日志功能的日志实例 </tt></b>
	 * 
	 * @return logger
	 */
	private static Logger getNopLogger() {
		// Created lazily on first use, and the same instance is returned afterwards.
		if (nopLogger == null) {
			nopLogger = new NopLogger();
		}
		return nopLogger;
	}
	
	   /**
     * <b>创建一个日志对象</b><br>
     * <tt>有android SDK运行环境时使用android日志，否则打印到标准输出</tt>
     * 
     * @param clazz
     *            <code>class</code>
     * @return <code>logger</code>
     */
    private static Logger createLogger(final Class clazz) {

        AbstractLogger logger;

        // If android.util.Log loads, the Android backend is used; any exception falls back to
        // printing on standard output.
        try {
            Class.forName("android.util.Log");
            logger = new AndroidLogger(clazz.getSimpleName());
        } catch (Exception e) {
            logger = new PrintLogger(clazz.getSimpleName());
        }

        return logger;
    }

}
