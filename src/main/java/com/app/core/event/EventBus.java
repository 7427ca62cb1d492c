/*
 * One shared bus maps each event name to the last event registered under it, so a later event with
 * the same name replaces the earlier one.
 */
package com.app.core.event;

import com.app.log.Logger;
import com.app.log.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件总线
 *
 */
public final class EventBus {
	private static EventBus INSTANCE = new EventBus();
	private final Logger logger = LoggerFactory.getLogger(getClass());
	private final Map entries = new HashMap();
	
	private EventBus() {
		
	}
	
	public static EventBus getInstance() {
		return INSTANCE;
	}
	
	public final void register(EventBase entry) {
		entries.put(entry.getName(), entry);
	}
}
