/*
 * Implements HttpService by wrapping each call in a GetRequest or PostRequest and running it on
 * the calling thread through RequestExecutor.execute, which opens a new client for each call.
 * GetRequest uses validateEntity to turn a non-success status into an exception. post returns the
 * raw response without that check. buildUrl works only on strings.
 */
package com.a.b.a.http;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.util.EntityUtils;

import com.a.b.a.http.transport.HttpStatusException;
import com.a.b.a.http.transport.RequestExecutor;
import com.a.b.a.http.transport.TaskExecutor;
import com.app.log.Logger;
import com.app.log.LoggerFactory;

import lombok.SneakyThrows;

public class HttpServiceImpl implements HttpService {

	private static final Logger LOG = LoggerFactory.getLogger(HttpServiceImpl.class);
	private final TaskExecutor executor = new RequestExecutor();

	/**
	 * Only 200 and 206 pass; any other status reads the body into the message and throws
	 * HttpStatusException, which SneakyThrows lets escape without a throws clause.
	 */
	@SneakyThrows
	public static HttpEntity validateEntity(HttpResponse response) {
		HttpEntity entity = response.getEntity();
		int statusCode = response.getStatusLine().getStatusCode();
		LOG.debugFormat("response code:{}", statusCode);
		if (statusCode != 200 && statusCode != 206) {
			String message = EntityUtils.toString(entity);
			throw new HttpStatusException(statusCode, message);
		} else {
			return entity;
		}
	}

	@Override
	public final String get(String url) {
		GetRequest request = new GetRequest(this, url);
		return (String) this.executor.execute(request);
	}

	@Override
	public final String buildUrl(String base, List<? extends NameValuePair> params) {
		String result = base;
		if (base != null) {
			String query = "";
			if (params == null) {
				query = "";
			} else {
				String format = URLEncodedUtils.format(params, "UTF-8");
				query = "?" + format;
			}

			if (!base.startsWith("http://") && !base.startsWith("https://")) {
				result = "http://" + base + query;
			} else {
				result = base + query;
			}
		}

		return result;
	}

	@Override
	public final HttpResponse post(String url, byte[] data, List<NameValuePair> headers) {
		ByteArrayEntity entity = new ByteArrayEntity(data);
		// With chunking off, the body is sent with a fixed length taken from the byte array.
		entity.setChunked(false);
		PostRequest post = new PostRequest(this, url, entity, headers);
		LOG.verboseFormat("http post url:{}", url);
		return (HttpResponse) this.executor.execute(post);
	}

}
