package com.app.log;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志调试类，输出到标准输出。
 * 
 */
final class PrintLogger extends AbstractLogger {

	/**
	 * Shared by all instances; the pattern gives timestamps down to milliseconds.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss.SSS");

	public PrintLogger(final String tag) {
		super(tag);
	}

	private synchronized String timestamp() {
		return dateFormat != null ? dateFormat.format(new Date(System
				.currentTimeMillis())) : "";
	}

	/**
	 * 以Logcat风格打印log
	 */
	private void printRecord(final String level, final String tag,
			final String msg, final Throwable t) {

		// One line per record: [time] [level] [tag] [line] message, followed by the stack trace
		// when t is set.
		System.out.print("[");
		System.out.print(this.timestamp());
		System.out.print("] ");

		System.out.print("[");
		System.out.print(level);
		System.out.print("] ");

		System.out.print("[");
		System.out.print(tag);
		System.out.print("] ");

		// The tag is a simple class name, so the first frame whose class name ends with it gives
		// the caller's line; if no frame matches, the line field is left out.
		final StackTraceElement[] elements = Thread.currentThread()
				.getStackTrace();
		for (StackTraceElement element : elements) {
			if (element.getClassName().endsWith(tag)) {
				System.out.print("[");
				System.out.print(element.getLineNumber());
				System.out.print("] ");
				break;
			}
		}

		System.out.println(msg);

		if (t != null) {
			t.printStackTrace(System.out);
		}

	}
	
	
	/**
	 * <b><font color='blue'> 标准输出实现日志写入</font></b>
	 * 
	 * @param tag
	 *            日志标签
	 * @param msg
	 *            日志信息
	 */
	protected final void writeVerbose(final String tag, final String msg) {
		 printRecord("VERBOSE", tag, msg, null);
	}

	/**
	 * <b><font color='blue'> 标准输出实现日志写入</font></b>
	 * 
	 * @param tag
	 *            日志标签
	 * @param msg
	 *            日志信息
	 */
	protected final void writeInfo(final String tag, final String msg,
			final Throwable t) {
		printRecord("INFO", tag, msg, t);
	}

	/**
	 * <b><font color='blue'> 标准输出实现日志写入</font></b>
	 * 
	 * @param tag
	 *            日志标签
	 * @param msg
	 *            日志信息
	 */
	protected final void writeDebug(final String tag, final String msg) {
		printRecord("DEBUG", tag, msg, null);
	}

	/**
	 * <b><font color='blue'> 标准输出实现日志写入</font></b>
	 * 
	 * @param tag
	 *            日志标签
	 * @param msg
	 *            日志信息
	 */
	protected final void writeError(final String tag, final String msg,
			final Throwable t) {
		printRecord("ERROR", tag, msg, t);
	}

	/**
	 * <b><font color='blue'> 标准输出实现日志写入</font></b>
	 * 
	 * @param tag
	 *            日志标签
	 * @param msg
	 *            日志信息
	 */
	protected final void writeWarn(final String tag, final String msg) {
		printRecord("WARN", tag, msg, null);
	}

}
