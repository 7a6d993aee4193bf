/*
 * A scope annotation: bindings marked with it are cached once per component instance.
 */
package com.evvitor.niuniu.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {

}
