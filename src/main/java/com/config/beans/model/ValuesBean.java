/*
 * Holds a raw list of values, starting empty, in a field that isn't final.
 */
package com.config.beans.model;

import com.a.a.a.a.reflect.AnnotatedBean;

import java.util.ArrayList;
import java.util.List;

public class ValuesBean extends AnnotatedBean {
    
    private List values = new ArrayList();
    
}
