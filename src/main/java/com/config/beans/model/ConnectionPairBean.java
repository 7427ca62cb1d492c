/*
 * Pairs two connection beans, primary and secondary, both null until assigned.
 */
package com.config.beans.model;

import com.a.a.a.a.reflect.AnnotatedBean;

public class ConnectionPairBean extends AnnotatedBean {
    
    private ConnectionBean primary = null;
    private ConnectionBean secondary = null;
    
}
