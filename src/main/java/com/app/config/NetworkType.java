package com.app.config;

/**
 * 网络类型，1.WiFi 2.net 3.wap
 * 
 */
public enum NetworkType {

	/**
	 * ordinal() counts from 0, so it is one less than the numbers listed above.
	 */
	APN_WIFI, APN_NET, APN_WAP, APN_UNKOWN
}
