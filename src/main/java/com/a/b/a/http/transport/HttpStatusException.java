/*
 * IOException that carries an HTTP status and the response body; the message reads as
 * code:<status> error:<body>, for example code:404 error:not found.
 */
package com.a.b.a.http.transport;

import java.io.IOException;

public final class HttpStatusException extends IOException {
	private final int statusCode;
	private final String body;

	public HttpStatusException(int statusCode, String body) {
		this.statusCode = statusCode;
		this.body = body;
	}

	@Override
	public final String getMessage() {
		return "code:" + this.statusCode + " error:" + this.body;
	}
}
