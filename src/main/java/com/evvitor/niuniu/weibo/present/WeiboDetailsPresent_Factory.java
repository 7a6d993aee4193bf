/*
 * Dagger factory for WeiboDetailsPresent. get() takes an activity, an OkHttpClient and a Retrofit
 * from their providers, calls the injected constructor, then runs the members injector over the
 * new instance, so each call builds a fresh presenter. create() is the static entry point that
 * wires the four inputs into a factory.
 */
package com.evvitor.niuniu.weibo.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class WeiboDetailsPresent_Factory implements Factory<WeiboDetailsPresent> {
  private final MembersInjector<WeiboDetailsPresent> weiboDetailsPresentMembersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Retrofit> retrofitProvider;

  public WeiboDetailsPresent_Factory(
      MembersInjector<WeiboDetailsPresent> weiboDetailsPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts reject null inputs only when Java assertions are enabled at run time.
    assert weiboDetailsPresentMembersInjector != null;
    this.weiboDetailsPresentMembersInjector = weiboDetailsPresentMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WeiboDetailsPresent get() {
    // Construction comes before member injection, so injected fields are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        weiboDetailsPresentMembersInjector,
        new WeiboDetailsPresent(
            activityProvider.get(), okHttpClientProvider.get(), retrofitProvider.get()));
  }

  public static Factory<WeiboDetailsPresent> create(
      MembersInjector<WeiboDetailsPresent> weiboDetailsPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    return new WeiboDetailsPresent_Factory(
        weiboDetailsPresentMembersInjector,
        activityProvider,
        okHttpClientProvider,
        retrofitProvider);
  }
}
