/*
 * Dagger Factory that builds a CommitPassPresent whenever get() is called. It keeps a members
 * injector and three providers; each get() takes an Activity, an OkHttpClient and a Retrofit from
 * the providers, runs the constructor, then lets the members injector set any injected fields
 * before returning the object.
 */
package com.evvitor.niuniu.ui.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class CommitPassPresent_Factory implements Factory<CommitPassPresent> {
  private final MembersInjector<CommitPassPresent> commitPassPresentMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  public CommitPassPresent_Factory(
      MembersInjector<CommitPassPresent> commitPassPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts only reject null when Java assertions are enabled; otherwise a null argument
    // shows up later as a failure inside get().
    assert commitPassPresentMembersInjector != null;
    this.commitPassPresentMembersInjector = commitPassPresentMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommitPassPresent get() {
    // Member injection runs after construction, so injected fields are still unset while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        commitPassPresentMembersInjector,
        new CommitPassPresent(
            activityProvider.get(), okHttpClientProvider.get(), retrofitProvider.get()));
  }

  /**
   * Does the same as the constructor; no scoping is added, so each get() returns a new presenter.
   */
  public static Factory<CommitPassPresent> create(
      MembersInjector<CommitPassPresent> commitPassPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    return new CommitPassPresent_Factory(
        commitPassPresentMembersInjector, activityProvider, okHttpClientProvider, retrofitProvider);
  }
}
