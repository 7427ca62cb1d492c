/*
 * Gives activities shortcuts that look up values by key through AppVars, passing this activity as
 * the Context.
 */
package com.selrorix.wallpaper;

import android.app.Activity;

public class BaseActivity extends Activity {

	public String getVar(String key) {
		return AppVars.getString(this, key);
	}

	public int getIntVar(String key) {
		return AppVars.getInt(this, key);
	}

	public boolean getBooleanVar(String key) {
		return AppVars.getBoolean(this, key);
	}
}
