/*
 * Holds one raw list of segments, created with each bean in a final field.
 */
package com.config.beans.nodes;

import com.a.a.a.a.reflect.AnnotatedBean;

import java.util.ArrayList;
import java.util.List;

public class SegmentBean extends AnnotatedBean {
    
    private final List segments = new ArrayList();
    
}
