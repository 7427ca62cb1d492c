/*
 * Runs the slower part of AppStatus setup off the constructing thread, writing the device id,
 * channel and network type directly into the owner's fields.
 */
package com.app.config;

import android.content.Context;

final class StatusInitThread extends Thread {
	final AppStatus owner;
	final Context context;
	
	StatusInitThread(AppStatus holder, Context context) {
		this.owner = holder;
		this.context = context;
	}
	
	@Override
	public final void run() {
		owner.deviceId = owner.telephonyManager.getDeviceId();
		owner.loadChannel();
		AppStatus.updateNetworkType(owner, context);
	}
}
