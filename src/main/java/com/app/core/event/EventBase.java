/*
 * Each event takes its name from an EventType constant and registers itself with the shared
 * EventBus while it is being constructed.
 */
package com.app.core.event;

public abstract class EventBase {
	private final String name;
	
	public EventBase(EventType type) {
		this.name = type.name();
		
		EventBus.getInstance().register(this);
	}
	
	public final String getName() {
		return name;
	}
}
