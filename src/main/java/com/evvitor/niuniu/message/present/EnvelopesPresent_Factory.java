/*
 * Builds EnvelopesPresent instances for Dagger: each get call pulls an Activity, OkHttpClient and
 * Retrofit from the providers, constructs a new presenter and passes it through the members
 * injector. The static create method wires the four dependencies into a factory.
 */
package com.evvitor.niuniu.message.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class EnvelopesPresent_Factory implements Factory<EnvelopesPresent> {
	private final MembersInjector<EnvelopesPresent> envelopesPresentMembersInjector;
	private final Provider<Activity> activityProvider;
	private final Provider<OkHttpClient> okHttpClientProvider;
	private final Provider<Retrofit> retrofitProvider;

	public EnvelopesPresent_Factory(MembersInjector<EnvelopesPresent> envelopesPresentMembersInjector, Provider<Activity> activityProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider) {
		// These asserts reject null only when Java assertions are enabled; otherwise a null is
		// stored and fails later in get.
		assert envelopesPresentMembersInjector != null;
		this.envelopesPresentMembersInjector = envelopesPresentMembersInjector;
		assert activityProvider != null;
		this.activityProvider = activityProvider;
		assert okHttpClientProvider != null;
		this.okHttpClientProvider = okHttpClientProvider;
		assert retrofitProvider != null;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public EnvelopesPresent get() {
		// No instance is cached, so every call yields a new presenter built from freshly provided
		// arguments.
		return MembersInjectors.injectMembers(envelopesPresentMembersInjector, new EnvelopesPresent(activityProvider.get(), okHttpClientProvider.get(), retrofitProvider.get()));
	}

	public static Factory<EnvelopesPresent> create(MembersInjector<EnvelopesPresent> envelopesPresentMembersInjector, Provider<Activity> activityProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider) {
		return new EnvelopesPresent_Factory(envelopesPresentMembersInjector, activityProvider, okHttpClientProvider, retrofitProvider);
	}
}
