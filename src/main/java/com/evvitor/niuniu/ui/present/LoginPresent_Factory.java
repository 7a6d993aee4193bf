/*
 * Dagger Factory that produces a LoginPresent each time get() is called. The constructor keeps a
 * members injector and providers for Activity, OkHttpClient and Retrofit; get() takes a value from
 * each provider, constructs the presenter, and runs the members injector on it before returning
 * it.
 */
package com.evvitor.niuniu.ui.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LoginPresent_Factory implements Factory<LoginPresent> {
  private final MembersInjector<LoginPresent> loginPresentMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  public LoginPresent_Factory(
      MembersInjector<LoginPresent> loginPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    // The null checks are Java asserts, so they only apply when assertions are turned on at
    // runtime.
    assert loginPresentMembersInjector != null;
    this.loginPresentMembersInjector = loginPresentMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginPresent get() {
    // Fields marked for injection are filled only after the constructor returns, so the
    // constructor cannot rely on them.
    return MembersInjectors.injectMembers(
        loginPresentMembersInjector,
        new LoginPresent(
            activityProvider.get(), okHttpClientProvider.get(), retrofitProvider.get()));
  }

  /**
   * Equivalent to calling the constructor; nothing is cached, so each get() creates a separate
   * presenter.
   */
  public static Factory<LoginPresent> create(
      MembersInjector<LoginPresent> loginPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    return new LoginPresent_Factory(
        loginPresentMembersInjector, activityProvider, okHttpClientProvider, retrofitProvider);
  }
}
