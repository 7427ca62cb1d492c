/*
 * Holds a host, a path and a timeout, the timeout defaulting to the string "600".
 */
package com.config.beans.model;

import com.a.a.a.a.reflect.AnnotatedBean;

public class ConnectionBean extends AnnotatedBean {
    
    private String host = null;
    private String path = null;
    private String timeout = "600";
    
}
