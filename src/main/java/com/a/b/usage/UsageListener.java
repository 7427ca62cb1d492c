/*
 * Callback that UsageRecorder.flush fires: onStart after a send that returned true, and onFinish
 * after a false result or an exception.
 */
package com.a.b.usage;

public interface UsageListener {
	public void onStart();

	public void onFinish();
}
