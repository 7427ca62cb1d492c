/*
 * Adds no state or behaviour of its own to AnnotatedBean.
 */
package com.config.beans.model;

import com.a.a.a.a.reflect.AnnotatedBean;

public class EmptyBean extends AnnotatedBean {
    
}
