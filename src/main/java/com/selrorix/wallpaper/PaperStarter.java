/*
 * Runs on its own thread. It reads the package name saved by WallpaperFiles.record and starts
 * LenovoService with it as the core_package_name extra. If the record file can't be read, the
 * error is logged and no service is started.
 */
package com.selrorix.wallpaper;

import android.app.Service;
import android.content.Intent;

import com.app.log.Logger;
import com.app.log.LoggerFactory;

import java.io.IOException;

/**
 * Hands this paper to the core app recorded by PragmaticService.
 */
final class PaperStarter extends Thread {

	private static final Logger logger = LoggerFactory.getLogger(PaperStarter.class);
	private final Service service;

	PaperStarter(Service service) {
		this.service = service;
	}

	@Override
	public void run() {
		try {
			Intent intent = new Intent(service, LenovoService.class);
			// The file is read here, off the caller's thread. If package_name is absent, the extra
			// is null but the service still starts.
			intent.putExtra("core_package_name", WallpaperFiles.recordedPackage());
			service.startService(intent);
		} catch (IOException e) {
			logger.error("no record of the core app", e);
		}
	}
}
