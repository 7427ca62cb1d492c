/*
 * Stores values by name and records the order in which names were first added, so values can also
 * be read by position.
 */
package com.app.client.config.beans.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OrderedMap {

    private final Map map = new HashMap();
    private final List keys = new ArrayList();

    public final Object getByIndex(int index) {
        return (index >= 0 && index < keys.size() ? get((String) keys.get(index)) : null);
    }

    public final Object get(String name) {
        return map.get(name);
    }

    public final void put(String name, Object value) {
        // Re-putting a name only replaces its value and keeps its position: put a, put b, put a
        // leaves getByIndex(0) on a's new value.
        if (!map.containsKey(name)) {
            keys.add(name);
        }
        map.put(name, value);
    }
}
