package com.a.b.a.http;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;

public abstract interface HttpService {
	public abstract HttpResponse post(String url, byte[] data, List<NameValuePair> headers) throws IOException;

	public abstract String get(String url) throws IOException;

	public abstract String buildUrl(String base, List<? extends NameValuePair> params);
}
