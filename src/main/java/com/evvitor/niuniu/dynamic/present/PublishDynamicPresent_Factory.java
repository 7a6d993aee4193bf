/*
 * Builds PublishDynamicPresent instances for Dagger: the three providers supply constructor
 * arguments and the members injector then fills any injectable fields on the new object.
 */
package com.evvitor.niuniu.dynamic.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PublishDynamicPresent_Factory implements Factory<PublishDynamicPresent> {
    private final MembersInjector<PublishDynamicPresent> publishDynamicPresentMembersInjector;

    private final Provider<Activity> activityProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Retrofit> retrofitProvider;

    public PublishDynamicPresent_Factory(MembersInjector<PublishDynamicPresent> publishDynamicPresentMembersInjector,
                                         Provider<Activity> mActivityProvider,
                                         Provider<OkHttpClient> mOkHttpClientProvider, Provider<Retrofit> mRetrofitProvider) {
        // Each assert checks that a dependency is non-null, but Java only evaluates it when
        // assertions are enabled, so by default a null is stored without complaint.
        assert publishDynamicPresentMembersInjector != null;
        this.publishDynamicPresentMembersInjector = publishDynamicPresentMembersInjector;
        assert mActivityProvider != null;
        this.activityProvider = mActivityProvider;
        assert mOkHttpClientProvider != null;
        this.okHttpClientProvider = mOkHttpClientProvider;
        assert mRetrofitProvider != null;
        this.retrofitProvider = mRetrofitProvider;
    }

    @Override
    public PublishDynamicPresent get() {
        // Every get call asks each provider again and constructs a fresh presenter; members are
        // injected only after the constructor has run, so the constructor cannot rely on injected
        // fields.
        return MembersInjectors.injectMembers(publishDynamicPresentMembersInjector, new PublishDynamicPresent(
                activityProvider.get(), okHttpClientProvider.get(), retrofitProvider.get()));
    }

    /**
     * Static entry point that only wraps the four arguments in a new factory.
     */
    public static Factory<PublishDynamicPresent> create(MembersInjector<PublishDynamicPresent> publishDynamicPresentMembersInjector,
                                                        Provider<Activity> mActivityProvider,
                                                        Provider<OkHttpClient> mOkHttpClientProvider, Provider<Retrofit> mRetrofitProvider) {
        return new PublishDynamicPresent_Factory(publishDynamicPresentMembersInjector, mActivityProvider,
                mOkHttpClientProvider, mRetrofitProvider);
    }
}
