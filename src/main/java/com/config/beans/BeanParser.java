/*
 * Contract for turning an XML string into a Bean and reading property paths back from one.
 */
package com.config.beans;

public interface BeanParser {
    
    Bean parse(final String xml);
    
    Object resolve(final Bean bean, final String name);
    
}
