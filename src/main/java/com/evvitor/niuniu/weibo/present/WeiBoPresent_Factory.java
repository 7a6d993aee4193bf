package com.evvitor.niuniu.weibo.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class WeiBoPresent_Factory implements Factory<WeiBoPresent> {
  private final MembersInjector<WeiBoPresent> weiBoPresentMembersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Retrofit> retrofitProvider;

  public WeiBoPresent_Factory(MembersInjector<WeiBoPresent> weiBoPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    assert weiBoPresentMembersInjector != null;
    this.weiBoPresentMembersInjector = weiBoPresentMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WeiBoPresent get() {
    return MembersInjectors.injectMembers(
        weiBoPresentMembersInjector,
        new WeiBoPresent(activityProvider.get(), okHttpClientProvider.get(), retrofitProvider.get()));
  }

  public static Factory<WeiBoPresent> create(
      MembersInjector<WeiBoPresent> weiBoPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    return new WeiBoPresent_Factory(
        weiBoPresentMembersInjector, activityProvider, okHttpClientProvider, retrofitProvider);
  }
}
