/*
 * Picks server addresses and local paths for the current release type, and tells whether Android
 * classes are on the classpath. The static block sets androidRuntime once at class load, and most
 * getters branch on it: on Android they defer to AppStatus, elsewhere they return fixed values for
 * desktop runs. Each URL getter switches on AppStatus.getReleaseType(), and release falls through
 * to the default branch.
 */
package com.app.config;

/**
 * 默认语言为中文，支持英文
 * 
 */
public final class UrlConfig {
    
	/**
	 * Passed to AppStatus.getSdcardDir when the resource path is built on Android; it is set true
	 * in the static block and not changed here.
	 */
	private static boolean useSdcard;
	private static Language language;
	/**
	 * Package-visible so that ReleaseType.getBuildTag can read it; final, so it keeps the value
	 * computed at class load.
	 */
	static final boolean androidRuntime;

    static {
		useSdcard = true;
        language = Language.zh_CN;
		androidRuntime = hasAndroidRuntime();
    }
	
	public static String getFrontUrl() {
		String frontUrl = null;
		// Only product and stage have their own cases, so release, the test type, gets the default
		// address; the other URL getters below follow the same pattern.
		switch (AppStatus.getReleaseType()) {
		    case product:
                frontUrl = "http://pn.petgame.example/front/first/";
                break;
            case stage:
                frontUrl = "http://en.petgame.example/front/first/";
                break;
            default:
                frontUrl = "http://fn.petgame.example/front/";
                break;
		}
		return frontUrl;
	}

    /**
     * Off Android this does nothing, so desktop runs can call it without AppStatus.
     */
    public static void saveTestPid(final int pid) {
        if (androidRuntime) {
            AppStatus.saveTestPid(pid);
        }
    }
	
	public static String getStatUrl() {
		String frontUrl = null;
		switch (AppStatus.getReleaseType()) {
		    case product:
                frontUrl = "http://product.petgame.example/a/1/stat/";
                break;
            case stage:
                frontUrl = "http://stage.petgame.example/a/1/stat/";
                break;
            default:
                frontUrl = "http://c1.petgame.example/a/1/stat/";
                break;
		}
		return frontUrl;
	}
	
	public static String getFrontResourceUrl() {
		String url = null;
		switch (AppStatus.getReleaseType()) {
		    case product:
                url = "http://203.0.113.15/front/product/";
                break;
            case stage:
                url = "http://203.0.113.15/front/stage/";
                break;
            default:
                url = "http://203.0.113.20/front/";
                break;
		}
		return url;
	}
	
	public static String getAssetUrl() {
		String url = null;
		switch (AppStatus.getReleaseType()) {
		    case product:
                url = "http://203.0.113.15/a/product/";
                break;
            case stage:
                url = "http://203.0.113.15/a/stage/";
                break;
            default:
                url = "http://203.0.113.16/a/1/";
                break;
		}
		return url;
	}
	public static String getHandpetUrl() {
		String url = null;
		switch (AppStatus.getReleaseType()) {
            case product:
                url = "http://203.0.113.15/product/handpet/";
                break;
            case stage:
                url = "http://203.0.113.15/stage/handpet/";
                break;
            default:
                url = "http://203.0.113.22/handpet/";
                break;
		}
		return url;
	}
	
	/**
	 * Detects Android by loading android.app.Activity, and a ClassNotFoundException means a plain
	 * JVM. Only that exception is caught, so errors such as LinkageError propagate.
	 */
	public static boolean hasAndroidRuntime() {
        boolean containsAndroidSDK = false;
        try {
            Class.forName("android.app.Activity");
            containsAndroidSDK = true;
        } catch (ClassNotFoundException e) {
            containsAndroidSDK = false;
        }
        return containsAndroidSDK;
    }
	
	/**
	 * Off Android getBuildTag returns "build", so the path is "./build/" for every release type.
	 * On Android it is the SD card directory plus the build tag, for example the product path with
	 * "_stage" appended for stage. The trailing slash lets FileUtils.resolvePath append a relative
	 * name directly.
	 */
	public static String getResourcePath() {
		String path = null;
		if (!androidRuntime) {
			path = "./" + AppStatus.getReleaseType().getBuildTag() + "/";
		} else {
			path = AppStatus.getSdcardDir(useSdcard) + AppStatus.getReleaseType().getBuildTag() + "/";
		}
		return path;
	}
	
	/**
	 * Kills the test process through AppStatus only on Android; elsewhere it is a no-op.
	 */
	public static void init() {
	    if (androidRuntime)
	        AppStatus.killTestProcess();
	}
	
	/**
	 * 手机平台(Android,iOS)
	 * 
	 * @return
	 */
	public static String getPlatform() {
		return "android";
	}
	
	/**
	 * 手机平台的SDK版本标识
	 * 
	 * @return
	 */
	public static String getPlatformTag() {
		// Repeats the class lookup through hasAndroidRuntime() instead of reading the
		// androidRuntime field.
		return hasAndroidRuntime() ? AppStatus.getProductName() : "android-2.1-pet";
	}

	/**
	 * 获取设备ID
	 * 
	 * @return
	 */
	public static String getDeviceId() {
		// Off Android this and the getters below return fixed literals instead of AppStatus
		// values.
		return androidRuntime ? AppStatus.getDeviceId() : "test_0112345645679821102";
	}

	/**
	 * 获取版本名
	 * 
	 * @return
	 */
	public static String getVersionName() {
		return androidRuntime ? AppStatus.getVersionName() : "1.344";
	}
	
	public static String getClientVersion()
	{
		return androidRuntime ? AppStatus.getProductFileVersion() : "1.344";
	}
	
	public static String getChannelId() {
	    return androidRuntime ? AppStatus.getChannelOrDefault() : "999";
    }
	
	public static String getProxy() {
	    // Callers must handle a null proxy host here and a port of -1 below when not on Android.
	    return androidRuntime ? AppStatus.getProxy() : null;
    }

    public static int getProxyPort() {
        return androidRuntime ? AppStatus.getPort() : -1;
    }
}
