/*
 * Copies one wallpaper file out of the app's assets and hands its path to another package's
 * service. On a start command that carries an intent, the asset name is built from prefix, paper
 * id and suffix and copied to a path from WallpaperFiles. An intent addressed to the named package
 * then passes that path. The started flag stops later start commands from repeating this work in
 * the same instance.
 */
package com.selrorix.wallpaper;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.IBinder;

import com.app.log.Logger;
import com.app.log.LoggerFactory;
import com.app.util.FileUtils;

import java.io.IOException;

public class LenovoService extends Service {

	private static Logger logger = LoggerFactory.getLogger(LenovoService.class);
	/**
	 * This flag is set after the first handled start even if the copy fails, so the copy runs at
	 * most once for each service instance.
	 */
	private boolean started = false;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// A null intent is skipped without setting started, so a later start with an intent can
		// still do the work.
		if (!started && intent != null) {
			logger.verbose("LenovoService started");
			WallpaperFiles.prepare(this);
			final String corePackageName = intent.getStringExtra("core_package_name");
			logger.debugFormat("core_package_name:{}", corePackageName);
			AssetManager assetManager = getAssets();
			int paperid = AppVars.getInt("paper_id");
			String prefix = AppVars.getString("prefix");
			String suffix = AppVars.getString("suffix");

			// Example: prefix "a", paper id 7 and suffix "b" give the name "a7b".
			String vlifefilename = prefix + paperid + suffix;
			String destpath = WallpaperFiles.destPath(vlifefilename);
			logger.verboseFormat("file name:{},destpath:{}", vlifefilename,
					destpath);
			try {
				// The name must match a file in assets. If opening or copying throws IOException,
				// no intent is sent, the stack trace is printed, and started still becomes true.
				FileUtils.copyToFile(assetManager.open(vlifefilename), destpath);
				Intent setWallpaperService = new Intent();
				setWallpaperService.setPackage(corePackageName);
				setWallpaperService
						.setAction("action.com.selrorix.wallpaper.SET_WALLPAPER_FROM_OTHER");
				setWallpaperService.addCategory(Intent.CATEGORY_DEFAULT);
				setWallpaperService.putExtra("wallpaper_background_path",
						destpath);
				startService(setWallpaperService);
				logger.info("start setWallpaperService");

			} catch (IOException e) {
				e.printStackTrace();
			}
			started = true;
		}

		// With START_NOT_STICKY, the system does not recreate the service after its process is
		// killed unless start intents are pending.
		return Service.START_NOT_STICKY;
	}

}
