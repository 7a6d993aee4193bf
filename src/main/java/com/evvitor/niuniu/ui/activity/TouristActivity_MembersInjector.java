/*
 * Dagger members injector for TouristActivity: it holds a Provider of MainPresent and, on
 * injectMembers, passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter to set the inherited presenter field. create only
 * wraps the constructor.
 */
package com.evvitor.niuniu.ui.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.ui.present.MainPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TouristActivity_MembersInjector implements MembersInjector<TouristActivity> {
  private final Provider<MainPresent> mPresenterProvider;

  public TouristActivity_MembersInjector(Provider<MainPresent> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TouristActivity> create(Provider<MainPresent> mPresenterProvider) {
    return new TouristActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TouristActivity instance) {
    // A null activity fails immediately with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
