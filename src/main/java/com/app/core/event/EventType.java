/*
 * Lists the event kinds; each constant's name() becomes the event name used as the EventBus key.
 */
package com.app.core.event;

public enum EventType {
	document,
	;
}
