package com.config.beans;

public interface Bean {
    
    void setName(final String p0);
    
    Object get(final String p0);
    
    boolean set(final String p0, final Object p1);
    
}
