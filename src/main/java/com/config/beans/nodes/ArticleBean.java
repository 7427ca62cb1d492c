/*
 * Holds the text parts of an article plus two nested ActionBean objects; title, header, subtitle
 * and footer have setters, but only the title can be read back here.
 */
package com.config.beans.nodes;

import com.config.beans.model.ActionBean;

public class ArticleBean extends BaseBean {
    
    private String title;
    private String subtitle;
    private String footer;
    private String header;
    /**
     * extras is final and created with the article, while details below sits in a field that can
     * be replaced.
     */
    private final ActionBean extras = new ActionBean();
    private String prefix = "";
    private ActionBean details = new ActionBean();
    
    public final String getTitle() {
        return this.title;
    }
    
    public final void setHeader(final String header) {
        this.header = header;
    }
    
    public final void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
    }
    
    public final void setFooter(final String footer) {
        this.footer = footer;
    }
    
    public final void setTitle(final String title) {
        this.title = title;
    }
    
}
