package com.a.b.usage;

public abstract interface UsageRecord {
}
