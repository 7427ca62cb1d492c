/*
 * Holds one unordered HashMap of options, created with each bean in a final field.
 */
package com.config.beans.model;

import com.a.a.a.a.reflect.AnnotatedBean;

import java.util.HashMap;
import java.util.Map;

public class OptionsBean extends AnnotatedBean {
    
    private final Map options = new HashMap();
    
}
