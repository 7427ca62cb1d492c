/*
 * Hands out one HttpServiceImpl created when the class loads, so every caller of getService shares
 * the same instance.
 */
package com.a.b.a.http;

import com.app.log.Logger;
import com.app.log.LoggerFactory;

public class HttpServiceFactory {

	private static final Logger LOG = LoggerFactory.getLogger(HttpServiceFactory.class);

	private static final HttpService service = new HttpServiceImpl();

	public static HttpService getService() {
		return service;
	}
}
