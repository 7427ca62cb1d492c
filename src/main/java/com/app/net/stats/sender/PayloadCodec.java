/*
 * Deflates outgoing statistics payloads and inflates length-prefixed replies through one shared
 * static zlib codec. When reading, the declared length is compared with the inflated size, and a
 * mismatch fails the read. On any IOException, either method replaces the shared codec with a
 * fresh one before rethrowing, so a failed codec is not reused by later calls.
 */
package com.app.net.stats.sender;

import com.a.b.compress.ZlibCompressor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class PayloadCodec {
	private static String ackXml = "<iq from=\"interactive.service.example\" id=\"petua_430_1\" "
			+ "type=\"result\"><query xmlns=\"jabber:iq:interactive\">" + "<method name=\"add:analysis\"/></query></iq>";
	private static ZlibCompressor codec = new ZlibCompressor();

	// the inputStream consists of a 4-byte length followed by the deflated data
	public static byte[] readInflated(InputStream is) throws IOException {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] length = new byte[4];
			int len = is.read(length);
			// If fewer than four prefix bytes are read, nothing is inflated and an empty array is
			// returned.
			if (len == 4) {
				byte[] inflated = codec.decompress(is);
				// For example, a prefix of 120 with 120 inflated bytes passes, while a prefix of
				// 119 throws.
				if (ZlibCompressor.bytesToInt(length) != inflated.length) {
					System.out.println("illegal length:" + ZlibCompressor.bytesToInt(length));
					throw new IOException("illegal input,can't inflate!!");
				} else {
					baos.write(inflated);
				}
			}
			return baos.toByteArray();
		} catch (IOException e) {
			codec = new ZlibCompressor();
			throw new IOException("", e);
		}
	}

	public static byte[] deflate(byte[] src) throws IOException {
		try {
			return codec.compress(src);
		} catch (IOException e) {
			codec = new ZlibCompressor();
			throw new IOException("", e);
		}
	}

}
