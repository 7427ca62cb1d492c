package com.selrorix.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.CompanyServers;

@RunWith(RobolectricTestRunner.class)
public class StartRequestTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * target_package_name selects which package should react, and package_name names the sender
	 * that the services pass on.
	 */
	private Intent request(String target) {
		return new Intent("action.com.selrorix.wallpaper.START")
				.putExtra("target_package_name", target)
				.putExtra("package_name", "com.selrorix.core");
	}

	@Test
	public void theCoreAppsRequestStartsThePaper() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CompanyServers servers = new CompanyServers("http://c1.petgame.example/");
		try {
			File old = new File(WallpaperFiles.destPath("old.jpg"));
			old.getParentFile().mkdirs();
			assertTrue(old.createNewFile());

			app.sendBroadcast(request("com.selrorix.wallpaper"));
			// Broadcasts are delivered on the main looper, so it is idled before the started
			// service is looked up.
			shadowOf(Looper.getMainLooper()).idle();
			Intent started = shadowOf(app).getNextStartedService();
			assertEquals(PragmaticService.class.getName(), started.getComponent().getClassName());
			assertEquals("com.selrorix.core", started.getStringExtra("package_name"));

			Robolectric.buildService(PragmaticService.class, started).create().startCommand(0, 1);
			Intent paper = null;
			// LenovoService is started later, so the test polls up to 100 times at 100 ms until it
			// appears.
			for (int i = 0; i < 100 && paper == null; i++) {
				Thread.sleep(100);
				paper = shadowOf(app).getNextStartedService();
			}
			assertEquals(LenovoService.class.getName(), paper.getComponent().getClassName());
			assertEquals("com.selrorix.core", paper.getStringExtra("core_package_name"));
			assertFalse(old.exists());
			Properties record = new Properties();
			record.load(new FileInputStream(WallpaperFiles.destPath("record.properties")));
			assertEquals("com.selrorix.core", record.getProperty("package_name"));
			assertEquals("1", record.getProperty("paper_id"));

			for (int i = 0; i < 200 && servers.packets.isEmpty(); i++) {
				Thread.sleep(100);
			}
			// Once the first packet arrives, exactly one must have been sent for this single
			// request.
			assertEquals(1, servers.packets.size());
		} finally {
			servers.stop();
		}
	}

	@Test
	public void aRequestForAnotherPackageStartsNothing() {
		app.sendBroadcast(request("com.other.wallpaper"));
		shadowOf(Looper.getMainLooper()).idle();
		// The receiver ignores a start request whose target is not this package.
		assertNull(shadowOf(app).getNextStartedService());
	}
}
