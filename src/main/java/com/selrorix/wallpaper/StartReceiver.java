package com.selrorix.wallpaper;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.app.log.Logger;
import com.app.log.LoggerFactory;

public class StartReceiver extends BroadcastReceiver {

	private static final Logger logger = LoggerFactory
			.getLogger(StartReceiver.class);

	@Override
	public void onReceive(final Context context, final Intent intent) {

		String packageName = context.getPackageName();
		String targetName = intent.getStringExtra("target_package_name");

		// A missing target extra gives null and falls to the else branch, so no service is
		// started.
		if (targetName != null && targetName.equalsIgnoreCase(packageName)) {
			logger.verboseFormat(
					"[StartReceiver] [onReceive] [target package name is :{}] [start handle!!!]",
					targetName);

			Intent startIntent = new Intent();
			startIntent.setComponent(new ComponentName(context,
					PragmaticService.class));
			startIntent.putExtra("package_name",
					intent.getStringExtra("package_name"));
			context.startService(startIntent);

		} else {
			logger.verboseFormat(
					"[StartReceiver] [onReceive] [target package name is :{}] [not handle]",
					targetName);
		}

	}

}
