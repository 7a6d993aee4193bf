/*
 * Dagger factory for ConnectSearchPresent. get() pulls an Activity, an OkHttpClient and a Retrofit
 * from their providers, calls the presenter's constructor with them, then passes the new object
 * through the members injector. The static create builds the factory from the same four arguments.
 */
package com.evvitor.niuniu.contact.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ConnectSearchPresent_Factory
  implements Factory<ConnectSearchPresent>
{
  private final MembersInjector<ConnectSearchPresent> connectSearchPresentMembersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Retrofit> retrofitProvider;

  public ConnectSearchPresent_Factory(MembersInjector<ConnectSearchPresent> connectSearchPresentMembersInjector, Provider<Activity> activityProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider)
  {
    // These null checks are Java assert statements, which run only when assertions are enabled.
    assert (connectSearchPresentMembersInjector != null);
    this.connectSearchPresentMembersInjector = connectSearchPresentMembersInjector;
    assert (activityProvider != null);
    this.activityProvider = activityProvider;
    assert (okHttpClientProvider != null);
    this.okHttpClientProvider = okHttpClientProvider;
    assert (retrofitProvider != null);
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConnectSearchPresent get()
  {
    // Each call builds a new presenter; nothing is cached here.
    return MembersInjectors.injectMembers(this.connectSearchPresentMembersInjector, new ConnectSearchPresent(this.activityProvider.get(), this.okHttpClientProvider.get(), this.retrofitProvider.get()));
  }

  public static Factory<ConnectSearchPresent> create(MembersInjector<ConnectSearchPresent> membersInjector, Provider<Activity> activityProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider)
  {
    return new ConnectSearchPresent_Factory(membersInjector, activityProvider, okHttpClientProvider, retrofitProvider);
  }
}
