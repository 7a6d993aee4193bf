/*
 * Supplies ExpenditureActivity's presenter during injection. create wraps a Provider of
 * TransactionRecordPresent, and injectMembers hands it to the base activity's injector, which sets
 * mPresenter.
 */
package com.evvitor.niuniu.mine.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.mine.present.TransactionRecordPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpenditureActivity_MembersInjector implements MembersInjector<ExpenditureActivity> {
  private final Provider<TransactionRecordPresent> mPresenterProvider;

  public ExpenditureActivity_MembersInjector(Provider<TransactionRecordPresent> mPresenterProvider) {
    // The assert runs only when assertions are enabled, so it is not a guaranteed runtime check.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExpenditureActivity> create(
      Provider<TransactionRecordPresent> mPresenterProvider) {
    return new ExpenditureActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExpenditureActivity instance) {
    // A null activity is rejected with an explicit message before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
