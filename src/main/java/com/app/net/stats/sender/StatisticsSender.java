/*
 * Wraps a statistics payload in an iq set query, deflates it and posts it to the statistic
 * addresses for the resolved uid, judging success from the status and the reply. send tries
 * addresses in order. A SendException moves on to the next address, while a RequestException hands
 * that same address to up to three timed retries, whose outcome is final. Each post is signed with
 * an MD5 token over the platform and a day. A 404 carrying a date_ header stores the server's day
 * in static state, and later tokens use that day instead of the clock.
 */
package com.app.net.stats.sender;

import com.app.config.UrlConfig;
import com.app.log.Logger;
import com.app.log.LoggerFactory;
import com.a.a.e.util.StringUtil;
import com.a.a.e.time.ServerTime;
import com.app.xmpp.reader.Reader;
import com.app.xmpp.reader.TokenReader;
import com.app.xmpp.reader.error.ReaderException;
import com.app.doc.store.DocumentStore;
import com.app.data.xml.NullSafeXmlWriter;
import com.app.data.xml.exception.XmlException;
import com.app.xmpp.xml.stanza.IqQuery;
import com.app.xmpp.xml.stanza.IqType;
import com.a.b.a.address.FrontServiceProvider;
import com.a.b.a.address.StatisticAddressSource;
import com.a.b.a.address.ServiceType;
import com.a.b.a.http.SimpleNameValuePair;
import com.a.b.a.http.HttpServiceFactory;
import com.app.net.stats.error.RequestException;
import com.app.net.stats.error.SendException;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;

public class StatisticsSender {
	private static Logger log = LoggerFactory.getLogger(StatisticsSender.class);
	private static ServerTime clock = ServerTime.getInstance();
	private static String serverDate = null;

	/**
	 * Both failure types of getContent become SendException, so an unreadable reply body makes
	 * send skip to the next address.
	 */
	private static InputStream getResponseStream(HttpResponse response) throws SendException {
		InputStream is = null;
		try {
			is = response.getEntity().getContent();
		} catch (IllegalStateException e) {
			log.error("getInputStream IllegalStateException error!", e);
			throw new SendException("deflate request error!", e);
		} catch (IOException e) {
			log.error("getInputStream IOException error!", e);
			throw new SendException("getInputStream IOException error!", e);
		}

		return is;
	}

	/**
	 * The token is the MD5 hex of pqrs-client-, the platform, a hyphen and the day; a hashing
	 * failure becomes a bare SendException.
	 */
	private static String buildAuthToken() throws SendException {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String date = "";
		// A day saved from a 404 reply takes priority over the clock's yyyy-MM-dd on every later
		// call.
		if (serverDate == null) {
			date = format.format(clock.getCurrentServerTime());
		} else {
			date = serverDate;
		}
		try {
			return StringUtil.md5Hex("pqrs-client-" + UrlConfig.getPlatform()+ "-" + date);
		} catch (Exception ex) {
			log.error("st get md5 error", ex);
			throw new SendException();
		}
	}

	/**
	 * Only an IOException from the post maps to RequestException, which makes send retry this same
	 * address.
	 */
	private static HttpResponse postRequest(String url, byte[] bytes,List headList) throws RequestException {
		try {
			return HttpServiceFactory.getService().post(url, bytes, headList);
		} catch (IOException e) {
			log.error("getHttpResponse IOException error!", e);
			throw new RequestException("getHttpResponse IOException error!", e);
		}
	}

	/**
	 * The uid is resolved once, put into the packet and passed to the address source. An empty
	 * address list goes straight to the final SendException.
	 */
	public static boolean send(String content) throws SendException {
		String uid = resolveUid();
		String strContent = buildPacket(content, uid);
		log.info("send content :"+strContent);
		StatisticAddressSource provider = FrontServiceProvider.getInstance(ServiceType.server, uid);
		String[] urls = provider.getStatisticAddresses();
		// The first address that does not throw SendException decides the result. A
		// RequestException ends the loop through sendWithRetry, so later addresses are not tried.
		for (int i = 0; i < urls.length; i++) {
			try {
				return postToServer(urls[i], strContent);
			} catch (SendException se) {
				continue;
			} catch (RequestException re) {
				return sendWithRetry(urls[i], strContent);
			}
		}
		throw new SendException("all of url failed!!,exeception");
	}

	/**
	 * The URL becomes address?v=2&c=z&st=token&uid=uid, with the uid resolved again here. The body
	 * is the deflated UTF-8 content, sent with a platform header. A 206 parses the reply, a 405
	 * returns true, a 404 with date_ requests a retry, and any other code fails.
	 */
	private static boolean postToServer(String url, String content) throws SendException, RequestException {
		HttpResponse response = null;
		try {
			byte bytes[] = null;
			String st = buildAuthToken();
			String makeurl = url + "?v=2&c=z&st=" + st;
			StringBuilder sb = new StringBuilder(makeurl);
			sb.append("&uid=").append(resolveUid());
			String realUrl = sb.toString();
			log.verboseFormat("[statistics] request url :{}", realUrl);
			HttpPost httpPost = new HttpPost(realUrl);
			log.verboseFormat("[statistics] request content :{}", content);
			bytes = PayloadCodec.deflate(content.getBytes("utf-8"));
			List<SimpleNameValuePair> headList = new ArrayList<SimpleNameValuePair>();
			headList.add(new SimpleNameValuePair("platform", UrlConfig.getPlatform()));
			response = postRequest(realUrl, bytes, headList);
			int code = response.getStatusLine().getStatusCode();
			log.verboseFormat("[statistics] response code:{}", code);
			httpPost.abort();
			boolean check_date = true;
			switch (code) {
			case 206:
				// read the length-prefixed deflated reply and parse it
				InputStream bais = getResponseStream(response);
				String strContent = new String(PayloadCodec.readInflated(bais), "utf-8");
				log.verboseFormat("[statistics] response content :{}", strContent);
				return parseResult(strContent);
			case 405:
				log.info("server can't,accept,return 405");
				return check_date;
			case 404:
				// check the server date
				log.warn("code 404 ,maybe date is wrong");
				Header head = response.getFirstHeader("date_");
				if (head != null) {
					log.info("date_ HEAD exist,date is wrong");
					String serverTime = head.getValue();
					log.verboseFormat("date_ HEAD value is {}", serverTime);
					// Keeps the first ten characters, the length of a yyyy-MM-dd day, for later
					// tokens.
					serverDate = serverTime.substring(0, 10);
				} else {
					log.warn("can't find 'date_' head !!");
					check_date = false;
				}
				// Without the header, control falls through to default and this address fails with
				// SendException.
				if (check_date) {
					// use retry
					throw new RequestException("404_date erroe!,retry");
				}
			default:
				log.errorFormat("send ua data failed,code = {}", code);
				throw new SendException("send ua data failed,code = " + code);
			}
		} catch (IOException e1) {
			throw new SendException("JZIL exception", e1);
		}
	}
	        
	        
	      
	/**
	 * Falls back from the store's uid to the device id, then to the literal unknown. Any Throwable
	 * from the store is swallowed and treated as no uid.
	 */
	private static String resolveUid(){
	    String uid = null;
	    try {
	    	uid = DocumentStore.getInstance().getUid();
	    } catch (Throwable t) {
	        // Do nothing.
	    }

	    if (!StringUtil.isEmpty(uid)) {
	        log.verboseFormat("[statistics] The uid value use userid:{}",uid);
	    } else {
	    	uid = UrlConfig.getDeviceId();
	        if (!StringUtil.isEmpty(uid)) {
	            log.verboseFormat("[statistics] The uid value use imei:{}",uid);
	        } else {
	            log.warn("[statistics] The uid value will be set empty");
	            uid = "unknown";
	        }
	    }
	    return uid;
	}
	
	/**
	 * Returns true only for an iq of type result whose query holds a method named add:analysis and
	 * whose enable text is not "false". Reader errors give false.
	 */
	private static boolean parseResult(String content) {
		boolean result = false;
		try {
			Reader parser = new TokenReader(content);
			String token = parser.readName();
			if (token.equals("iq") && parser.readAttribute("type").equals("result") &&
					parser.toFirstChild("query") && parser.toFirstChild("method") &&
					parser.readAttribute("name").equals("add:analysis")) {
				String enableStatus = parser.readChildText("enable");
				if("false".equals(enableStatus)){
					log.warn("enable ==false,packet handle failed");
				}else{
					log.debug("parse result is correct.(206)");
					result = true;
				}

			}
		} catch (ReaderException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Makes up to three attempts, sleeping five seconds after each failure, the last one included.
	 * The first attempt that returns, whether true or false, gives the result.
	 */
	private static boolean sendWithRetry(String url, String content) throws SendException {
		boolean returnVar = false;
		for (int i = 0; i < 3; i++) {
			try {
				log.verboseFormat("try to resend No. {}", i + 1);
				returnVar = postToServer(url, content);
				log.verboseFormat("try to resend No. {} seccessfully!", i + 1);
				return returnVar;
			} catch (Exception e) {
				log.verboseFormat("try to resend No. {} failed!!", i + 1);
				try {
					Thread.sleep(5000);
				} catch (InterruptedException ignore) {
					ignore.printStackTrace();
				}
				continue;
			}
		}
		throw new SendException("all retry failed!!");
	}

	/**
	 * Writes time, userid, product and promotionid elements, then the caller's content as raw XML
	 * when it is non-null, and wraps them in an iq set query with method add:analysis. An
	 * XmlException surfaces as SendException before any address is tried.
	 */
	private static String buildPacket(String content, String uid) throws SendException {
		try {
			log.verboseFormat("splice content = {}", content);
			NullSafeXmlWriter writer = new NullSafeXmlWriter();
			long currentTime = clock.getCurrentServerTime();
			writer.writeElement("time", String.valueOf(currentTime));
			writer.writeElement("userid", uid);
			writer.writeElement("product", UrlConfig.getPlatformTag());
			writer.writeElement("promotionid", UrlConfig.getChannelId());
			if (null != content) {
				writer.appendRaw(content);
			}

			IqQuery query = new IqQuery("interactive.service.example", IqType.set);
			query.setNamespace("jabber:iq:interactive");
			query.setMethodName("add:analysis");
			query.appendSegment(writer);
			return query.build();
		} catch (XmlException e) {
			log.error("splice packet error!", e);
			throw new SendException("splice packet error!", e);
		}
	}

}
