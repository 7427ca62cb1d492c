/*
 * Logging contract with five levels. The *Format methods take a pattern with "{}" placeholders
 * plus arguments, and AbstractLogger and NopLogger implement it.
 */
package com.app.log;

public interface Logger {
	
	/* 极其详尽的,追踪变量级 */
	void verbose(final String msg);
	void verboseFormat(final String pattern,final Object ... args);

	/* 页面跳转,访问服务器,搜索文件,某个动作或结果 */
	void info(final String msg, final Throwable t);
	void info(final String msg);
	
	/* 使用某组件,模块,使用数据是否正常,调试变量级 */
	void debug(final String msg);
	void debugFormat(final String pattern,final Object ... args);
	
	/* 某个组件,某个异常,影响操作但能恢复,是否释放掉invoke之类的lib,配置文件 */
	void warn(final String msg);
	
	/* 输入数据导致的异常,不能恢复性异常,比如空值,越界 */
	void error(final String msg, final Throwable t);
	void error(final String msg);
	void errorFormat(final String pattern,final Object ... args);
}
