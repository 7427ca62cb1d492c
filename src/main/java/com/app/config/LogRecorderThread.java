/*
 * Copies the output of a logcat child process into one of two log files resolved by
 * FileUtils.resolvePath, switching files once the active one passes 5,000,000 bytes. Only the two
 * file names are ever used, so the log can fill at most two files. Before reading, it calls
 * UrlConfig.init and passes the child's pid to UrlConfig.saveTestPid. AppStatus.init starts it as
 * a daemon thread when logging is enabled.
 */
package com.app.config;

import com.app.util.FileUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;

final class LogRecorderThread extends Thread {
	/**
	 * Reads the private "id" field of the Process implementation through reflection. It returns -1
	 * when that field is missing or cannot be read.
	 */
	private static int getProcessPid(Process process){
		 int pid = -1;
		try {
			Field field = process.getClass().getDeclaredField("id");
			field.setAccessible(true);
			pid = field.getInt(process);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return pid;
	}
	
	private File currentFile;
	private File backupFile;
	private File activeFile = null;
	
	private void swapLogFile() {
		// Toggles between the two files; the first call picks currentFile. Example: null gives
		// current, current gives backup, and backup gives current.
		if(activeFile == null || activeFile == backupFile) {
			activeFile = currentFile;
		} else {
			activeFile = backupFile;
		}
	}

	@Override
	public final void run() {
		currentFile = new File(FileUtils.resolvePath("handpet0.log"));
		backupFile = new File(FileUtils.resolvePath("handpet1.log"));
		System.out.println("log started");
		
		UrlConfig.init();
		System.out.println("log started 1");
		setName("log-recorder-thread");
		
		swapLogFile();
		System.out.println("log started 2");
		
		final File parent = activeFile.getParentFile();
		// Creates the log directory so that createNewFile below can succeed.
		parent.mkdirs();
		System.out.println("log started 3");
		
		// Retries every 500 ms until the file exists.
		while(!activeFile.exists()) {
			try {
				activeFile.createNewFile();
			} catch(IOException e) {
				e.printStackTrace();
				try {
					Thread.sleep(500);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
		}
		
		InputStream in = null;
		BufferedReader reader = null;
		BufferedWriter writer = null;
		Process process = null;
		try {
			String cmd[] = new String[] {
					"logcat",
					"-v", "threadtime",
			};
			// Standard error is merged into the same stream, so error lines are logged too.
			process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
			int last_pid = getProcessPid(process);
			System.out.println("log started 4 :" + last_pid);
			UrlConfig.saveTestPid(last_pid);
			
			in = process.getInputStream();
			reader = new BufferedReader(new InputStreamReader(in));
			writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(activeFile, true)));
			
			while(true) {
				String line = reader.readLine();
				if(line == null) break;
				writer.write(line);
				writer.write("\n");
				// length() counts only bytes already flushed to disk, so the switch happens
				// somewhat after the 5,000,000-byte mark.
				if(activeFile.length() > 5 * 1000 * 1000) {
					// SWITCH FILE
					writer.flush();
					writer.close();
					swapLogFile();
					
					// The file being switched to is deleted so that it starts empty, and the file
					// just closed keeps the previous chunk.
					activeFile.delete();
					
					reader = new BufferedReader(new InputStreamReader(in));
					writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(activeFile, true)));
				}
			}
			System.out.println("log started END");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The logcat child is destroyed on every exit path, so it does not outlive this
			// thread.
			if (process != null) {
				process.destroy();
			}
			
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
