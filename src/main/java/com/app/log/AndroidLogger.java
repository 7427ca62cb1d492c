package com.app.log;

import android.util.Log;

/**
 * LoggerFactory uses this only when android.util.Log loads; otherwise it falls back to
 * PrintLogger.
 */
final class AndroidLogger extends AbstractLogger {

	public AndroidLogger(final String tag) {
		super(tag);
	}

	/**
	 * <b><font color='blue'> android.util.Log 实现日志写入</font></b>
	 * 
	 * @param tag
	 *            日志标签
	 * @param msg
	 *            日志信息
	 */
	protected final void writeVerbose(final String tag, final String msg) {
		Log.v(tag, msg);
	}

	/**
	 * <b><font color='blue'> android.util.Log 实现日志写入</font></b>
	 * 
	 * @param tag
	 *            日志标签
	 * @param msg
	 *            日志信息
	 */
	protected final void writeInfo(final String tag, final String msg,
			final Throwable t) {

		// The throwable overload is used only when there is a throwable, so Log never gets a null
		// one.
		if (t != null) {
			Log.i(tag, msg, t);
		} else {
			Log.i(tag, msg);
		}
	}

	/**
	 * <b><font color='blue'> android.util.Log 实现日志写入</font></b>
	 * 
	 * @param tag
	 *            日志标签
	 * @param msg
	 *            日志信息
	 */
	protected final void writeDebug(final String tag, final String msg) {
		Log.d(tag, msg);
	}

	/**
	 * <b><font color='blue'> android.util.Log 实现日志写入</font></b>
	 * 
	 * @param tag
	 *            日志标签
	 * @param msg
	 *            日志信息
	 */
	protected final void writeError(final String tag, final String msg,
			final Throwable t) {
		// Same split as writeInfo: pass t only when it is set.
		if (t != null) {
			Log.e(tag, msg, t);
		} else {
			Log.e(tag, msg);
		}
	}

	/**
	 * <b><font color='blue'> android.util.Log 实现日志写入</font></b>
	 * 
	 * @param tag
	 *            日志标签
	 * @param msg
	 *            日志信息
	 */
	protected final void writeWarn(final String tag, final String msg) {
		Log.w(tag, msg);
	}

}
