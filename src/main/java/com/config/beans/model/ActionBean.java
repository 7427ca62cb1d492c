/*
 * Holds six string properties, all starting as null; five are assigned through the final setters
 * below, and no getter is declared here.
 */
package com.config.beans.model;

import com.a.a.a.a.reflect.AnnotatedBean;

public class ActionBean extends AnnotatedBean {
    
    private String title = null;
    private String url = null;
    private String target = null;
    private String label = null;
    private String length = null;
    private String localPath = null;
    
    /**
     * Setters are final, so subclasses can't change how these fields are assigned.
     */
    public final void setUrl(final String url) {
        this.url = url;
    }

    public final void setTitle(final String title) {
        this.title = title;
    }
    
    public final void setTarget(final String target) {
        this.target = target;
    }
    
    public final void setLength(final String length) {
        this.length = length;
    }
    
    public final void setLocalPath(final String localPath) {
        this.localPath = localPath;
    }
    
    
}
