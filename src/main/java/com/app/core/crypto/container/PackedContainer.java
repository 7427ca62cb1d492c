/*
 * Rebuilds a file stored as a 512-byte header followed by three sections. The header holds the
 * marker and two little-endian offsets, start1 and start2. The bytes from 512 to start1 are stored
 * in the clear, the bytes from start1 to start2 are encrypted part1, and the rest is encrypted
 * part2. The output is decrypted part2, then the clear section, then decrypted part1.
 */
package com.app.core.crypto.container;

import com.app.core.crypto.aes.AesDecryptor;
import com.a.a.e.util.StringCodec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class PackedContainer {
	/**
	 * Little-endian. Example: the bytes 00 02 00 00 give 0 + (2<<8) = 512.
	 */
	private static int readInt(InputStream in) throws IOException {
		return in.read() + (in.read() << 8) + (in.read() << 16) + (in.read() << 24);
	}
	
	public static byte[] unpack(byte[] raw, String key, String prefix) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte[] sign = StringCodec.toUtf8Bytes(prefix);
		byte[] buffer = raw;
		
		if (sign.length == 0 || AesDecryptor.startsWith(raw, sign)) {
			ByteArrayInputStream in = new ByteArrayInputStream(raw);
				
			// Consumes the marker bytes; startsWith has already confirmed them.
			in.read(sign);
			
			int start1 = readInt(in);
			int start2 = readInt(in);
			byte[] protectedPart = new byte[start1 - 512];
			
			// Skips the rest of the 512-byte header. Example: an 8-byte marker plus two 4-byte
			// ints leaves 496 bytes to skip.
			in.skip(512 - sign.length - 8);
			in.read(protectedPart);
			
			// Example: raw length 2000, start1 600 and start2 1400 give 88 clear bytes, 800 for
			// part1 and 600 for part2.
			byte[] part1 = new byte[start2 - start1];
			byte[] part2 = new byte[raw.length - start2];
			
			in.read(part1);
			in.read(part2);
			
			// 构造数据，只解密part1和part2
			part1 = AesDecryptor.decrypt(part1, key, "");
			part2 = AesDecryptor.decrypt(part2, key, "");
			
			ByteArrayOutputStream out = new ByteArrayOutputStream();

			// Written in reverse of the stored order: part2 first, part1 last.
			out.write(part2);
			out.write(protectedPart);
			out.write(part1);
			
			buffer = out.toByteArray();
		}
        
		return buffer;
	}
}
