/*
 * Supplies the application object to Dagger: each get call asks AppModule.provideApp, keeps no
 * instance of its own, and turns a null result into a NullPointerException with a fixed message.
 */
package com.evvitor.niuniu.di.module;

import com.evvitor.niuniu.base.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppFactory implements Factory<MyApplication> {
  private final AppModule module;

  public AppModule_ProvideAppFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MyApplication get() {
    return Preconditions.checkNotNull(
        module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyApplication> create(AppModule module) {
    return new AppModule_ProvideAppFactory(module);
  }
}
