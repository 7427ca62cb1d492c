package com.config.beans;

public interface BeanParser {
    
    Bean parse(final String p0);
    
    Object resolve(final Bean p0, final String p1);
    
}
