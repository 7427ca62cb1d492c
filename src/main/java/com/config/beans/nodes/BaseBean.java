/*
 * Abstract shared supertype for node beans, adding nothing to AnnotatedBean.
 */
package com.config.beans.nodes;

import com.a.a.a.a.reflect.AnnotatedBean;

public abstract class BaseBean extends AnnotatedBean {
    
}
