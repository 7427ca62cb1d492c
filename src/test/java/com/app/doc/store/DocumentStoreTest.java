package com.app.doc.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.app.config.AppStatus;
import com.app.config.FileLoader;
import com.app.util.FileUtils;
import com.selrorix.wallpaper.ua.UaReporter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.CompanyServers;

@RunWith(RobolectricTestRunner.class)
public class DocumentStoreTest {

	/**
	 * Maps the keys userinfo and versions to the two files the first test writes, giving each a
	 * path under local/.
	 */
	private static final String PATHS = "<beans xmlns=\"http://www.vendor.example/config/beans\"><bean name=\"paths\">"
			+ "<property name=\"fields\"><list-map>"
			+ "<entry key=\"userinfo\"><bean name=\"path_file\"><property name=\"key\" value=\"userinfo\"/>"
			+ "<property name=\"path\" value=\"local/userinfo.property\"/><property name=\"name\" value=\"userinfo\"/></bean></entry>"
			+ "<entry key=\"versions\"><bean name=\"path_file\"><property name=\"key\" value=\"versions\"/>"
			+ "<property name=\"path\" value=\"local/versions.xml\"/><property name=\"name\" value=\"versions\"/></bean></entry>"
			+ "</list-map></property></bean></beans>";

	@Before
	public void setUp() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AppStatus.init(RuntimeEnvironment.getApplication());
	}

	// writes a file of the core app's under the resource path
	private static void write(String path, byte[] bytes) throws Exception {
		File file = new File(FileUtils.resolvePath(path));
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write(bytes);
		out.close();
	}

	@Test
	public void uidAndVersionComeFromTheCoreAppsDocuments() throws Exception {
		write("local/paths.xml", PATHS.getBytes("UTF-8"));
		write("local/userinfo.property", "uid=u-42\n".getBytes("UTF-8"));
		write("local/versions.xml", ("<beans xmlns=\"http://www.vendor.example/config/beans\"><bean name=\"versions\">"
				+ "<property name=\"local\" value=\"7\"/></bean></beans>").getBytes("UTF-8"));
		// The uid comes from the uid property in userinfo.property, and the version from the local
		// property of the versions bean.
		assertEquals("u-42", DocumentStore.getInstance().getUid());
		assertEquals("7", DocumentStore.getInstance().getVersion());

		CompanyServers servers = new CompanyServers("http://c1.petgame.example/");
		try {
			UaReporter.start();
			// The packet arrives later, so the test polls up to 200 times at 100 ms, about 20
			// seconds, until one is received.
			for (int i = 0; i < 200 && servers.packets.isEmpty(); i++) {
				Thread.sleep(100);
			}
			String packet = servers.packets.get(0);
			assertTrue(packet, packet.contains("<userid>u-42</userid>"));
			assertTrue(packet, packet.contains("file=\"7\""));
		} finally {
			// Stopping in finally frees port 80 for the other tests even when an assertion fails.
			servers.stop();
		}
	}

	// AES/CBC/PKCS5 with the md5 of the key, the IV after the cipher text
	private static byte[] encrypt(String text, String key) throws Exception {
		// A fixed 16-byte IV, one AES block, keeps the output the same on every run.
		byte[] iv = "0123456789abcdef".getBytes("UTF-8");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// An MD5 digest is always 16 bytes, so the cipher uses a 128-bit AES key whatever the
		// length of the key string.
		byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(digest, "AES"), new IvParameterSpec(iv));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(cipher.doFinal(text.getBytes("UTF-8")));
		out.write(iv);
		return out.toByteArray();
	}

	@Test
	public void encryptedFilesAreDecryptedOnTheWay() throws Exception {
		ByteArrayOutputStream file = new ByteArrayOutputStream();
		// The marker comes first and the encrypted bytes follow it directly, with no length field
		// between.
		file.write("08310109".getBytes("UTF-8"));
		file.write(encrypt("uid=secret", "DECRYPTION_KEY_1"));
		write("local/secret.property", file.toByteArray());
		assertEquals("uid=secret", new String(FileLoader.readFile("local/secret.property"), "UTF-8"));

		// a packed container: a 512-byte header with the offsets of two encrypted parts, the plain part between
		byte[] part1 = encrypt("tail", "DECRYPTION_KEY_2");
		// Part1 holds the end of the text and part2 its start, so the expected result shows that
		// the reader places the part at the second offset before the plain bytes and the part at
		// the first offset after them.
		byte[] part2 = encrypt("head-", "DECRYPTION_KEY_2");
		// The buffer is sized for the 512-byte header, the 6 plain bytes and both parts, and the
		// header's ints are written little-endian.
		ByteBuffer packed = ByteBuffer.allocate(512 + 6 + part1.length + part2.length).order(ByteOrder.LITTLE_ENDIAN);
		// After the 8-byte marker come two offsets: 518, where part1 starts right after "plain-",
		// and 518 plus part1's length, where part2 starts.
		packed.put("01170711".getBytes("UTF-8")).putInt(512 + 6).putInt(512 + 6 + part1.length);
		// The header bytes between the offsets and 512 stay zero, as allocate leaves them.
		packed.position(512);
		packed.put("plain-".getBytes("UTF-8")).put(part1).put(part2);
		write("local/packed.xml", packed.array());
		assertEquals("head-plain-tail", new String(FileLoader.readFile("local/packed.xml"), "UTF-8"));
	}
}
