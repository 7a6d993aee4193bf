/*
 * Builds GroupDetailPresent objects for Dagger. Each get() takes an Activity, OkHttpClient and
 * Retrofit from their providers and passes them to the @Inject constructor. It then runs the
 * members injector on the new object, so field injection happens after construction. create is a
 * static shortcut to the constructor with the same four arguments.
 */
package com.evvitor.niuniu.im.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class GroupDetailPresent_Factory implements Factory<GroupDetailPresent> {
  private final MembersInjector<GroupDetailPresent> groupDetailPresentMembersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Retrofit> retrofitProvider;

  public GroupDetailPresent_Factory(
      MembersInjector<GroupDetailPresent> groupDetailPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    // These checks run only when JVM assertions are enabled; otherwise null providers are stored
    // as given.
    assert groupDetailPresentMembersInjector != null;
    this.groupDetailPresentMembersInjector = groupDetailPresentMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GroupDetailPresent get() {
    // Builds a new presenter on every call; no instance is cached here.
    return MembersInjectors.injectMembers(
        groupDetailPresentMembersInjector,
        new GroupDetailPresent(
            activityProvider.get(), okHttpClientProvider.get(), retrofitProvider.get()));
  }

  public static Factory<GroupDetailPresent> create(
      MembersInjector<GroupDetailPresent> groupDetailPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    return new GroupDetailPresent_Factory(
        groupDetailPresentMembersInjector,
        activityProvider,
        okHttpClientProvider,
        retrofitProvider);
  }
}
