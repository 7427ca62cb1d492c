/*
 * Holds one ordered map of tags, starting empty, in a field that isn't final and so can be
 * replaced.
 */
package com.config.beans.model;

import com.a.a.a.a.reflect.AnnotatedBean;
import com.app.client.config.beans.util.OrderedMap;

public class TagsBean extends AnnotatedBean {
    
    private OrderedMap tags = new OrderedMap();
    
}
