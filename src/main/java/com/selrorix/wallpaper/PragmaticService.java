/*
 * Resets wallpaper state and starts a PaperStarter on each start command. onCreate starts
 * UaReporter, registers a ScreenOffReceiver for screen-off broadcasts, and prepares WallpaperFiles
 * and AppStatus with this service as context. The destroy and low-memory callbacks both end the
 * whole process.
 */
package com.selrorix.wallpaper;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.app.config.AppStatus;
import com.app.log.Logger;
import com.app.log.LoggerFactory;
import com.selrorix.wallpaper.ua.UaReporter;

public class PragmaticService extends Service {

	private Logger logger = LoggerFactory.getLogger(PragmaticService.class);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		logger.info("PragmaticService onStartCommand()");
		String packageName = intent.getStringExtra("package_name");
		logger.debugFormat("PragmaticService packageName;{}", packageName);
		// The paper id is read before AppVars.clear() below, so the id that gets recorded is the
		// one from before the reset.
		String paperid = String.valueOf(AppVars.getInt("paper_id"));
		logger.debugFormat("PragmaticService paperid;{}", paperid);

		WallpaperFiles.cleanup();
		AppVars.clear();
		WallpaperFiles.record(packageName, paperid);
		new PaperStarter(this).start();
		return Service.START_NOT_STICKY;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	@Override
	public void onCreate() {
		UaReporter.start();
		// The receiver is registered at run time on this service's context, and screen-off
		// broadcasts then cancel UaReporter.
		registerReceiver(new ScreenOffReceiver(), new android.content.IntentFilter(Intent.ACTION_SCREEN_OFF));
		WallpaperFiles.prepare(this);
		AppStatus.init(this);
		super.onCreate();
	}
	
	@Override
	public void onDestroy() {
		// Killing its own pid ends every component in this process along with the service.
		android.os.Process.killProcess(android.os.Process.myPid());
		super.onDestroy();
	}
	@Override
	public void onLowMemory() {
		android.os.Process.killProcess(android.os.Process.myPid());
		super.onLowMemory();
	}
	

	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
	}

}
