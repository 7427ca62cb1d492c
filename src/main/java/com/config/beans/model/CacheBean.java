/*
 * Holds a caching flag, off by default, and a maximum age starting at -1.
 */
package com.config.beans.model;

import com.a.a.a.a.reflect.AnnotatedBean;

public class CacheBean extends AnnotatedBean {
    
    private boolean enabled = false;
    
    private long maxAge = -1;
    
}
