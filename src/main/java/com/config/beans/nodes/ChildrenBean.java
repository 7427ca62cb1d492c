/*
 * Holds one raw list of children, created with each bean in a final field.
 */
package com.config.beans.nodes;

import com.a.a.a.a.reflect.AnnotatedBean;

import java.util.ArrayList;
import java.util.List;

public class ChildrenBean extends AnnotatedBean {
    
    private final List children = new ArrayList();
    
}
