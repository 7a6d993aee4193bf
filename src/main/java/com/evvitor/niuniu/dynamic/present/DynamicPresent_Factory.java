/*
 * Dagger factory for DynamicPresent. Each get() takes current values from the three providers,
 * calls the @Inject constructor, then passes the new instance through the members injector and
 * returns it. create() is a static shortcut to the constructor.
 */
package com.evvitor.niuniu.dynamic.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DynamicPresent_Factory implements Factory<DynamicPresent> {
  private final MembersInjector<DynamicPresent> dynamicPresentMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  public DynamicPresent_Factory(
      MembersInjector<DynamicPresent> dynamicPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored as is.
    assert dynamicPresentMembersInjector != null;
    this.dynamicPresentMembersInjector = dynamicPresentMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DynamicPresent get() {
    // A new presenter is built on every call; this factory does no caching.
    return MembersInjectors.injectMembers(
        dynamicPresentMembersInjector,
        new DynamicPresent(
            activityProvider.get(), okHttpClientProvider.get(), retrofitProvider.get()));
  }

  /**
   * Takes the same four arguments as the constructor and does nothing else.
   */
  public static Factory<DynamicPresent> create(
      MembersInjector<DynamicPresent> dynamicPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    return new DynamicPresent_Factory(
        dynamicPresentMembersInjector, activityProvider, okHttpClientProvider, retrofitProvider);
  }
}
