/*
 * Holds an ordered map of widgets in a final field, an ErrorBean named primary that starts null,
 * and a tooltip string.
 */
package com.config.beans.nodes;

import com.a.a.a.a.reflect.AnnotatedBean;
import com.app.client.config.beans.util.OrderedMap;

public class ViewBean extends AnnotatedBean {
    
    private final OrderedMap widgets = new OrderedMap();
    private ErrorBean primary = null;
    private String tooltip = null;
    
}
