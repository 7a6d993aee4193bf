/*
 * Fills a ForgetPassActivity's presenter from a RegisterPresent provider, not a type of its own,
 * by passing both to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evvitor.niuniu.ui.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.ui.present.RegisterPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPassActivity_MembersInjector implements MembersInjector<ForgetPassActivity> {
  private final Provider<RegisterPresent> mPresenterProvider;

  public ForgetPassActivity_MembersInjector(Provider<RegisterPresent> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory returning a new injector around the given provider.
   */
  public static MembersInjector<ForgetPassActivity> create(Provider<RegisterPresent> mPresenterProvider) {
      return new ForgetPassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPassActivity instance) {
    // A null activity is rejected here, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
