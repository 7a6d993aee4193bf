/*
 * Builds NewFriendPresent objects for Dagger from three providers for the constructor's Activity,
 * OkHttpClient and Retrofit arguments, plus a members injector for any field or method injection.
 * Each get() pulls values from the providers, constructs the presenter and then runs the injector
 * on it. Nothing is held between calls, so whether callers share one presenter depends on how the
 * returned Factory is wrapped.
 */
package com.evvitor.niuniu.contact.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NewFriendPresent_Factory implements Factory<NewFriendPresent> {
  private final MembersInjector<NewFriendPresent> newFriendPresentMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  public NewFriendPresent_Factory(
      MembersInjector<NewFriendPresent> newFriendPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    // These assert checks run only when the JVM has assertions enabled.
    assert newFriendPresentMembersInjector != null;
    this.newFriendPresentMembersInjector = newFriendPresentMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewFriendPresent get() {
    // injectMembers runs the injector on the new object and returns that same object, so injected
    // members are set after the constructor has finished.
    return MembersInjectors.injectMembers(
        newFriendPresentMembersInjector,
        new NewFriendPresent(
            activityProvider.get(), okHttpClientProvider.get(), retrofitProvider.get()));
  }

  public static Factory<NewFriendPresent> create(
      MembersInjector<NewFriendPresent> newFriendPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    return new NewFriendPresent_Factory(
        newFriendPresentMembersInjector, activityProvider, okHttpClientProvider, retrofitProvider);
  }
}
