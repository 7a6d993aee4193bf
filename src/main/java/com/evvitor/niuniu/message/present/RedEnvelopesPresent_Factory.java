/*
 * Supplies RedEnvelopesPresent to the injector. Each get call builds a new presenter from the
 * current Activity, OkHttpClient and Retrofit providers. It then runs the members injector on that
 * presenter to fill any injected fields and returns it.
 */
package com.evvitor.niuniu.message.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RedEnvelopesPresent_Factory implements Factory<RedEnvelopesPresent> {
  private final MembersInjector<RedEnvelopesPresent> redEnvelopesPresentMembersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Retrofit> retrofitProvider;

  public RedEnvelopesPresent_Factory(
      MembersInjector<RedEnvelopesPresent> redEnvelopesPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is stored
    // unchanged.
    assert redEnvelopesPresentMembersInjector != null;
    this.redEnvelopesPresentMembersInjector = redEnvelopesPresentMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RedEnvelopesPresent get() {
    // The constructor runs first, so members injection sees a presenter whose MineApi is already
    // built.
    return MembersInjectors.injectMembers(
        redEnvelopesPresentMembersInjector,
        new RedEnvelopesPresent(
            activityProvider.get(), okHttpClientProvider.get(), retrofitProvider.get()));
  }

  /**
   * Static entry point that only wraps the four arguments in a new factory; no presenter is built
   * until get is called.
   */
  public static Factory<RedEnvelopesPresent> create(
      MembersInjector<RedEnvelopesPresent> redEnvelopesPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    return new RedEnvelopesPresent_Factory(
        redEnvelopesPresentMembersInjector, activityProvider, okHttpClientProvider, retrofitProvider);
  }
}
