/*
 * Holds one HashMap of parameters, created with each bean in a final field.
 */
package com.config.beans.model;

import com.a.a.a.a.reflect.AnnotatedBean;

import java.util.HashMap;
import java.util.Map;

public class ParamBean extends AnnotatedBean {
    
    private final Map params = new HashMap();
    
}
