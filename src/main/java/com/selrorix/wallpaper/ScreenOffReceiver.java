package com.selrorix.wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.log.Logger;
import com.app.log.LoggerFactory;
import com.selrorix.wallpaper.ua.UaReporter;

public class ScreenOffReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {
		Logger logger = LoggerFactory.getLogger(ScreenOffReceiver.class);
		logger.info("send ua cancle");
		UaReporter.cancel();
	}

}
