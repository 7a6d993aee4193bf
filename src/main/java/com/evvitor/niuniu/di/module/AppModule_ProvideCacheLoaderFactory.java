/*
 * Supplies a CacheLoader to Dagger by calling AppModule.provideCacheLoader on every get. The
 * factory keeps no instance of its own, and a null return raises a NullPointerException.
 */
package com.evvitor.niuniu.di.module;

import com.evvitor.niuniu.cache.CacheLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCacheLoaderFactory implements Factory<CacheLoader> {
  private final AppModule module;

  public AppModule_ProvideCacheLoaderFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CacheLoader get() {
    return Preconditions.checkNotNull(
        module.provideCacheLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheLoader> create(AppModule module) {
    return new AppModule_ProvideCacheLoaderFactory(module);
  }
}
