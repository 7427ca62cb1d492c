/*
 * Contract for a named bean whose properties are read and written by name.
 */
package com.config.beans;

public interface Bean {
    
    void setName(final String name);
    
    Object get(final String name);
    
    boolean set(final String name, final Object value);
    
}
