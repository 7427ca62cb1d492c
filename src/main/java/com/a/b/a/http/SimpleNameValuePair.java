/*
 * Immutable pair used for headers and query parameters; name and value are returned exactly as
 * given, null included.
 */
package com.a.b.a.http;

import org.apache.http.NameValuePair;

public final class SimpleNameValuePair implements NameValuePair {
	private final String name;
	private final String value;

	public SimpleNameValuePair(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public final String getName() {
		return this.name;
	}

	public final String getValue() {
		return this.value;
	}
}
