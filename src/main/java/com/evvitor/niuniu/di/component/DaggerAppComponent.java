/*
 * Dagger component for the whole app, built from an AppModule by MyApplication. It wires the
 * module's factories into providers and exposes the application, the OkHttpClient and the
 * Retrofit. Callers must go through the Builder, which refuses to build without a module.
 */
package com.evvitor.niuniu.di.component;

import com.evvitor.niuniu.base.MyApplication;
import com.evvitor.niuniu.di.module.AppModule;
import com.evvitor.niuniu.di.module.AppModule_ProvideAppFactory;
import com.evvitor.niuniu.di.module.AppModule_ProvideHotApiFactory;
import com.evvitor.niuniu.di.module.AppModule_ProvideOkHttpClientFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Application-wide component. Every binding is @Singleton, so each provider is wrapped in
 * DoubleCheck and the app, the OkHttpClient and the Retrofit are built once per component.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<MyApplication> provideAppProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideHotApiProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first value, so every getContext call returns the same object.
    this.provideAppProvider = DoubleCheck.provider(AppModule_ProvideAppFactory.create(builder.appModule));

    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(builder.appModule));

    // Retrofit takes the cached client, so it is built once, after the client.
    this.provideHotApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideHotApiFactory.create(builder.appModule, provideOkHttpClientProvider));
  }

  @Override
  public MyApplication getContext() {
    return provideAppProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    // Asking for Retrofit first also builds and caches the OkHttpClient it depends on.
    return provideHotApiProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public AppComponent build() {
      // A missing appModule(...) call fails here with IllegalStateException, not later at first
      // use.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected at once by checkNotNull with a NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
