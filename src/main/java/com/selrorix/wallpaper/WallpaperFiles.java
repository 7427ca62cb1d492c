/*
 * Builds paths in a fixed folder under external storage and keeps record.properties there, holding
 * package_name and paper_id. prepare() creates the folder and loads AppVars. record() writes the
 * file and recordedPackage() reads it back, so a read before any write throws. cleanup() deletes
 * the folder's entries, the record included.
 */
package com.selrorix.wallpaper;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The folder shared with the core app: &lt;external storage&gt;/.selrorix/shared/
 */
public final class WallpaperFiles {

	private static final String RECORD = "record.properties";

	private static File folder() {
		return new File(Environment.getExternalStorageDirectory(), ".selrorix/shared");
	}

	public static void prepare(Context context) {
		// The mkdirs result is ignored. If the folder is missing, record() fails to open its file
		// and only prints the error.
		folder().mkdirs();
		AppVars.load(context);
	}

	public static String destPath(String name) {
		return new File(folder(), name).getPath();
	}

	public static void cleanup() {
		// listFiles returns null when the folder is missing or unreadable, hence the check.
		File[] files = folder().listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}

	/** Records the core app's package that asked for the paper. */
	public static void record(String packageName, String paperId) {
		Properties record = new Properties();
		// String.valueOf stores a null package as the text "null", so recordedPackage then returns
		// that string rather than null.
		record.setProperty("package_name", String.valueOf(packageName));
		record.setProperty("paper_id", paperId);
		try {
			OutputStream out = new FileOutputStream(destPath(RECORD));
			try {
				record.store(out, null);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	static String recordedPackage() throws IOException {
		Properties record = new Properties();
		InputStream in = new FileInputStream(destPath(RECORD));
		try {
			record.load(in);
		} finally {
			in.close();
		}
		// Gives null if the file has no package_name entry.
		return record.getProperty("package_name");
	}
}
