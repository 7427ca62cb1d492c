/*
 * Binds a tag at construction and routes each public logging call to one of five abstract write
 * methods that subclasses implement. The public methods are final, so subclasses control only the
 * output. The *Format variants first expand "{}" placeholders with the private format helper.
 */
package com.app.log;

public abstract class AbstractLogger implements Logger {

	/**
	 * Passed unchanged to every write call; LoggerFactory supplies the class simple name.
	 */
	private final String tag;

	public AbstractLogger(final String tag) {
		this.tag = tag;
	}

	/**
	 * Fills each "{}" in order with the next argument as appended by StringBuffer. For example,
	 * "a{}b{}c" with args [1] gives "a1b{}c": unused placeholders stay and surplus arguments are
	 * dropped. Any exception, such as from a null message or a null args array, is printed and the
	 * message is returned unformatted.
	 */
	private static String format(String message, Object[] args) {
		try {
			StringBuffer buff = new StringBuffer(message.length() + 50);

			int j = message.indexOf("{}");
			int l = 0;

			for (int i = 0; i < args.length; i++) {

				if (j == -1) {
					break;
				}

				buff.append(message.substring(l, j));

				buff.append(args[i]);

				// Moves past the two placeholder characters before searching again.
				l = j + 2;
				j = message.indexOf("{}", l);
			}

			// Appends the tail after the last filled placeholder, or the whole message when no
			// placeholder was found.
			buff.append(message.substring(l, message.length()));
			message = buff.toString();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return message;
	}

	/* 极其详尽的,追踪变量级 */
	public final void verbose(final String msg) {
		writeVerbose(tag, msg);
	}

	/**
	 * <b>实现log写入逻辑</b>
	 * 
	 * @param tag
	 *            日志标签
	 * @param msg
	 *            日志信息
	 */
	protected abstract void writeVerbose(final String tag, final String msg);

	/**
	 * @param tag
	 *            日志标签
	 * @param msg
	 *            日志信息
	 * @param t
	 *            异常信息
	 */
	protected abstract void writeInfo(final String tag, final String msg,
			final Throwable t);

	/* 页面跳转,访问服务器,搜索文件,某个动作或结果 */
	public final void info(final String msg, final Throwable t) {
		writeInfo(tag, msg, t);
	}

	/* 使用某组件,模块,使用数据是否正常,调试变量级 */
	public final void debugFormat(final String pattern, final Object... args) {
		writeDebug(tag, format(pattern, args));
	}
	

	/* 使用某组件,模块,使用数据是否正常,调试变量级 */
	public final void debug(final String msg) {
		writeDebug(tag, msg);
	}

	/**
	 * <b>实现log写入逻辑</b>
	 * 
	 * @param tag
	 *            日志标签
	 * @param msg
	 *            日志信息
	 */
	protected abstract void writeDebug(final String tag, final String msg);

	/**
	 * <b>实现log写入逻辑</b>
	 * 
	 * @param tag
	 *            日志标签
	 * @param msg
	 *            日志信息
	 * @param t
	 *            异常信息
	 */
	protected abstract void writeError(final String tag, final String msg,
			final Throwable t);

	/* 输入数据导致的异常,不能恢复性异常,比如空值,越界 */
	public final void error(final String msg, final Throwable t) {
		writeError(tag, msg, t);
	}

	/* 格式化后以info级别写入 */
	public final void verboseFormat(final String pattern, final Object... args) {
		writeInfo(tag, format(pattern, args), null);
	}

	/* 页面跳转,访问服务器,搜索文件,某个动作或结果 */
	public final void info(final String msg) {
		writeInfo(tag, msg, null);
	}

	/**
	 * <b>实现log写入逻辑</b>
	 * 
	 * @param tag
	 *            日志标签
	 * @param msg
	 *            日志信息
	 */
	protected abstract void writeWarn(final String tag, final String msg);

	/* 输入数据导致的异常,不能恢复性异常,比如空值,越界 */
	public final void errorFormat(final String pattern, final Object... args) {
		writeError(tag, format(pattern, args), null);
	}

	/* 某个组件,某个异常,影响操作但能恢复,是否释放掉invoke之类的lib,配置文件 */
	public final void warn(final String msg) {
		writeWarn(tag, msg);
	}

	/* 输入数据导致的异常,不能恢复性异常,比如空值,越界 */
	public final void error(final String msg) {
		writeError(tag, msg, null);
	}
}
