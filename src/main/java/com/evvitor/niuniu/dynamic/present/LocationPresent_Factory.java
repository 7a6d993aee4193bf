/*
 * Dagger factory for LocationPresent. Each get() takes fresh values from the activity,
 * OkHttpClient and Retrofit providers, builds the presenter through its @Inject constructor, runs
 * the members injector on it and returns it. create() only forwards to the constructor.
 */
package com.evvitor.niuniu.dynamic.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LocationPresent_Factory implements Factory<LocationPresent> {
  private final MembersInjector<LocationPresent> locationPresentMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  public LocationPresent_Factory(
      MembersInjector<LocationPresent> locationPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null argument is
    // stored as is.
    assert locationPresentMembersInjector != null;
    this.locationPresentMembersInjector = locationPresentMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationPresent get() {
    // There is no caching, so every call returns a new presenter.
    return MembersInjectors.injectMembers(
        locationPresentMembersInjector,
        new LocationPresent(
            activityProvider.get(), okHttpClientProvider.get(), retrofitProvider.get()));
  }

  public static Factory<LocationPresent> create(
      MembersInjector<LocationPresent> locationPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    return new LocationPresent_Factory(
        locationPresentMembersInjector, activityProvider, okHttpClientProvider, retrofitProvider);
  }
}
