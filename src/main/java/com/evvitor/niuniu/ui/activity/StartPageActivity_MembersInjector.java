/*
 * Dagger members injector for StartPageActivity: it holds a Provider of MainPresent and, on
 * injectMembers, gives the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter to fill the inherited presenter field. create only
 * wraps the constructor.
 */
package com.evvitor.niuniu.ui.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.ui.present.MainPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartPageActivity_MembersInjector implements MembersInjector<StartPageActivity> {
  private final Provider<MainPresent> mPresenterProvider;

  public StartPageActivity_MembersInjector(Provider<MainPresent> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StartPageActivity> create(Provider<MainPresent> mPresenterProvider) {
    return new StartPageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StartPageActivity instance) {
    // A null activity fails immediately with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
