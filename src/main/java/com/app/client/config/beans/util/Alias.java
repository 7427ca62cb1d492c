/*
 * A field marker visible at runtime; an empty value makes AnnotatedBean use the field's own name.
 */
package com.app.client.config.beans.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Alias {
    String value() default "";
}
