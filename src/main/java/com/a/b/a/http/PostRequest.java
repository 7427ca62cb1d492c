/*
 * Describes one HTTP POST for the request executor: createRequest builds an HttpPost that carries
 * the given entity and headers and writes connect and socket timeouts into the client params.
 * parseResponse hands back the HttpResponse as is, so checking the status and reading the body are
 * left to whoever calls HttpServiceImpl.post.
 */
package com.a.b.a.http;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.params.HttpParams;

import com.a.b.a.http.transport.ResponseHandler;

final class PostRequest implements ResponseHandler {
	final HttpServiceImpl service;
	final String url;
	final HttpEntity entity;
	final List<NameValuePair> headers;
	final int connectTimeout;
	final int socketTimeout;

	PostRequest(HttpServiceImpl service, String url, HttpEntity entity, List<NameValuePair> headers) {
		this.service = service;
		this.url = url;
		this.entity = entity;
		this.headers = headers;
		this.connectTimeout = 0;
		this.socketTimeout = 0;
	}

	@Override
	public final Object parseResponse(HttpResponse response) {
		return response;
	}

	@Override
	public final HttpUriRequest createRequest(HttpParams params) {
		HttpPost post = new HttpPost(this.url);
		post.setEntity(this.entity);
		if (this.headers != null) {
			for (NameValuePair header : this.headers) {
				post.addHeader(header.getName(), header.getValue());
			}
		}

		// The constructor always sets both timeouts to 0, so these resolve to 30000 ms for the
		// socket and 15000 ms for connecting.
		int soTimeout = this.socketTimeout != 0 ? this.socketTimeout : 30000;
		int connect = this.connectTimeout != 0 ? this.connectTimeout : 15000;
		params.setIntParameter("http.connection.timeout", connect);
		params.setIntParameter("http.socket.timeout", soTimeout);
		return post;
	}
}
