/*
 * Keys for the two version strings UsageRecorder puts into the soft and file attributes.
 */
package com.a.b.usage;

public enum UsageKey {
	LOCAL_VERSION, FILE_VERSION;
}
