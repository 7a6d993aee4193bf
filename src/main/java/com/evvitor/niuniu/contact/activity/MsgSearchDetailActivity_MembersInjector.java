/*
 * Dagger members injector for MsgSearchDetailActivity. It holds a MainPresent provider, and
 * injectMembers passes it to BaseActivity_MembersInjector to set the presenter field of the base
 * activity. A null instance throws before anything is set.
 */
package com.evvitor.niuniu.contact.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.ui.present.MainPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgSearchDetailActivity_MembersInjector
    implements MembersInjector<MsgSearchDetailActivity> {
  private final Provider<MainPresent> mPresenterProvider;

  public MsgSearchDetailActivity_MembersInjector(Provider<MainPresent> mPresenterProvider) {
    // A Java assert, checked only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MsgSearchDetailActivity> create(
      Provider<MainPresent> mPresenterProvider) {
    return new MsgSearchDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MsgSearchDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the base activity's presenter is injected; MsgSearchDetailActivity declares no injected
    // fields of its own.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
