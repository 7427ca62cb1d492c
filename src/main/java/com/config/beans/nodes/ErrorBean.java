/*
 * Holds an error code and a message, both null until assigned.
 */
package com.config.beans.nodes;

import com.a.a.a.a.reflect.AnnotatedBean;

public class ErrorBean extends AnnotatedBean {
    
    private String code = null;
    private String message = null;
    
}
