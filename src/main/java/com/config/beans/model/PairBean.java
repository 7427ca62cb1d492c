/*
 * Holds one name and value pair as two strings, both starting as null.
 */
package com.config.beans.model;

import com.a.a.a.a.reflect.AnnotatedBean;

public class PairBean extends AnnotatedBean {
    
    private String name = null;
    private String value = null;
    
}
