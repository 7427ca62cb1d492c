/*
 * Describes one HTTP GET for the request executor: createRequest builds an HttpGet with any
 * headers and writes connect and socket timeouts into the client params, and parseResponse reads a
 * 200 or 206 body as a String, otherwise raising the status error from
 * HttpServiceImpl.validateEntity. The constructor sets headers to null and both timeouts to 0, so
 * no headers are added and the default timeouts always apply.
 */
package com.a.b.a.http;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import com.a.b.a.http.transport.ResponseHandler;

import lombok.SneakyThrows;

final class GetRequest implements ResponseHandler {
	final HttpServiceImpl service;
	final String url;
	final List<NameValuePair> headers;
	final int connectTimeout;
	final int socketTimeout;

	GetRequest(HttpServiceImpl service, String url) {
		this.service = service;
		this.url = url;
		this.headers = null;
		this.connectTimeout = 0;
		this.socketTimeout = 0;
	}

	@Override
	@SneakyThrows
	public final Object parseResponse(HttpResponse response) {
		return EntityUtils.toString(HttpServiceImpl.validateEntity(response));
	}

	@Override
	public final HttpUriRequest createRequest(HttpParams params) {
		HttpGet get = new HttpGet(this.url);
		if (this.headers != null) {
			for (NameValuePair header : this.headers) {
				get.addHeader(header.getName(), header.getValue());
			}
		}

		// Zero means unset, so the socket timeout becomes 30000 ms and the connect timeout 15000
		// ms; both are set on the params before the request is returned.
		int soTimeout = this.socketTimeout != 0 ? this.socketTimeout : 30000;
		int connect = this.connectTimeout != 0 ? this.connectTimeout : 15000;
		params.setIntParameter("http.connection.timeout", connect);
		params.setIntParameter("http.socket.timeout", soTimeout);
		return get;
	}
}
