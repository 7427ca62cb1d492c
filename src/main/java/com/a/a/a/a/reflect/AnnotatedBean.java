/*
 * Gives each subclass get and set by name over its @Alias-annotated fields. The constructor scans
 * the concrete class's own declared fields once and stores each annotated Field in a static map
 * shared by every subclass. get and set rebuild the same key and pass the Field to Reflect, which
 * does the access and value conversion. Inherited fields are not scanned, because
 * getDeclaredFields covers only the class itself.
 */
package com.a.a.a.a.reflect;

import com.config.beans.Bean;
import com.app.client.config.beans.util.Alias;
import com.app.client.config.beans.util.Reflect;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public abstract class AnnotatedBean implements Bean {

    private final static Map initialized = new HashMap();
    private final static Map annotatedFields = new HashMap();

    public AnnotatedBean() {
        final Class clazz = this.getClass();
        final String cacheKey = clazz.getName() + ".";
        // Fields are indexed once per class, keyed by "<class name>.<alias or field name>".
        if (initialized.get(cacheKey) == null) {
            final Field[] fields = clazz.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                final Field field = fields[i];
                Alias alias = field.getAnnotation(Alias.class);
                if (alias == null) {
                    continue;
                }
                String value = alias.value();
                if (value == null || value.length() == 0) {
                    value = field.getName();
                }
                // Two fields with the same alias share one key, so the later put replaces the
                // earlier Field.
                annotatedFields.put(cacheKey + value, field);
            }
        }
        initialized.put(cacheKey, true);
    }

    @Override
    public final Object get(String name) {
        final Class clazz = this.getClass();
        final String cacheKey = clazz.getName() + "." + name;
        final Field field = (Field) annotatedFields.get(cacheKey);
        // An unknown name gives null; byte arrays come back as Base64 text and enums as their
        // names.
        return (field == null? null : Reflect.getFieldValue(this, field));
    }

    @Override
    public final boolean set(String name, Object value) {
        final Class clazz = this.getClass();
        final String cacheKey = clazz.getName() + "." + name;
        final Field field = (Field) annotatedFields.get(cacheKey);
        return (field == null? false : Reflect.setFieldValue(this, field, value));
    }

    @Override
    public final void setName(String name) {}
}
