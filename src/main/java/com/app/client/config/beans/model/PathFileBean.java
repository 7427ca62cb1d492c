/*
 * Holds three string fields, each marked @Alias. The class only has getters and never assigns the
 * fields itself, so each getter returns null unless the fields are set elsewhere.
 */
package com.app.client.config.beans.model;

import com.a.a.a.a.reflect.AnnotatedBean;
import com.app.client.config.beans.util.Alias;

public class PathFileBean extends AnnotatedBean {
    
    @Alias
    private String key = null;
    @Alias
    private String path = null;
    @Alias
    private String name = null;
    
    public final String getKey() {
        return this.key;
    }
    
    public final String getPath() {
        return this.path;
    }
    
    public final String getName() {
        return this.name;
    }
    
}
