/*
 * Holds a HashMap of mappings in a field that isn't final.
 */
package com.config.beans.nodes;

import com.a.a.a.a.reflect.AnnotatedBean;

import java.util.HashMap;
import java.util.Map;

public class MappingBean extends AnnotatedBean {
    
    private Map mapping = new HashMap();
    
}
