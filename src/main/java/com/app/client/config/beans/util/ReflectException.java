/*
 * Carries a fixed message plus optional detail text, and reports the detail when there is one.
 */
package com.app.client.config.beans.util;

public final class ReflectException extends RuntimeException {

    private final String message;
    private final String detail;

    public ReflectException(String message) {
        this(message, null);
    }

    public ReflectException(String message, Object detail) {
        super(message);
        this.message = message;
        this.detail = detail != null? String.valueOf(detail) : null;
    }

    @Override
    public final String getMessage() {
        // Reflect passes the cause's message as the detail, so "bad_response" shows only when that
        // message was null.
        return detail != null ? detail : message;
    }
}
