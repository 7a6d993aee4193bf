/*
 * Builds GroupChatPresent objects for dependency injection. Each get() pulls a fresh Activity,
 * OkHttpClient and Retrofit from its providers, constructs a new presenter with them and runs the
 * members injector on it before returning. The static create method only wraps the four arguments
 * in a new factory.
 */
package com.evvitor.niuniu.im.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class GroupChatPresent_Factory implements Factory<GroupChatPresent> {
    private final MembersInjector<GroupChatPresent> groupChatPresentMembersInjector;
    private final Provider<Activity> activityProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Retrofit> retrofitProvider;

    public GroupChatPresent_Factory(MembersInjector<GroupChatPresent> groupChatPresentMembersInjector, Provider<Activity> activityProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider) {
        // These null checks only run when JVM assertions are enabled.
        assert groupChatPresentMembersInjector != null;
        this.groupChatPresentMembersInjector = groupChatPresentMembersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GroupChatPresent get() {
        // Provider values are read on every call, so each get() yields a separate presenter rather
        // than a shared one.
        return MembersInjectors.injectMembers( groupChatPresentMembersInjector, new GroupChatPresent( activityProvider.get(), okHttpClientProvider.get(), retrofitProvider.get() ) );
    }

    public static Factory<GroupChatPresent> create(MembersInjector<GroupChatPresent> groupChatPresentMembersInjector, Provider<Activity> activityProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider) {
        return new GroupChatPresent_Factory( groupChatPresentMembersInjector, activityProvider, okHttpClientProvider, retrofitProvider );
    }
}
