/*
 * Dagger members injector for SetNickNameActivity: it keeps a Provider of RegisterPresent and, on
 * injectMembers, passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter, which fills the presenter field declared on
 * BaseActivity. The static create method only wraps the constructor.
 */
package com.evvitor.niuniu.ui.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.ui.present.RegisterPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetNickNameActivity_MembersInjector implements MembersInjector<SetNickNameActivity> {
  private final Provider<RegisterPresent> mPresenterProvider;

  public SetNickNameActivity_MembersInjector(Provider<RegisterPresent> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetNickNameActivity> create(
      Provider<RegisterPresent> mPresenterProvider) {
    return new SetNickNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetNickNameActivity instance) {
    // A null activity fails at once with NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
