/*
 * Checked exception signalling that a statistics send, or one attempt at it, failed.
 */
package com.app.net.stats.error;

public final class SendException extends Exception {

	public SendException() {
	}

	public SendException(String message) {
		super(message);
	}

	public SendException(String message, Throwable cause) {
		super(message, cause);
	}

}
