/*
 * Marker type with no methods; record returns the recorder typed as this.
 */
package com.a.b.usage;

public interface UsageRecord {
}
