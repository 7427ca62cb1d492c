/*
 * Decodes blocks laid out as an optional marker, then AES-CBC ciphertext with PKCS5 padding, then
 * a 16-byte IV at the end. The AES key is the MD5 digest of the UTF-8 key string. Also provides
 * the byte-prefix tests that HeaderDecryptor and PackedContainer use.
 */
package com.app.core.crypto.aes;

import com.a.a.e.util.StringCodec;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {
	
	public static boolean hasPrefix(byte[] source, String prefix) {
		try {
			// A null source never matches.
			return source != null && startsWith(source, StringCodec.toUtf8Bytes(prefix));
		} catch (UnsupportedEncodingException e) {
			return false;
		}
	}
	
	public static boolean startsWith(byte[] bytes, byte[] prefix) {
		// A shorter array never matches, and an empty prefix always matches.
		if (bytes.length >= prefix.length) {
			for (int i = 0; i < prefix.length; i++) {
				if (prefix[i] != bytes[i]) {
					return false;
				}
			}
			
			return true;
		} else {
			return false;
		}
	}
	
	public static byte[] decrypt(byte[] raw, String key, String prefix) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte[] sign = prefix.getBytes("UTF-8");
		byte[] buffer = raw;
        
		// An empty prefix means there is no marker to check or strip; PackedContainer relies on
		// this. Input without the marker is returned unchanged.
		if (sign.length == 0 || startsWith(raw, sign)) {
			MessageDigest md = MessageDigest.getInstance("md5");
			md.update(StringCodec.toUtf8Bytes(key));
			// MD5 yields 16 bytes, so the key is AES-128.
			byte[] digest = md.digest();

			byte[] iv = new byte[16];
			System.arraycopy(raw, raw.length - iv.length, iv, 0, iv.length);

			// Example: an 8-byte marker and 72 bytes of input give 48 bytes of ciphertext at
			// offset 8, with the IV at offsets 56 to 71.
			byte[] source =  new byte[raw.length - sign.length - iv.length];
			System.arraycopy(raw, sign.length, source, 0, source.length);
			
			SecretKeySpec keySpec = new SecretKeySpec(digest, "AES");
			IvParameterSpec ivSpec = new IvParameterSpec(iv);
			
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
			
			// doFinal throws BadPaddingException when the key is wrong or the data is corrupted.
			buffer = cipher.doFinal(source);
		}
        
		return buffer;
	}
}
