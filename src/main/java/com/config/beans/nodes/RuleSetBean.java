/*
 * Holds a name and an ordered map of rules, the map created with the bean in a final field.
 */
package com.config.beans.nodes;

import com.a.a.a.a.reflect.AnnotatedBean;
import com.app.client.config.beans.util.OrderedMap;

public class RuleSetBean extends AnnotatedBean {
    
    private final OrderedMap rules = new OrderedMap();
    private String name = null;
    
}
