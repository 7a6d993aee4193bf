/*
 * Builds ConnectingPresent instances for Dagger. It holds one members injector and three
 * providers. Each get() call pulls an Activity, an OkHttpClient and a Retrofit from those
 * providers, constructs a new presenter with them, runs the members injector on it, and returns
 * it. The static create method only wraps the constructor.
 */
package com.evvitor.niuniu.contact.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ConnectingPresent_Factory implements Factory<ConnectingPresent> {
    private final MembersInjector<ConnectingPresent> connectingPresentMembersInjector;
    private final Provider<Activity> activityProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Retrofit> retrofitProvider;

    public ConnectingPresent_Factory(MembersInjector<ConnectingPresent> connectingPresentMembersInjector, Provider<Activity> activityProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider) {
        // These asserts reject null only when the JVM runs with assertions enabled. Otherwise a
        // null provider is stored and fails later inside get().
        assert connectingPresentMembersInjector != null;
        this.connectingPresentMembersInjector = connectingPresentMembersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ConnectingPresent get() {
        // Nothing is cached, so every call yields a separate presenter. Constructor injection
        // comes first, then the members injector fills fields and methods on the new instance.
        return MembersInjectors.injectMembers(connectingPresentMembersInjector, new ConnectingPresent(activityProvider.get(), okHttpClientProvider.get(), retrofitProvider.get()));
    }

    public static Factory<ConnectingPresent> create(MembersInjector<ConnectingPresent> connectingPresentMembersInjector, Provider<Activity> activityProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider) {
        return new ConnectingPresent_Factory(connectingPresentMembersInjector, activityProvider, okHttpClientProvider, retrofitProvider);
    }
}
