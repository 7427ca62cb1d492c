/*
 * Collects usage events in one process-wide text buffer and sends them as a batch. record appends
 * one XML item per event. flush takes the buffered text and empties the buffer under its lock,
 * then passes the text to StatisticsSender and tells the listener how the send went.
 */
package com.a.b.usage;

import java.util.HashMap;

import com.app.net.stats.sender.StatisticsSender;
import com.app.log.Logger;
import com.app.log.LoggerFactory;

public class UsageRecorder extends BaseUsageRecord {
	private final Logger LOG = LoggerFactory.getLogger(UsageRecorder.class);
	private static UsageRecorder INSTANCE = new UsageRecorder();
	private HashMap<UsageKey, String> properties = new HashMap();
	private StringBuilder buffer = new StringBuilder();

	public static UsageRecorder getInstance() {
		return INSTANCE;
	}

	public final void setProperty(UsageKey key, String value) {
		this.properties.put(key, value);
	}

	public final UsageRecord record(String key, String value, String category) {
		String item = null;
		String localVersion = this.properties.get(UsageKey.LOCAL_VERSION);
		String fileVersion = this.properties.get(UsageKey.FILE_VERSION);
		// Only when both versions are set does the item use the local clock and these values; if
		// either is missing, buildRecord supplies the server time and the configured versions.
		if (localVersion != null && fileVersion != null) {
			item = buildItem(System.currentTimeMillis(), key, value, category, localVersion, fileVersion);
		} else {
			item = super.buildRecord(key, value, category);
		}

		synchronized (this.buffer) {
			this.buffer.append(item);
		}

		return this;
	}

	/**
	 * The buffer is emptied before sending, so items recorded during the send go out with the next
	 * flush. Items taken by a send that fails are not put back, and an empty buffer is still sent
	 * as an empty string.
	 */
	public final void flush() {
		String data;
		synchronized (this.buffer) {
			data = this.buffer.toString();
			this.buffer.setLength(0);
		}

		boolean result;
		try {
			result = StatisticsSender.send(data);
			if (result) {
				this.notifyStart();
			} else {
				this.notifyFinish();
				this.LOG.error("send ua exception,result false");
			}

		} catch (Exception e) {
			this.notifyFinish();
			this.LOG.error("send ua exception", e);

		}
	}
}
