/*
 * Holds process-wide application state in one instance built by init: package and version data,
 * manifest meta-data values, screen metrics, and a private preference file that is also handed to
 * PreferenceStore. The constructor reads most values at once, then starts a StatusInitThread that
 * fills in the device id, channel and network type later, so those fields can still be unset just
 * after init returns. Most static accessors read instance without a null check, so init must run
 * before them. The class also reads assets under a handpet folder, reports the proxy and port of
 * the preferred APN on platforms below API 17, and stores and kills a test process id through a
 * separate preference file.
 */
package com.app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.app.core.crypto.DecryptorHolder;
import com.app.util.FileUtils;
import com.app.log.LoggerFactory;
import com.a.a.e.prefs.PreferenceStore;
import com.a.a.e.util.StringCodec;
import com.a.a.e.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 应用状态信息管理
 *
 */
public class AppStatus {
	private String packageName;
	private AssetManager assets;
	/**
	 * These defaults stay only when the package lookup in the constructor fails.
	 */
	private String versionName = "1.344";
	private int versionCode = 222;
	private Context context;
	/**
	 * Set once by init; saveTestPid is the only static method that checks it for null.
	 */
	private static AppStatus instance = null;
	
	/**
	 * Written by updateNetworkType from the background thread; it stays null until then, or if
	 * there is no active network.
	 */
	NetworkType network;
	/**
	 * Filled by StatusInitThread, or lazily by getDeviceId if that call comes first.
	 */
	String deviceId;
	TelephonyManager telephonyManager;
	private SharedPreferences preferences;
	/**
	 * Null until loadChannel runs; "-1" if loadChannel finds no channel.
	 */
	private String channel;
	/**
	 * Replaced in the constructor by the product_file_version meta-data integer.
	 */
	private String productFileVersion = "0";
	private String productName;
	private int screenWidth;
	private int screenHeight;
	private ReleaseType releaseType;
	private ReleaseType productType;
	
	/**
	 * compareAndSet lets only the first init call build the instance, even when several threads
	 * call it.
	 */
	private static AtomicBoolean initialized = new AtomicBoolean(false);
	/**
	 * 屏幕密度 (120dpi, 160dpi, 213dpi, 240dpi or 320dpi)
	 */
	private int screenDensity;
	private LogRecorderThread logRecorder;

	/**
	 * 不允许外部生成APPStatus实体
	 */
	private AppStatus(Context context) {
		this.context = context;
		
		telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		// The same preference object backs PreferenceStore, so both read and write one file.
		preferences = context.getSharedPreferences("application_status_preference", Context.MODE_PRIVATE);
		PreferenceStore.init(preferences);
		
		final long start = System.currentTimeMillis();
		packageName = context.getPackageName();
		assets = context.getAssets();
		
		// 获取版本信息
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
			this.versionCode = info.versionCode;
			this.versionName = info.versionName;
			// 获取product_file_version信息
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			Bundle metaData = appInfo.metaData;
			// Bundle.getInt returns 0 for a missing key, so an absent entry gives "0".
			int file_version = metaData.getInt("product_file_version");
			productFileVersion = String.valueOf(file_version);
		} catch (NameNotFoundException e1) {
			e1.printStackTrace();
		}
		// 获取发布版本的类型
		try {
			// Enum.valueOf throws if the meta-data string is missing or names no ReleaseType
			// constant. That exception ends construction.
			releaseType = ReleaseType.valueOf(context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData.getString("release_type"));
			productType = ReleaseType.valueOf(context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData.getString("product_type"));
			productName = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("product_name");
		} catch (NameNotFoundException e) {
			// Unlike the version lookup above, which only prints the error, a failure here stops
			// construction.
			throw new RuntimeException(e);
		}
		
		final DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		screenDensity = dm.densityDpi;
		
		// The time covers only the synchronous part; the work of the background thread is not
		// included.
		final long end = System.currentTimeMillis();
		LoggerFactory.getLogger(AppStatus.class).verboseFormat("[Application status init done] [spend {}ms]", end - start);
		
		// 在子线程中异步加载部分数据
		new StatusInitThread(this, context).start();
	}

	/**
	 * 获取数据路径(如果没有外置储存设备或不使用SD卡就返回：data/data/包名/)
	 */
	static String getSdcardDir(boolean isUseSDCard) {

		// Example: when storage is mounted and isUseSDCard is true, the result is the external
		// storage path plus "/". In every other case it is the data directory, then "/data/", the
		// package name and "/".
		boolean isMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		LoggerFactory.getLogger(AppStatus.class).debugFormat("[sdcard mounted] [{}]", Environment.getExternalStorageState());

		return isMounted && isUseSDCard ? Environment.getExternalStorageDirectory().getPath() + "/" : Environment.getDataDirectory() + "/data/" + instance.context.getPackageName() + "/";

	}

	/**
	 * Stores the pid that killTestProcess reads later. If init has not run, the pid is dropped
	 * without notice.
	 */
	static void saveTestPid(int pid) {
		if(instance != null && instance.context != null) {
			SharedPreferences sp = instance.context.getSharedPreferences("test_pid", Context.MODE_PRIVATE);
			Editor editor = sp.edit();
			editor.putInt("last_pid", pid);
			// commit writes synchronously, so the pid is on disk before the method returns.
			editor.commit();
		}
	}
	
	/**
	 * 初始化应用状态全局单例
	 * @param context
	 */
	public static void init(Context context) {
		if(initialized.compareAndSet(false, true) && instance == null) {
			instance = new AppStatus(context);
			// The recorder starts only when logging is enabled, and at most once. As a daemon
			// thread, it does not keep the process alive.
			if(instance.logRecorder == null && LoggerFactory.isEnabled()) {
				instance.logRecorder = new LogRecorderThread();
				instance.logRecorder.setDaemon(true);
				instance.logRecorder.start();
			}
		}
	}
	
	/**
	 * 更新网络类型
	 */
	static void updateNetworkType(AppStatus status, Context context) {
		// status.network is left unchanged when there is no active network or when the type is
		// neither mobile nor Wi-Fi.
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null) {
			switch (info.getType()) {
				case ConnectivityManager.TYPE_MOBILE:
					// From API 17 on, a mobile connection is always classed as APN_NET and no APN
					// query is made.
					if (Build.VERSION.SDK_INT >= 17) {
						status.network = NetworkType.APN_NET;
					} else {
						Cursor cursor = queryApnCursor(context);
						if (cursor != null && cursor.getCount() > 0) {
							cursor.moveToFirst();
							status.network = NetworkType.APN_UNKOWN;
							String proxy = cursor.getString(cursor.getColumnIndex("proxy"));
							// A proxy equal to either of these two fixed addresses, ignoring case,
							// marks the connection as APN_WAP. Any other proxy, or none, gives
							// APN_NET.
							if (proxy != null && (proxy.equalsIgnoreCase("10.0.0.172") || proxy.equalsIgnoreCase("10.0.0.200"))) {
								status.network = NetworkType.APN_WAP;
							} else {
								status.network = NetworkType.APN_NET;
							}
						}
						// The cursor is closed here on both paths, including when it is empty.
						if (cursor != null) {
							cursor.close();
						}
					}
					break;
				case ConnectivityManager.TYPE_WIFI:
					status.network = NetworkType.APN_WIFI;
					break;
				default:
					break;
			}
		}
	}

	
	/**
	 * 读取assets目录下的对应的文件head
	 * @param destPath assets的下相对路径名
	 * @return 字节数组
	 * @throws IOException
	 */
	static byte[] readAssetBytes(String destPath) throws IOException {
		// Returns null when the asset does not exist, because openAsset returns null in that case.
		InputStream in = null;
		byte[] buffer = null;
		try {
			LoggerFactory.getLogger(AppStatus.class).verboseFormat("read assets path:{}", destPath);
			in = openAsset(destPath);
			if(in != null) {
				buffer = FileUtils.readAll(in);
			}
		} finally {
			if(in != null) {
				in.close();
			}
		}
		return buffer;
	}
	/**
	 * 动态查询手机网络代理信息
	 * @param context
	 * @return 游标
	 */
	private static Cursor queryApnCursor(Context context) {
		Cursor cursor = null;
		// Below API 17 this queries the preferred APN row. Otherwise it returns null, and every
		// caller handles that.
		if (Build.VERSION.SDK_INT < 17) {
			String str = "content://telephony/carriers/preferapn";
			Uri apnUri = Uri.parse(str);
			cursor = context.getContentResolver().query(apnUri, null, null, null, null);
		}
		return cursor;
	}

	
	/**
	 * 读取assets目录下的对应文件head
	 * @param filename asset下的相对路径
	 * @return 文件流
	 * @throws IOException
	 */
	private static InputStream openAsset(String filename) throws IOException {
		InputStream in = null;
		
		try {
			// The asset name is "handpet/" plus the given path, then passed through
			// FileUtils.swapExtension. Only FileNotFoundException becomes a null result; other IO
			// errors reach the caller.
			filename = FileUtils.swapExtension("handpet/" + filename);
			in = instance.assets.open(filename);
		} catch (FileNotFoundException e) {
			// 文件不存在时返回null
			LoggerFactory.getLogger(AppStatus.class).verboseFormat("path:{} is null", filename);
		}
		
		return in;
	}
	
	/**
	 * 获取代理信息
	 * @return 代理
	 */
	static String getProxy() {
		// Returns the proxy column of the first APN row, but only on a mobile connection with a
		// non-empty cursor. It gives null for Wi-Fi, for no network, and on API 17 and above.
		ConnectivityManager cm = (ConnectivityManager)instance.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null) {
			switch (info.getType()) {
				case ConnectivityManager.TYPE_MOBILE:
					Cursor cursor = queryApnCursor(instance.context);
					if (cursor != null && cursor.getCount() > 0) {
						cursor.moveToFirst();
						String proxy = cursor.getString(cursor.getColumnIndex("proxy"));
						// The cursor is closed before the early return, because the shared close
						// below is skipped.
						cursor.close();
						return proxy;
					}
					if (cursor != null) {
						cursor.close();
					}
					break;
				case ConnectivityManager.TYPE_WIFI:
					break;
				default:
					break;
			}
		}
		
		return null;
	}
	
	/**
	 * 获取代理端口
	 */
	static int getPort() {
		ConnectivityManager cm = (ConnectivityManager)instance.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null) {
			switch (info.getType()) {
				case ConnectivityManager.TYPE_MOBILE:
					Cursor cursor = queryApnCursor(instance.context);
					// 80 is kept when the port column fails to parse. Example: "8080" gives 8080,
					// while null or "" throws inside parseInt, which is caught, so 80 is returned.
					int port = 80;
					if (cursor != null && cursor.getCount() > 0) {
						cursor.moveToFirst();
						try {
							port = Integer.parseInt(cursor.getString(cursor.getColumnIndex("port")));
						} catch(Exception e) {
						}
						cursor.close();
						return port;
					}
					if (cursor != null) {
						cursor.close();
					}
					break;
				case ConnectivityManager.TYPE_WIFI:
					return -1;
				default:
					break;
			}
		}
		
		// -1 means no proxy port: Wi-Fi, no network, another network type, or no APN row.
		return -1;
	}
	
	/**
	 * kill掉上次未检测完的测试进程
	 */
	static void killTestProcess() {
		try {
			SharedPreferences srp = instance.context.getSharedPreferences("test_pid", Context.MODE_PRIVATE);
			// -1 is the default when no pid was saved, so nothing is killed. All exceptions are
			// ignored.
			int pid = srp.getInt("last_pid", -1);
			if(pid > 0) {
				Process.killProcess(pid);
			}
		} catch(Exception e) {
			
		}
	}

	/**
	 * 获取设备IMEI号
	 * @return IMEI号
	 */
	static String getDeviceId() {
		// Covers a call that comes before StatusInitThread has set the field.
		if (instance.deviceId == null) {
			instance.deviceId = instance.telephonyManager.getDeviceId();
		}
		
		return instance.deviceId;
	}
	
	/**
	 * 获取版本名称
	 */
	static String getVersionName() {
		return instance.versionName;
	}

	/**
	 * 获取product_file_version信息
	 */
	static String getProductFileVersion() {
		return instance.productFileVersion;
	}
	
	/**
	 * 获取渠道号
	 */
	static String getChannelOrDefault() {
		// Example: a null or empty channel returns "999". A channel that loadChannel left at "-1"
		// is not empty, so "-1" is returned.
		return StringUtil.isEmpty(instance.channel) ? "999" : instance.channel;
	}
	
	static String getProductName() {
		return instance.productName;
	}
	
	static String getProductPath() {
		try {
			// The meta-data is read again on every call. "handpet" is the result when the entry is
			// missing, empty, or the lookup fails.
			String startPage = instance.context.getPackageManager().getApplicationInfo(instance.context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("product_path");
			return StringUtil.isEmpty(startPage) ? "handpet" : startPage;
		} catch (NameNotFoundException e) {
		}
		
		return "handpet";
	}
	
	
	/**
	 * 获取发布版本类型
	 */
	static ReleaseType getReleaseType() {
		return instance.releaseType;
	}
	
	/**
	 * Reads the channel asset in full, decrypts it with the shared decryptor, and takes the text
	 * between the channle tags as the channel.
	 */
	final void loadChannel() {
		try {
			try {
				// Set first, so any failure below leaves "-1".
				channel = "-1";
				AssetManager assets = context.getAssets();
				if (assets != null) {
					InputStream in = assets.open("handpet/local/channles.xml");
					ByteArrayOutputStream output = new ByteArrayOutputStream();
					byte[] buffer = new byte[256];
					while(true) {
						int read = in.read(buffer);
						if(read == -1) break;
						output.write(buffer, 0, read);
					}
					in.close();
					
					byte[] data = output.toByteArray();
					data = DecryptorHolder.getInstance().decrypt(data);
					String content = StringCodec.toUtf8String(data);
					int start = content.indexOf("<channle>");
					int end = content.indexOf("</channle>");
					// If either tag is missing, the channel stays "-1".
					if (start != -1 && end != -1) {
						// 9 is the length of "<channle>". Example: "<channle>42</channle>" gives
						// start 0+9=9 and end 11, so the substring is "42".
						start += 9;
						channel = content.substring(start, end);
						LoggerFactory.getLogger(AppStatus.class).verboseFormat("channel:{}", channel);
					}
				}
			} catch(FileNotFoundException e) {
			}
		} catch (Exception e) {
			// Any other failure, including decryption errors, is only logged, and the channel
			// stays "-1".
			LoggerFactory.getLogger(AppStatus.class).verboseFormat("error", e);
		}
	}
}
