/*
 * Holds one ordered map of fields, marked with Alias, created with the bean in a final field.
 */
package com.config.beans.model;

import com.a.a.a.a.reflect.AnnotatedBean;
import com.app.client.config.beans.util.Alias;
import com.app.client.config.beans.util.OrderedMap;

public class FieldsBean extends AnnotatedBean {
    
    @Alias
    private final OrderedMap fields = new OrderedMap();
    
    /**
     * Returns the live map, so changes made by callers show up in this bean.
     */
    public final OrderedMap getFields() {
        return this.fields;
    }
    
}
