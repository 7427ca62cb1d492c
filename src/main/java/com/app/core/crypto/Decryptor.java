/*
 * Contract for turning stored file bytes into plain bytes. The implementation returned by
 * DecryptorHolder hands back input it does not recognise unchanged.
 */
package com.app.core.crypto;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface Decryptor {
	
	/**
	 * 文件解密器
	 */
	byte[] decrypt(byte[] raw) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
