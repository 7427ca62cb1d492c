/*
 * Holds one ordered map of items and hands that same map to callers, so they change it in place.
 */
package com.config.beans.nodes;

import com.a.a.a.a.reflect.AnnotatedBean;
import com.app.client.config.beans.util.OrderedMap;

public class ItemsBean extends AnnotatedBean {
    
    private final OrderedMap items = new OrderedMap();
    
    // get items map instance
    public final OrderedMap getItems() {
        return this.items;
    }
    
}
