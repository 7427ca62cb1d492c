/*
 * A request task: createRequest builds the request and may set timeouts on the client params, then
 * parseResponse turns the reply into the caller's result.
 */
package com.a.b.a.http.transport;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.params.HttpParams;

public interface ResponseHandler {
	public Object parseResponse(HttpResponse response);

	public HttpUriRequest createRequest(HttpParams params);
}
