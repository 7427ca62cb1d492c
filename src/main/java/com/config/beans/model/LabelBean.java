/*
 * Holds a single label string, which stays null until it is assigned.
 */
package com.config.beans.model;

import com.a.a.a.a.reflect.AnnotatedBean;

public class LabelBean extends AnnotatedBean {
    
    private String label = null;
    
}
