package com.a.b.usage;

public abstract interface UsageListener {
	public abstract void onStart();

	public abstract void onFinish();
}
