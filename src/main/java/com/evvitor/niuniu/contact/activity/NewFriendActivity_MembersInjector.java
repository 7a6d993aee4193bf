/*
 * Dagger members injector for NewFriendActivity. It holds a NewFriendPresent provider and sets the
 * base activity's presenter through BaseActivity_MembersInjector, throwing first if the instance
 * is null.
 */
package com.evvitor.niuniu.contact.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.contact.present.NewFriendPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFriendActivity_MembersInjector implements MembersInjector<NewFriendActivity> {
  private final Provider<NewFriendPresent> mPresenterProvider;

  public NewFriendActivity_MembersInjector(Provider<NewFriendPresent> mPresenterProvider) {
    // Checked only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewFriendActivity> create(
      Provider<NewFriendPresent> mPresenterProvider) {
    return new NewFriendActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewFriendActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
