/*
 * Checks that ServerTime adds a server time offset to the device clock, where the offset is stored
 * as a string of milliseconds in the app status preferences.
 */
package com.a.a.e.time;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.app.config.AppStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerTimeTest {

	@Test
	public void theStoredServerOffsetIsApplied() {
		Application app = RuntimeEnvironment.getApplication();
		AppStatus.init(app);
		app.getSharedPreferences("application_status_preference", Context.MODE_PRIVATE).edit()
				.putString("key_server_time_difference", "3600000").commit();
		long before = System.currentTimeMillis();
		// The offset is one hour (3600000 ms), so the server time must be at least an hour past
		// the clock reading taken just before.
		assertTrue(ServerTime.getCurrentServerTime() >= before + 3600000);
	}
}
