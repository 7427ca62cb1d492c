/*
 * Hands out one shared HeaderDecryptor, created when the class loads.
 */
package com.app.core.crypto;

/**
 * 解密器管理
 *
 */
public final class DecryptorHolder {
	private static final HeaderDecryptor INSTANCE = new HeaderDecryptor();
	
	public static Decryptor getInstance() {
		return INSTANCE;
	}
}
