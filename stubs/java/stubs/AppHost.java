/*
 * Stand-in for the Android device that hosts the app: runs it in Robolectric with the stand-in
 * company servers. It opens the launcher screen, presses its button, sends the core app's start
 * broadcast as the core app would, starts the services that the app asks for, and prints what the
 * app did. The start command of the README; not a test, and not in the plain test run.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;

import com.selrorix.wallpaper.R;
import com.selrorix.wallpaper.SelroRixActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

	private final Application app = RuntimeEnvironment.getApplication();
	private final List<Intent> toCoreApp = new ArrayList<Intent>();
	private int startId = 0;

	@Test
	public void run() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CompanyServers servers = new CompanyServers("http://c1.petgame.example/");
		try {
			SelroRixActivity screen = Robolectric.setupActivity(SelroRixActivity.class);
			Button button = (Button) screen.findViewById(R.id.btn);
			System.out.println("screen: " + button.getText());
			button.performClick();
			runServices(1000);

			app.sendBroadcast(new Intent("action.com.selrorix.wallpaper.START")
					.putExtra("target_package_name", app.getPackageName())
					.putExtra("package_name", "com.selrorix.core"));
			for (int i = 0; i < 20 && servers.packets.isEmpty(); i++) {
				runServices(1000);
			}

			File shared = new File(Environment.getExternalStorageDirectory(), ".selrorix/shared");
			for (File file : shared.listFiles()) {
				System.out.println("shared folder: " + file.getName() + " (" + file.length() + " bytes)");
			}
			for (Intent intent : toCoreApp) {
				System.out.println("to the core app: " + intent.toUri(0));
			}
			for (String packet : servers.packets) {
				System.out.println("statistics packet: " + packet);
			}
		} finally {
			servers.stop();
		}
	}

	// Delivers broadcasts and, for a while, starts the services asked for: this package's own, or the core app's.
	private void runServices(long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent intent = shadowOf(app).getNextStartedService();
			if (intent == null) {
				Thread.sleep(50);
			} else if (intent.getComponent() != null && app.getPackageName().equals(intent.getComponent().getPackageName())) {
				Class<? extends Service> service = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
				Robolectric.buildService(service, intent).create().startCommand(0, ++startId);
			} else {
				toCoreApp.add(intent);
			}
		}
	}
}
