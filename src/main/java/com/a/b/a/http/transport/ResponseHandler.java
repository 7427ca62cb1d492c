package com.a.b.a.http.transport;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.params.HttpParams;

public abstract interface ResponseHandler {
	public abstract Object parseResponse(HttpResponse response);

	public abstract HttpUriRequest createRequest(HttpParams params);
}
