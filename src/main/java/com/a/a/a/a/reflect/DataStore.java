/*
 * Holds properties in a HashMap instead of fields, so any name can be set and read back without
 * reflection.
 */
package com.a.a.a.a.reflect;

import com.config.beans.Bean;

import java.util.HashMap;
import java.util.Map;

public final class DataStore implements Bean {

    private final Map values = new HashMap();
    private String title = "unknown";

    @Override
    public final Object get(String name) {
        return values.get(name);
    }

    @Override
    public final boolean set(String name, Object value) {
        // Overwrites any earlier value for the name, so set cannot fail and always returns true.
        values.put(name, value);
        return true;
    }

    @Override
    public final void setName(String title) {
        this.title = title;
    }
}
