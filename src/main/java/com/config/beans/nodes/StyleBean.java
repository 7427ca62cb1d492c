/*
 * Holds style values as seventeen strings and two nested ActionBean objects. Every string has a
 * final setter and no getter here, so these values are write-only through this class, while layout
 * can be read back through getLayout.
 */
package com.config.beans.nodes;

import com.config.beans.model.ActionBean;
import com.a.a.a.a.reflect.AnnotatedBean;

public class StyleBean extends AnnotatedBean {
    
    private String name;
    private String color;
    private String size;
    private String style;
    private String weight;
    private String align;
    private String margin;
    private String padding;
    private String width;
    private String height;
    private String top;
    private String left;
    private String right;
    private String bottom;
    /**
     * alias, border and shadow start as null explicitly, the same value the other strings get by
     * default.
     */
    private String alias = null;
    private String border = null;
    private String shadow = null;
    /**
     * Both nested beans are created with the style and held in final fields, so they can't be
     * swapped out.
     */
    private final ActionBean layout = new ActionBean();
    private final ActionBean actions = new ActionBean();
    
    /**
     * Returns the live layout object, so callers change it in place rather than replacing it.
     */
    public final ActionBean getLayout() {
        return this.layout;
    }
    
    public final void setRight(final String right) {
        this.right = right;
    }
    
    public final void setBottom(final String bottom) {
        this.bottom = bottom;
    }
    
    public final void setWidth(final String width) {
        this.width = width;
    }
    
    public final void setHeight(final String height) {
        this.height = height;
    }
    
    /**
     * Named setStyleName rather than setName, yet it writes the name field.
     */
    public final void setStyleName(final String name) {
        this.name = name;
    }
    
    public final void setAlias(final String alias) {
        this.alias = alias;
    }
    
    public final void setColor(final String color) {
        this.color = color;
    }
    
    public final void setSize(final String size) {
        this.size = size;
    }
    
    public final void setStyle(final String style) {
        this.style = style;
    }
    
    public final void setWeight(final String weight) {
        this.weight = weight;
    }
    
    public final void setAlign(final String align) {
        this.align = align;
    }
    
    public final void setMargin(final String margin) {
        this.margin = margin;
    }
    
    public final void setPadding(final String padding) {
        this.padding = padding;
    }
    
    public final void setBorder(final String border) {
        this.border = border;
    }
    
    public final void setShadow(final String shadow) {
        this.shadow = shadow;
    }
    
    public final void setTop(final String top) {
        this.top = top;
    }
    
    public final void setLeft(final String left) {
        this.left = left;
    }
    
}
