/*
 * The constant's name is used both as a URL path segment and to choose the fallback address.
 */
package com.a.b.a.address;

public enum ServiceType {
	server, download;
}
