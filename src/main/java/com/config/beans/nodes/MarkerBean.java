/*
 * Adds no state or behaviour of its own to AnnotatedBean.
 */
package com.config.beans.nodes;

import com.a.a.a.a.reflect.AnnotatedBean;

public class MarkerBean extends AnnotatedBean {
    
}
