/*
 * Loads a file by path and returns its decoded bytes. A local copy found through
 * FileUtils.resolvePath is preferred; otherwise the asset from AppStatus.readAssetBytes is used.
 * Both go through the shared decryptor, and the result is null when neither source yields data.
 */
package com.app.config;

import com.app.core.crypto.DecryptorHolder;
import com.app.util.FileUtils;
import com.app.log.Logger;
import com.app.log.LoggerFactory;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class FileLoader {
	private static Logger logger = LoggerFactory.getLogger(FileLoader.class);

	public static byte[] readFile(String path) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		long duration = System.currentTimeMillis();
		
		byte[] source = null;
		
		// READ FROM LOCAL FILE
		source = FileUtils.readFileBytes(FileUtils.resolvePath(path));
		// READ FROM ASSET
		if (source == null) {
			// The asset fallback is used only when the local read returned null.
			source = AppStatus.readAssetBytes(path);
		}
		
		// DECRYPTOR
		byte[] buffer = null;
		if (source != null) {
			// The shared decryptor returns bytes with no known marker unchanged, so files that are
			// not encrypted pass through as they are.
			buffer = DecryptorHolder.getInstance().decrypt(source);
		}
		// The same variable is reused to hold the elapsed milliseconds.
		duration = System.currentTimeMillis() - duration;
		logger.verboseFormat("read file time:{}", duration);
		return buffer;
	}
}
