/*
 * Schedules one start event on a daemon Timer, DELAY ms later, then records it through
 * UsageRecorder and flushes. pending holds the scheduled task under the class lock: start() does
 * nothing while a task is waiting, and cancel() drops it.
 */
package com.selrorix.wallpaper.ua;

import com.a.b.usage.UsageRecorder;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Reports this package's start to the usage statistics, a few seconds after it.
 */
public final class UaReporter {

	private static final long DELAY = 3000L;
	private static final Timer timer = new Timer("ua-reporter", true);
	private static TimerTask pending;

	public static synchronized void start() {
		// A second start() within the 3000 ms wait is ignored, so only one event is sent.
		if (pending != null) {
			return;
		}
		pending = new TimerTask() {
			@Override
			public void run() {
				synchronized (UaReporter.class) {
					// Cleared before recording, so a start() that arrives during the report can
					// schedule a new one.
					pending = null;
				}
				UsageRecorder recorder = UsageRecorder.getInstance();
				recorder.record("start", null, null);
				recorder.flush();
			}
		};
		timer.schedule(pending, DELAY);
	}

	public static synchronized void cancel() {
		if (pending != null) {
			pending.cancel();
			pending = null;
		}
	}
}
