/*
 * Supplies BindPayActivity's presenter during injection. create wraps a Provider of
 * RedEnvelopesPresent, and injectMembers passes it to the base activity's injector, which sets
 * mPresenter.
 */
package com.evvitor.niuniu.mine.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.message.present.RedEnvelopesPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPayActivity_MembersInjector implements MembersInjector<BindPayActivity> {
  private final Provider<RedEnvelopesPresent> mPresenterProvider;

  public BindPayActivity_MembersInjector(Provider<RedEnvelopesPresent> mPresenterProvider) {
    // The assert runs only when assertions are enabled, so it is not a guaranteed runtime check.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindPayActivity> create(
      Provider<RedEnvelopesPresent> mPresenterProvider) {
    return new BindPayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindPayActivity instance) {
    // A null activity is rejected with an explicit message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
