/*
 * Holds a label and an ordered map of settings, the map created with the bean in a final field.
 */
package com.config.beans.nodes;

import com.a.a.a.a.reflect.AnnotatedBean;
import com.app.client.config.beans.util.OrderedMap;

public class SettingBean extends AnnotatedBean {
    
    private final OrderedMap settings = new OrderedMap();
    private String label = null;
    
}
