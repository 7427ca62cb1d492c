package com.selrorix.wallpaper.ua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.a.a.e.util.Md5Digest;
import com.a.b.usage.UsageListener;
import com.a.b.usage.UsageRecorder;
import com.app.config.AppStatus;
import com.selrorix.wallpaper.PragmaticService;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.CompanyServers;

@RunWith(RobolectricTestRunner.class)
public class UaReporterTest {

	private CompanyServers servers;
	private final BlockingQueue<Boolean> results = new LinkedBlockingQueue<Boolean>();

	@Before
	public void setUp() throws Exception {
		// There are two addresses, so a failing first one can fall over to the second.
		servers = new CompanyServers("http://c1.petgame.example/", "http://product.petgame.example/");
		AppStatus.init(RuntimeEnvironment.getApplication());
		// onStart queues true and onFinish queues false. report() takes the first one queued.
		UsageRecorder.getInstance().setListener(new UsageListener() {
			public void onStart() {
				results.add(true);
			}

			public void onFinish() {
				results.add(false);
			}
		});
	}

	@After
	public void tearDown() {
		servers.stop();
	}

	private boolean report() throws InterruptedException {
		UaReporter.start();
		Boolean accepted = results.poll(20, TimeUnit.SECONDS);
		// If nothing comes within 20 s, the report counts as not accepted.
		return accepted != null && accepted;
	}

	@Test
	public void startReportsOnePacketAndTheAckIsAccepted() throws Exception {
		// A start while the report is still pending must add nothing, so only one result and one
		// packet follow.
		UaReporter.start();
		assertTrue("a start while the report is pending adds none", report());
		assertNull(results.poll(4, TimeUnit.SECONDS));
		assertEquals(1, servers.packets.size());
		String packet = servers.packets.get(0);
		assertTrue(packet, packet.startsWith("<iq to=\"interactive.service.example\""));
		assertTrue(packet, packet.contains("type=\"set\"><query xmlns=\"jabber:iq:interactive\"><method name=\"add:analysis\">"));
		assertTrue(packet, packet.contains("<userid>unknown</userid><product>selrorix-wallpaper</product><promotionid>"));
		assertTrue(packet, packet.contains("<item key=\"start\" time=\""));
		assertTrue(packet, packet.contains("soft=\"1.0\" file=\"1\"/>"));
	}

	@Test
	public void packetIdsHashAnyStringTheEmptyOneToo() {
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Digest.md5(""));
	}

	@Test
	public void aWrongDateIsRetriedWithTheServersDate() throws Exception {
		// The token then mismatches and the server answers 404 with its date. The client must
		// retry with that date and still send just one packet.
		servers.date = "2001-02-03";
		assertTrue(report());
		assertEquals(1, servers.packets.size());
	}

	@Test
	public void statusesOtherThanTheAck() throws Exception {
		// 500 from the first host makes the client post to the second address, which stores the
		// packet.
		servers.failures.put("c1.petgame.example", 500);
		assertTrue("500 moves on to the next address", report());
		assertEquals(1, servers.packets.size());
		// 405 is accepted without trying the next host, so no new packet is stored and the count
		// stays at 1.
		servers.failures.put("c1.petgame.example", 405);
		assertTrue("405 is taken as accepted", report());
		assertEquals(1, servers.packets.size());
	}

	@Test
	public void anAckWithEnableFalseIsNotAccepted() throws Exception {
		// The server still receives the packet; only the ack's enable false makes the report fail.
		servers.reply = servers.reply.replace("<method name=\"add:analysis\"/>",
				"<method name=\"add:analysis\"><enable>false</enable></method>");
		assertFalse(report());
		assertEquals(1, servers.packets.size());
	}

	@Test
	public void screenOffBeforeTheReportIsDueSendsNothing() throws Exception {
		// Screen off before the report is due must stop it, with no result for 5 s and no packet.
		Robolectric.buildService(PragmaticService.class).create();
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(results.poll(5, TimeUnit.SECONDS));
		assertTrue(servers.packets.isEmpty());
	}
}
