/*
 * Declares no members of its own; everything comes from AnnotatedBean.
 */
package com.app.client.config.beans.model;

import com.a.a.a.a.reflect.AnnotatedBean;

public class SkillItemBean extends AnnotatedBean {
    
}
