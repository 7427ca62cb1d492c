/*
 * Shared base for usage records: builds one XML item element per event and lets an optional
 * UsageListener hear how a send turned out. buildRecord fills the item with the server time, the
 * configured version name and the document store version. Subclasses call notifyStart and
 * notifyFinish.
 */
package com.a.b.usage;

import com.app.config.UrlConfig;
import com.a.a.e.time.ServerTime;
import com.app.doc.store.DocumentStore;
import com.app.data.xml.NullSafeXmlWriter;

public abstract class BaseUsageRecord implements UsageRecord {
	private UsageListener listener = null;

	/**
	 * Writes a single item tag with the attributes key, id, value, sequence_id (always null),
	 * time, soft and file, handing each value to NullSafeXmlWriter as given.
	 */
	protected static String buildItem(long time, String key, String value, String id, String soft, String file) {
		NullSafeXmlWriter writer = new NullSafeXmlWriter();
		writer.openTag("item");
		writer.appendAttribute("key", key);
		writer.appendAttribute("id", id);
		writer.appendAttribute("value", value);
		writer.appendAttribute("sequence_id", null);
		writer.appendAttribute("time", String.valueOf(time));

		writer.appendAttribute("soft", soft);
		writer.appendAttribute("file", file);
		writer.closeTag();
		return writer.build();
	}

	protected final String buildRecord(String key, String value, String id) {
		// Stays "0" when the document store class cannot be loaded at runtime.
		String buildVersion = "0";

		try {
			buildVersion = DocumentStore.getInstance().getVersion();
		} catch (NoClassDefFoundError ignored) {
			// document store not available: keep the default version
		}

		return buildItem(ServerTime.getCurrentServerTime(), key, value, id, UrlConfig.getVersionName(), buildVersion);
	}

	public final void setListener(UsageListener listener) {
		this.listener = listener;
	}

	protected final void notifyStart() {
		if (this.listener != null) {
			this.listener.onStart();
		}

	}

	protected final void notifyFinish() {
		if (this.listener != null) {
			this.listener.onFinish();
		}

	}
}
