/*
 * Stand-in for the company's servers, which can't be had here. One HTTP server on 127.0.0.1:80
 * (stubs/hosts points the product's host names at it) plays both:
 * - the front server: GET .../front/.../server/ answers the statistics addresses it is given;
 * - the statistics server: POST <address>stat/ checks the st token against its own date
 *   (404 with header date_ on a mismatch), inflates the packet (4-byte length, length-prefixed
 *   zlib chunks, 0), keeps it, and answers 206 with the ack in the same format.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public final class CompanyServers {

	/** The packets received, inflated. */
	public final List<String> packets = new CopyOnWriteArrayList<String>();
	/** A status that the statistics server at a host answers instead, as a failing one would. */
	public final Map<String, Integer> failures = new ConcurrentHashMap<String, Integer>();
	/** The server's own date. */
	public volatile String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	/** What the statistics server answers to a packet: the ack. */
	public volatile String reply;
	private final String[] addresses;
	private final HttpServer server;

	public CompanyServers(String... addresses) throws Exception {
		this.addresses = addresses;
		Field ack = Class.forName("com.app.net.stats.sender.PayloadCodec").getDeclaredField("ackXml");
		ack.setAccessible(true);
		reply = (String) ack.get(null);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", exchange -> {
			try {
				handle(exchange);
			} catch (Exception e) {
				exchange.sendResponseHeaders(500, -1);
			}
			exchange.close();
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws Exception {
		String path = exchange.getRequestURI().getPath();
		String host = exchange.getRequestHeaders().getFirst("Host").split(":")[0];
		if (path.contains("/front/") && path.endsWith("/server/")) {
			StringBuilder body = new StringBuilder("<body><n>" + addresses.length + "</n><timeout>600</timeout>");
			for (String address : addresses) {
				body.append("<address>").append(address).append("</address>");
			}
			send(exchange, 200, body.append("</body>").toString().getBytes("UTF-8"));
		} else if (path.endsWith("/stat/") && "POST".equals(exchange.getRequestMethod())) {
			Integer failure = failures.get(host);
			if (failure != null) {
				send(exchange, failure, new byte[0]);
			} else if (!("&" + exchange.getRequestURI().getQuery() + "&").contains("&st=" + md5("pqrs-client-android-" + date) + "&")) {
				exchange.getResponseHeaders().add("date_", date);
				send(exchange, 404, new byte[0]);
			} else {
				packets.add(new String(inflate(exchange.getRequestBody()), "UTF-8"));
				send(exchange, 206, deflate(reply.getBytes("UTF-8")));
			}
		} else {
			send(exchange, 404, new byte[0]);
		}
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			exchange.getResponseBody().write(body);
		}
	}

	private static String md5(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		return String.format("%032x", new BigInteger(1, digest));
	}

	static byte[] inflate(InputStream in) throws IOException, DataFormatException {
		DataInputStream data = new DataInputStream(in);
		int length = data.readInt();
		Inflater inflater = new Inflater();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int size = data.readInt(); size > 0; size = data.readInt()) {
			byte[] chunk = new byte[size];
			data.readFully(chunk);
			inflater.setInput(chunk);
			for (int n = inflater.inflate(buffer); n > 0; n = inflater.inflate(buffer)) {
				out.write(buffer, 0, n);
			}
		}
		if (out.size() != length) {
			throw new IOException("length " + length + " but " + out.size() + " inflated");
		}
		return out.toByteArray();
	}

	static byte[] deflate(byte[] bytes) throws IOException {
		Deflater deflater = new Deflater(9);
		deflater.setInput(bytes);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(out);
		data.writeInt(bytes.length);
		byte[] buffer = new byte[8192];
		int n;
		do {
			n = deflater.deflate(buffer, 0, buffer.length, Deflater.SYNC_FLUSH);
			data.writeInt(n);
			data.write(buffer, 0, n);
		} while (n == buffer.length);
		data.writeInt(0);
		return out.toByteArray();
	}
}
