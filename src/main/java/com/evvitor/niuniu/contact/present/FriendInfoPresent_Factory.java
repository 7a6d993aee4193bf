/*
 * Dagger factory that produces FriendInfoPresent objects. It keeps a members injector and
 * providers for an Activity, an OkHttpClient and a Retrofit. Each get() reads all three providers,
 * builds a new presenter from them, and passes it through the members injector before returning
 * it. create() is a static shortcut to the constructor.
 */
package com.evvitor.niuniu.contact.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class FriendInfoPresent_Factory implements Factory<FriendInfoPresent> {
    private final MembersInjector<FriendInfoPresent> friendInfoPresentMembersInjector;
    private final Provider<Activity> activityProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Retrofit> retrofitProvider;

    public FriendInfoPresent_Factory(MembersInjector<FriendInfoPresent> friendInfoPresentMembersInjector, Provider<Activity> activityProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider) {
        // These null checks run only when assertions are enabled. Otherwise the fields may hold
        // null until get() uses them.
        assert friendInfoPresentMembersInjector != null;
        this.friendInfoPresentMembersInjector = friendInfoPresentMembersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FriendInfoPresent get() {
        // Every call builds a new object and injects its members. Dagger's injectMembers returns
        // that same instance.
        return MembersInjectors.injectMembers(friendInfoPresentMembersInjector, new FriendInfoPresent(activityProvider.get(), okHttpClientProvider.get(), retrofitProvider.get()));
    }

    public static Factory<FriendInfoPresent> create(MembersInjector<FriendInfoPresent> friendInfoPresentMembersInjector, Provider<Activity> activityProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider) {
        return new FriendInfoPresent_Factory(friendInfoPresentMembersInjector, activityProvider, okHttpClientProvider, retrofitProvider);
    }
}
