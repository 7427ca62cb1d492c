/*
 * Chooses a decoding scheme from the ASCII marker at the start of the data. Three markers select
 * AesDecryptor.decrypt, each with its own key, and one selects PackedContainer.unpack. The markers
 * are checked in order and the first match wins. Null input, or data with none of the markers, is
 * returned as it is.
 */
package com.app.core.crypto;

import com.app.core.crypto.aes.AesDecryptor;
import com.app.core.crypto.container.PackedContainer;
import com.app.log.Logger;
import com.app.log.LoggerFactory;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

final class HeaderDecryptor implements Decryptor {
	protected final Logger logger = LoggerFactory.getLogger(getClass());
	public boolean enabled = true;
	
	/**
	 * 默认的解密规则
	 */
	@Override
	public final byte[] decrypt(byte[] raw) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte[] buffer = raw;
		// The matched marker is passed to the callee, which checks it again and strips it before
		// decoding.
		if (AesDecryptor.hasPrefix(raw, "08310109")) {// 以08310109作为前缀
			buffer = AesDecryptor.decrypt(raw, "DECRYPTION_KEY_1", "08310109");
		} else if (AesDecryptor.hasPrefix(raw, "01170711")) {
			buffer = PackedContainer.unpack(raw, "DECRYPTION_KEY_2", "01170711");
		} else if (AesDecryptor.hasPrefix(raw, "19860921")) {
			buffer = AesDecryptor.decrypt(raw, "DECRYPTION_KEY_3", "19860921");
		} else if (AesDecryptor.hasPrefix(raw, "19870703")) {
			buffer = AesDecryptor.decrypt(raw, "DECRYPTION_KEY_4", "19870703");
		} 
        
		return buffer;
	}
	
}
