/*
 * Declares no members of its own; everything comes from AnnotatedBean.
 */
package com.app.client.config.beans.nodes;

import com.a.a.a.a.reflect.AnnotatedBean;

public class WorldWeatherBean extends AnnotatedBean {
    
}
