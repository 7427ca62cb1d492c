package com.a.b.a.http;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;

public abstract interface HttpService {
	public abstract HttpResponse post(String url, byte[] data, List<NameValuePair> headers);

	public abstract String get(String url);

	public abstract String buildUrl(String base, List<NameValuePair> params);
}
