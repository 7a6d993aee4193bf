/*
 * Sets the presenter on a MsgSearchActivity from a Provider by handing both to
 * BaseActivity_MembersInjector, which injects the presenter field into the activity. create is a
 * static factory for the same constructor.
 */
package com.evvitor.niuniu.contact.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.contact.present.ConnectSearchPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgSearchActivity_MembersInjector implements MembersInjector<MsgSearchActivity> {
  private final Provider<ConnectSearchPresent> mPresenterProvider;

  public MsgSearchActivity_MembersInjector(Provider<ConnectSearchPresent> mPresenterProvider) {

    // Only checked when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MsgSearchActivity> create(
      Provider<ConnectSearchPresent> mPresenterProvider) {
    return new MsgSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MsgSearchActivity instance) {
    // A null activity is rejected before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
