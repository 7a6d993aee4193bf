/*
 * Builds DynamicDetailsPresent for dependency injection. Each get() takes a fresh Activity,
 * OkHttpClient and Retrofit from the providers, calls the constructor, and then runs the members
 * injector on the new instance. create is a static shortcut to the constructor.
 */
package com.evvitor.niuniu.dynamic.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DynamicDetailsPresent_Factory
    implements Factory<DynamicDetailsPresent> {
  private final MembersInjector<DynamicDetailsPresent> dynamicDetailsPresentMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  public DynamicDetailsPresent_Factory(
      MembersInjector<DynamicDetailsPresent> dynamicDetailsPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    // The assert checks run only when Java assertions are enabled. Otherwise a null argument is
    // stored without complaint.
    assert dynamicDetailsPresentMembersInjector != null;
    this.dynamicDetailsPresentMembersInjector = dynamicDetailsPresentMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DynamicDetailsPresent get() {
    // Members are injected after the constructor returns, so the constructor cannot rely on
    // injected fields.
    return MembersInjectors.injectMembers(
        dynamicDetailsPresentMembersInjector,
        new DynamicDetailsPresent(
            activityProvider.get(), okHttpClientProvider.get(), retrofitProvider.get()));
  }

  public static Factory<DynamicDetailsPresent> create(
      MembersInjector<DynamicDetailsPresent> dynamicDetailsPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    return new DynamicDetailsPresent_Factory(
        dynamicDetailsPresentMembersInjector, activityProvider, okHttpClientProvider, retrofitProvider);
  }
}
