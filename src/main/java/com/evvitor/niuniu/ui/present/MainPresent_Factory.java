/*
 * Dagger Factory for MainPresent. It keeps a members injector and providers for Activity,
 * OkHttpClient and Retrofit; each get() takes one value from every provider, constructs a
 * MainPresent, lets the members injector fill its injected fields, and returns that new object.
 */
package com.evvitor.niuniu.ui.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MainPresent_Factory implements Factory<MainPresent> {
  private final MembersInjector<MainPresent> mainPresentMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  public MainPresent_Factory(
      MembersInjector<MainPresent> mainPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    // Assert statements, so null arguments are rejected here only when assertions are enabled.
    assert mainPresentMembersInjector != null;
    this.mainPresentMembersInjector = mainPresentMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainPresent get() {
    // Injection of fields happens after the constructor has finished, never during it.
    return MembersInjectors.injectMembers(
        mainPresentMembersInjector,
        new MainPresent(activityProvider.get(), okHttpClientProvider.get(), retrofitProvider.get()));
  }

  /**
   * Gives the same result as the constructor; no instance is reused, so every get() builds a fresh
   * presenter.
   */
  public static Factory<MainPresent> create(
      MembersInjector<MainPresent> mainPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    return new MainPresent_Factory(
        mainPresentMembersInjector, activityProvider, okHttpClientProvider, retrofitProvider);
  }
}
