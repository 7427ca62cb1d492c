/*
 * Holds two separate ordered maps, one for each direction, each created with the bean in a final
 * field.
 */
package com.config.beans.model;

import com.a.a.a.a.reflect.AnnotatedBean;
import com.app.client.config.beans.util.OrderedMap;

public class PairsBean extends AnnotatedBean {
    
    // 输入数据
    private final OrderedMap inputs = new OrderedMap();
    
    // 输出数据
    private final OrderedMap outputs = new OrderedMap();
    
}
