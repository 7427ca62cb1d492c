/*
 * The HTTP calls the program uses: a POST that returns the raw response, a GET that returns the
 * body as text, and building a URL with an encoded query.
 */
package com.a.b.a.http;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;

public interface HttpService {
	public HttpResponse post(String url, byte[] data, List<NameValuePair> headers) throws IOException;

	public String get(String url) throws IOException;

	public String buildUrl(String base, List<? extends NameValuePair> params);
}
