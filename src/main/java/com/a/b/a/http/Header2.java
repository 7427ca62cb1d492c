package com.a.b.a.http;

import org.apache.http.NameValuePair;

public final class Header2 implements NameValuePair {
	private final String name;
	private final String value;

	public Header2(String name, String value) {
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
