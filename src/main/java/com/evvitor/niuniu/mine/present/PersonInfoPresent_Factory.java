/*
 * Builds PersonInfoPresent instances for Dagger. get() pulls an Activity, an OkHttpClient and a
 * Retrofit from their providers and calls the constructor. It then runs the members injector on
 * the new object before returning it.
 */
package com.evvitor.niuniu.mine.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PersonInfoPresent_Factory implements Factory<PersonInfoPresent> {
  private final MembersInjector<PersonInfoPresent> personInfoPresentMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  public PersonInfoPresent_Factory(
      MembersInjector<PersonInfoPresent> personInfoPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null argument is stored
    // as is and only shows up when get() uses it.
    assert personInfoPresentMembersInjector != null;
    this.personInfoPresentMembersInjector = personInfoPresentMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PersonInfoPresent get() {
    // Each call pulls from the providers again and constructs a new presenter, so the factory
    // itself keeps no instance.
    return MembersInjectors.injectMembers(
        personInfoPresentMembersInjector,
        new PersonInfoPresent(
            activityProvider.get(), okHttpClientProvider.get(), retrofitProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<PersonInfoPresent> create(
      MembersInjector<PersonInfoPresent> personInfoPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    return new PersonInfoPresent_Factory(
        personInfoPresentMembersInjector, activityProvider, okHttpClientProvider, retrofitProvider);
  }
}
