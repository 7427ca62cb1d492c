/*
 * Tests the launcher screen, LenovoService and the package event receivers under Robolectric.
 * Pressing the screen's button starts LenovoService with the core package's name. Given that name,
 * the service copies the paper into place and asks the core app to set it as the wallpaper. A
 * replace event for this package leaves the screen enabled and the process alive, while a removal
 * of another package kills the process.
 */
package com.selrorix.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Button;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class LauncherScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void theButtonHandsThePaperToTheCoreApp() {
		SelroRixActivity activity = Robolectric.setupActivity(SelroRixActivity.class);
		Button button = (Button) activity.findViewById(R.id.btn);
		assertEquals("Use this wallpaper", button.getText().toString());
		// The click starts a service, not an activity, so the result is read with
		// getNextStartedService.
		button.performClick();
		Intent started = shadowOf(activity).getNextStartedService();
		assertEquals(LenovoService.class.getName(), started.getComponent().getClassName());
		assertEquals("com.selrorix.core", started.getStringExtra("core_package_name"));
	}

	@Test
	public void lenovoServiceCopiesThePaperAndAsksTheCoreApp() {
		// Started with a null intent, the service must copy nothing and start nothing.
		Robolectric.buildService(LenovoService.class).create().get().onStartCommand(null, 0, 1);
		assertNull(shadowOf(app).getNextStartedService());
		File paper = new File(WallpaperFiles.destPath("paper1.jpg"));
		assertFalse(paper.exists());

		Intent intent = new Intent(app, LenovoService.class).putExtra("core_package_name", "com.selrorix.core");
		Robolectric.buildService(LenovoService.class, intent).create().startCommand(0, 1);
		assertEquals(6629, paper.length());
		// The request to the core package carries the path of the copied file.
		Intent asked = shadowOf(app).getNextStartedService();
		assertEquals("action.com.selrorix.wallpaper.SET_WALLPAPER_FROM_OTHER", asked.getAction());
		assertEquals("com.selrorix.core", asked.getPackage());
		assertEquals(paper.getPath(), asked.getStringExtra("wallpaper_background_path"));
	}

	// Robolectric registers manifest receivers by their actions alone, so the one that the package manager
	// resolves for a package event is handed the event here, as the system does.
	private void packageEvent(String action, String packageName) throws Exception {
		// The package: URI is what lets the package manager match receivers that filter on package
		// events.
		Intent event = new Intent(action, Uri.parse("package:" + packageName));
		// Only the first resolving receiver is used, and it is created by reflection and called
		// directly.
		ResolveInfo receiver = app.getPackageManager().queryBroadcastReceivers(event, 0).get(0);
		((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, event);
	}

	@Test
	public void packageEvents() throws Exception {
		ComponentName screen = new ComponentName(app, SelroRixActivity.class);
		// Replacing this package itself must keep the screen component enabled and must not kill
		// the process.
		packageEvent(Intent.ACTION_PACKAGE_REPLACED, "com.selrorix.wallpaper");
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(screen));
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

		// A removal of a package other than this one is enough for the receiver to kill the
		// process.
		packageEvent(Intent.ACTION_PACKAGE_REMOVED, "com.other.app");
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
