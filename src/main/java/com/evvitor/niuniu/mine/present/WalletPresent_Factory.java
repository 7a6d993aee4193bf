/*
 * Creates WalletPresent objects for Dagger. It combines the Activity, OkHttpClient and Retrofit
 * from its providers in the constructor, then runs the members injector on the result.
 */
package com.evvitor.niuniu.mine.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class WalletPresent_Factory implements Factory<WalletPresent> {
  private final MembersInjector<WalletPresent> walletPresentMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  public WalletPresent_Factory(
      MembersInjector<WalletPresent> walletPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    // The asserts run only with JVM assertions on; otherwise null arguments are stored and surface
    // only in get().
    assert walletPresentMembersInjector != null;
    this.walletPresentMembersInjector = walletPresentMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletPresent get() {
    // A new presenter is built on each call, using fresh values from each provider.
    return MembersInjectors.injectMembers(
        walletPresentMembersInjector,
        new WalletPresent(
            activityProvider.get(), okHttpClientProvider.get(), retrofitProvider.get()));
  }

  /**
   * Static method with the same result as calling the constructor.
   */
  public static Factory<WalletPresent> create(
      MembersInjector<WalletPresent> walletPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    return new WalletPresent_Factory(
        walletPresentMembersInjector, activityProvider, okHttpClientProvider, retrofitProvider);
  }
}
