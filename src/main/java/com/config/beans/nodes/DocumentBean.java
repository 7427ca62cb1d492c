/*
 * Holds a document's items, three text fields, a ContactBean for metadata and two ActionBean
 * objects; only items and meta can be read back, and both getters return the live objects for
 * callers to change in place.
 */
package com.config.beans.nodes;

import com.config.beans.model.ActionBean;
import com.a.a.a.a.reflect.AnnotatedBean;

import java.util.ArrayList;
import java.util.List;

public class DocumentBean extends AnnotatedBean {
    
    private final List items = new ArrayList();
    private String caption = null;
    private String summary = null;
    private String note = null;
    private final ContactBean meta = new ContactBean();
    private ActionBean extra = new ActionBean();
    private ActionBean config = new ActionBean();
    
    public final ContactBean getMeta() {
        return this.meta;
    }
    
    public final List getItems() {
        return this.items;
    }
    
}
