/*
 * Reacts to package broadcasts by comparing the intent's data string with "package:" plus this
 * app's package name. When this app itself is replaced, it enables SelroRixActivity without
 * killing the app. For any other action or package, it ends its own process.
 */
package com.selrorix.wallpaper;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.app.log.Logger;
import com.app.log.LoggerFactory;

public class ReInstallReceiver extends BroadcastReceiver {
	private Logger logger = LoggerFactory.getLogger(ReInstallReceiver.class);

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		String packageName = context.getPackageName();
		// The comparison ignores case, so the package name matches whatever its capitalisation in
		// the data string.
		boolean ismatch = intent.getDataString().equalsIgnoreCase(
				"package:" + packageName);
		logger.debug("[ReInstallReceiver] action:"+action+",datastring:"+intent.getDataString()+",packagename:"+packageName+",ismatch:"+ismatch);
		if (Intent.ACTION_PACKAGE_REPLACED.equals(action) && ismatch) {
			// DONT_KILL_APP keeps the running process alive while the component's enabled state
			// changes.
			context.getPackageManager().setComponentEnabledSetting(
					new ComponentName(context, SelroRixActivity.class),
					PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
					PackageManager.DONT_KILL_APP);
		} else {
			// any other package event ends this process
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}
}
