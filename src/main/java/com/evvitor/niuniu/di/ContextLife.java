/*
 * A qualifier that tells bindings of the same type apart by their string value; `@ContextLife` and
 * `@ContextLife("Application")` are the same key.
 */
package com.evvitor.niuniu.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextLife {
    String value() default "Application";
}
