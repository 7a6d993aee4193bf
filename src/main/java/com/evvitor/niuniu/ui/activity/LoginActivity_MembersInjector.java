/*
 * Fills a LoginActivity's presenter from a LoginPresent provider by passing both to
 * BaseActivity_MembersInjector.injectMPresenter; LoginActivity's Dagger component uses this
 * through inject(this).
 */
package com.evvitor.niuniu.ui.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.ui.present.LoginPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresent> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresent> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory returning a new injector around the given provider.
   */
  public static MembersInjector<LoginActivity> create(Provider<LoginPresent> mPresenterProvider) {
      return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity is rejected here, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
