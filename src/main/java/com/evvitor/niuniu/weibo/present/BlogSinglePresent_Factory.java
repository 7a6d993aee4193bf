/*
 * Builds BlogSinglePresent instances for Dagger. get() takes one value from each of the activity,
 * OkHttpClient and Retrofit providers, calls the injected constructor with them, then runs the
 * members injector on the new instance before returning it. create() is the static entry point
 * that wires the four dependencies into a factory.
 */
package com.evvitor.niuniu.weibo.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class BlogSinglePresent_Factory implements Factory<BlogSinglePresent> {
  private final MembersInjector<BlogSinglePresent> blogSinglePresentMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  public BlogSinglePresent_Factory(
      MembersInjector<BlogSinglePresent> blogSinglePresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert blogSinglePresentMembersInjector != null;
    this.blogSinglePresentMembersInjector = blogSinglePresentMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BlogSinglePresent get() {
    // Constructor injection happens first, so member injection always works on a fully constructed
    // presenter.
    return MembersInjectors.injectMembers(
        blogSinglePresentMembersInjector,
        new BlogSinglePresent(
            activityProvider.get(), okHttpClientProvider.get(), retrofitProvider.get()));
  }

  public static Factory<BlogSinglePresent> create(
      MembersInjector<BlogSinglePresent> blogSinglePresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    return new BlogSinglePresent_Factory(
        blogSinglePresentMembersInjector, activityProvider, okHttpClientProvider, retrofitProvider);
  }
}
