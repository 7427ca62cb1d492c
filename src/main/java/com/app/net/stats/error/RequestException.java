/*
 * Checked exception for a post that should be retried; the statistics sender then resends to the
 * same address.
 */
package com.app.net.stats.error;

public final class RequestException extends Exception {

	public RequestException() {
	}

	public RequestException(String message) {
		super(message);
	}

	public RequestException(String message, Throwable cause) {
		super(message, cause);
	}

}
