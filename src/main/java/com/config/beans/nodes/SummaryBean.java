/*
 * Holds one ActionBean for the summary, created with each bean in a final field.
 */
package com.config.beans.nodes;

import com.config.beans.model.ActionBean;
import com.a.a.a.a.reflect.AnnotatedBean;

public class SummaryBean extends AnnotatedBean {
    
    private final ActionBean summary = new ActionBean();
    
}
