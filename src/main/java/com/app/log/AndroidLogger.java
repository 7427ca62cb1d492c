package com.app.log;

import android.util.Log;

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
	 * @param msg
	 *            日志标签
	 * @param obj
	 *            日志信息
	 */
	protected final void writeInfo(final String msg, final String obj,
			final Throwable t) {

		if (t != null) {
			Log.i(msg, obj, t);
		} else {
			Log.i(msg, obj);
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
	 * @param msg
	 *            日志标签
	 * @param obj
	 *            日志信息
	 */
	protected final void writeError(final String msg, final String obj,
			final Throwable t) {
		if (t != null) {
			Log.e(msg, obj, t);
		} else {
			Log.e(msg, obj);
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
