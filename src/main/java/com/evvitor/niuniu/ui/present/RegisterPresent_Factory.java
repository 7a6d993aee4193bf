/*
 * Builds RegisterPresent objects for Dagger. Each get() asks the activity, OkHttpClient and
 * Retrofit providers for a value, passes them to the RegisterPresent constructor, and then runs
 * the members injector on the new object to fill its injected fields. The static create() method
 * is the entry point for building the factory.
 */
package com.evvitor.niuniu.ui.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RegisterPresent_Factory implements Factory<RegisterPresent> {
  private final MembersInjector<RegisterPresent> registerPresentMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  public RegisterPresent_Factory(
      MembersInjector<RegisterPresent> registerPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    // Java asserts are checked only when assertions are enabled, so a null provider may be stored
    // unnoticed and fail later in get().
    assert registerPresentMembersInjector != null;
    this.registerPresentMembersInjector = registerPresentMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegisterPresent get() {
    // Each call constructs a new RegisterPresent. Constructor injection runs first and field
    // injection second, and the same instance is returned with its fields filled.
    return MembersInjectors.injectMembers(
        registerPresentMembersInjector,
        new RegisterPresent(
            activityProvider.get(), okHttpClientProvider.get(), retrofitProvider.get()));
  }

  /**
   * Only wraps the constructor, so the factory can be typed as Factory<RegisterPresent>.
   */
  public static Factory<RegisterPresent> create(
      MembersInjector<RegisterPresent> registerPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    return new RegisterPresent_Factory(
        registerPresentMembersInjector, activityProvider, okHttpClientProvider, retrofitProvider);
  }
}
