/*
 * Supplies a Retrofit instance to Dagger by first pulling an OkHttpClient from the injected
 * provider and then passing it to AppModule.provideHotApi. That provider, not this factory,
 * decides whether the client is new or shared.
 */
package com.evvitor.niuniu.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideHotApiFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideHotApiFactory(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched inside get rather than in the constructor, so it is resolved each time
    // a Retrofit is requested; a null Retrofit throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHotApi(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideHotApiFactory(module, okHttpClientProvider);
  }
}
