/*
 * Adds nothing to AnnotatedBean; the model classes extend it.
 */
package com.a.a.a.a.reflect;

public abstract class BaseBean extends AnnotatedBean {}
