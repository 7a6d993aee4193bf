/*
 * Supplies the presenter to a ReChangeActivity. It keeps a Provider of WalletPresent and, on each
 * injectMembers call, passes it to the base-activity injector, which fills the inherited presenter
 * field.
 */
package com.evvitor.niuniu.mine.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.mine.present.WalletPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReChangeActivity_MembersInjector implements MembersInjector<ReChangeActivity> {
  private final Provider<WalletPresent> mPresenterProvider;

  public ReChangeActivity_MembersInjector(Provider<WalletPresent> mPresenterProvider) {
    // The assert checks only when assertions are enabled. Otherwise a null provider is stored as
    // is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReChangeActivity> create(
      Provider<WalletPresent> mPresenterProvider) {
    return new ReChangeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReChangeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
