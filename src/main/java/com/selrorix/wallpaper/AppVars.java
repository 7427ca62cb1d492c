/*
 * Reads values from the application's manifest meta-data Bundle. The getters without a Context use
 * a copy cached by load(), which WallpaperFiles.prepare calls. They return null or 0 until load()
 * runs and again after clear(). The getters that take a Context ask the PackageManager on every
 * call and skip the cache.
 */
package com.selrorix.wallpaper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;

/**
 * The values of this package, from the meta-data of its manifest's application.
 */
public final class AppVars {

	/**
	 * Set by load() and reset to null by clear().
	 */
	private static Bundle values;

	static void load(Context context) {
		values = metaData(context);
	}

	public static void clear() {
		values = null;
	}

	public static String getString(String key) {
		return values == null ? null : values.getString(key);
	}

	public static int getInt(String key) {
		// Bundle.getInt also gives 0 for a missing key, so 0 can't tell an absent key from a
		// stored zero.
		return values == null ? 0 : values.getInt(key);
	}

	public static String getString(Context context, String key) {
		return metaData(context).getString(key);
	}

	public static int getInt(Context context, String key) {
		return metaData(context).getInt(key);
	}

	public static boolean getBoolean(Context context, String key) {
		return metaData(context).getBoolean(key);
	}

	private static Bundle metaData(Context context) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
		} catch (NameNotFoundException e) {
			// The app looks up its own package name, so this mainly turns the checked exception
			// into an unchecked one.
			throw new RuntimeException(e);
		}
	}
}
