/*
 * Dagger factory for FriendInfoMarkPresent. It stores a members injector plus providers for the
 * Activity, OkHttpClient and Retrofit. On each get() it pulls one value from each provider, calls
 * the presenter's constructor with them, and passes the new object through the members injector
 * before returning it. The static create method only forwards to the constructor.
 */
package com.evvitor.niuniu.contact.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class FriendInfoMarkPresent_Factory implements Factory<FriendInfoMarkPresent> {
    private final MembersInjector<FriendInfoMarkPresent> friendInfoMarkPresentMembersInjector;
    private final Provider<Activity> activityProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Retrofit> retrofitProvider;

    public FriendInfoMarkPresent_Factory(MembersInjector<FriendInfoMarkPresent> friendInfoMarkPresentMembersInjector, Provider<Activity> activityProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider) {
        // The asserts check for null only when assertions are enabled at runtime. With them off, a
        // null argument is kept and surfaces as an exception on the first get().
        assert friendInfoMarkPresentMembersInjector != null;
        this.friendInfoMarkPresentMembersInjector = friendInfoMarkPresentMembersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FriendInfoMarkPresent get() {
        // A fresh presenter is made on every call, so any sharing of instances is left to whatever
        // wraps this factory.
        return MembersInjectors.injectMembers(friendInfoMarkPresentMembersInjector, new FriendInfoMarkPresent(activityProvider.get(), okHttpClientProvider.get(), retrofitProvider.get()));
    }

    public static Factory<FriendInfoMarkPresent> create(MembersInjector<FriendInfoMarkPresent> friendInfoMarkPresentMembersInjector, Provider<Activity> activityProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider) {
        return new FriendInfoMarkPresent_Factory(friendInfoMarkPresentMembersInjector, activityProvider, okHttpClientProvider, retrofitProvider);
    }
}
