/*
 * Supplies the presenter to a PolicyActivity. It keeps a Provider of MainPresent and, on each
 * injectMembers call, hands it to the base-activity injector, which fills the inherited presenter
 * field.
 */
package com.evvitor.niuniu.mine.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.ui.present.MainPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PolicyActivity_MembersInjector implements MembersInjector<PolicyActivity> {
  private final Provider<MainPresent> mPresenterProvider;

  public PolicyActivity_MembersInjector(Provider<MainPresent> mPresenterProvider) {
    // The assert checks only when assertions are enabled. Otherwise a null provider is stored as
    // is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PolicyActivity> create(
      Provider<MainPresent> mPresenterProvider) {
    return new PolicyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PolicyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
