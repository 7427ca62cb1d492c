/*
 * Reads and writes a field through reflection while converting between field types and text.
 * getFieldValue turns byte arrays into Base64 and enums into their names. setFieldValue first
 * parses strings back into primitives, enums or bytes. Reflection failures are rethrown as
 * ReflectException.
 */
package com.app.client.config.beans.util;

import java.lang.reflect.Field;

public final class Reflect {

    public static Object getFieldValue(Object object, Field field) {
        Object value = null;
        try {
            field.setAccessible(true);
            value = field.get(object);
            if (value != null) {
                final Class clazz = value.getClass();
                if (clazz == byte[].class) {
                    value = Base64.encode((byte[]) value);
                } else if (Enum.class.isAssignableFrom(clazz)) {
                    value = ((Enum) value).name();
                }
            }
        } catch (IllegalArgumentException e) {
            throw new ReflectException("bad_response", e.getMessage());
        } catch (IllegalAccessException e) {
            throw new ReflectException("bad_response", e.getMessage());
        }
        return value;
    }

    public static boolean setFieldValue(Object object, Field field, Object newValue) {
        Object value = null;
        try {
            value = convertValue(field, newValue);
            field.setAccessible(true);
            field.set(object, value);
            // Never returns false; every failure is thrown as ReflectException instead.
            return true;
        } catch (IllegalArgumentException e) {
            throw new ReflectException("bad_response", e.getMessage());
        } catch (IllegalAccessException e) {
            throw new ReflectException("bad_response", e.getMessage());
        }
    }

    private static Object convertValue(Field field, Object value) {
        if (field != null && value != null) {
            // Only string input is converted, and only for primitive, enum and byte[] field types;
            // a boxed Integer field, for instance, receives the string unchanged.
            if (value.getClass() == String.class) {
                final Class clazz = field.getType();
                if (clazz == String.class) {
                    return value;
                }
                try {
                    final String data = (String) value;
                    if (clazz == byte[].class) {
                        // Removes every CR and LF, so Base64.decode sees one unbroken line and its
                        // 76-column skipping does not apply.
                        final String stem = data.replaceAll("\r", "").replaceAll("\n", "");
                        value = Base64.decode(stem);
                    } else if (clazz == Short.TYPE) {
                        value = Short.valueOf(data);
                    } else if (clazz == Integer.TYPE) {
                        value = Integer.valueOf(data);
                    } else if (clazz == Long.TYPE) {
                        value = Long.valueOf(data);
                    } else if (clazz == Boolean.TYPE) {
                        // Never fails: anything other than "true", ignoring case, becomes false.
                        value = Boolean.valueOf(data);
                    } else if (clazz == Float.TYPE) {
                        value = Float.valueOf(data);
                    } else if (clazz == Double.TYPE) {
                        value = Double.valueOf(data);
                    } else if (clazz == Byte.TYPE) {
                        value = Byte.valueOf(data);
                    } else if (Enum.class.isAssignableFrom(clazz)) {
                        // An unknown constant name throws IllegalArgumentException, which is not
                        // caught here; setFieldValue turns it into ReflectException.
                        value = Enum.valueOf(clazz, data);
                    }
                } catch (NumberFormatException e) {
                    // An unparseable number keeps the raw string.
                }
            }
            // For a primitive field, a kept string then fails in field.set, which also ends as
            // ReflectException.
            return value;
        } else {
            return null;
        }
    }
}
