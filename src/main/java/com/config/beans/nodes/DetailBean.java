/*
 * Holds one ActionBean for detail, created with each bean in a final field.
 */
package com.config.beans.nodes;

import com.config.beans.model.ActionBean;
import com.a.a.a.a.reflect.AnnotatedBean;

public class DetailBean extends AnnotatedBean {
    
    private final ActionBean detail = new ActionBean();
    
}
