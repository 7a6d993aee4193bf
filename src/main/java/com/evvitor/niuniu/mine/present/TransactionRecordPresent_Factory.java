package com.evvitor.niuniu.mine.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies TransactionRecordPresent instances for Dagger by constructing one from the provided
 * Activity, OkHttpClient and Retrofit. It passes the new object through its members injector
 * before handing it out.
 */
public final class TransactionRecordPresent_Factory implements Factory<TransactionRecordPresent> {
  private final MembersInjector<TransactionRecordPresent> transactionRecordPresentMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  public TransactionRecordPresent_Factory(
      MembersInjector<TransactionRecordPresent> transactionRecordPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    // The asserts are checked only with JVM assertions enabled; without them a null provider is
    // kept and fails only when get() calls it.
    assert transactionRecordPresentMembersInjector != null;
    this.transactionRecordPresentMembersInjector = transactionRecordPresentMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransactionRecordPresent get() {
    // Every call asks each provider afresh and builds a new presenter, then applies members
    // injection to it before returning it.
    return MembersInjectors.injectMembers(
        transactionRecordPresentMembersInjector,
        new TransactionRecordPresent(
            activityProvider.get(), okHttpClientProvider.get(), retrofitProvider.get()));
  }

  /**
   * Static shortcut with the same effect as the constructor.
   */
  public static Factory<TransactionRecordPresent> create(
      MembersInjector<TransactionRecordPresent> transactionRecordPresentMembersInjector,
      Provider<Activity> activityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider) {
    return new TransactionRecordPresent_Factory(
        transactionRecordPresentMembersInjector,
        activityProvider,
        okHttpClientProvider,
        retrofitProvider);
  }
}
