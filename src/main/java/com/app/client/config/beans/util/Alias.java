package com.app.client.config.beans.util;

public @interface Alias {
    String value();
}
