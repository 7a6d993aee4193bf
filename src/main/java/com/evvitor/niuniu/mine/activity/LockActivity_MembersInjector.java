/*
 * Injects LockActivity's presenter field from a Provider of MainPresent. It hands the provider to
 * BaseActivity_MembersInjector, since that field is declared in BaseActivity. create wraps a
 * provider in a new injector, and injectMembers throws NullPointerException for a null activity
 * before injecting anything.
 */
package com.evvitor.niuniu.mine.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.ui.present.MainPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LockActivity_MembersInjector implements MembersInjector<LockActivity> {
  private final Provider<MainPresent> mPresenterProvider;

  public LockActivity_MembersInjector(Provider<MainPresent> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LockActivity> create(Provider<MainPresent> mPresenterProvider) {
    return new LockActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LockActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
