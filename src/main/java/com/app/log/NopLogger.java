/*
 * Implements every Logger method with an empty body, so code can log unconditionally when logging
 * is off; LoggerFactory hands out one shared instance.
 */
package com.app.log;

public final class NopLogger implements Logger {

	/* 极其详尽的,追踪变量级 */
	public final void verbose(final String msg) {}

	/**
	 * The format variants ignore their arguments, so no formatting work is done.
	 */
	public final void verboseFormat(final String pattern, final Object... args) {}

	/* 页面跳转,访问服务器,搜索文件,某个动作或结果 */
	public final void info(final String msg, final Throwable t){}

	public final void info(final String msg){}

	/* 使用某组件,模块,使用数据是否正常,调试变量级 */
	public final void debug(final String msg){}

	public final void debugFormat(final String pattern, final Object... args) {}

	/* 某个组件,某个异常,影响操作但能恢复,是否释放掉invoke之类的lib,配置文件 */
	public final void warn(final String msg) {}

	/* 输入数据导致的异常,不能恢复性异常,比如空值,越界 */
	public final void error(final String msg, final Throwable t){}

	public final void errorFormat(final String pattern, final Object... args) {}

	/* 输入数据导致的异常,不能恢复性异常,比如空值,越界 */
	public final void error(final String msg){}
}
