/*
 * Injects the presenter into a friend-circle activity by passing this injector's presenter
 * provider to the shared base-activity injection helper. The provider is fixed when the injector
 * is built, and create is only a factory for that constructor.
 */
package com.evvitor.niuniu.contact.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.contact.present.ConnectAddFriendPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendCircleActivity_MembersInjector implements MembersInjector<FriendCircleActivity> {
  private final Provider<ConnectAddFriendPresent> mPresenterProvider;

  public FriendCircleActivity_MembersInjector(Provider<ConnectAddFriendPresent> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FriendCircleActivity> create(Provider<ConnectAddFriendPresent> mPresenterProvider) {
    return new FriendCircleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FriendCircleActivity instance) {
    // A null activity is rejected here, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is declared on the base activity, so the base helper assigns it instead
    // of this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
