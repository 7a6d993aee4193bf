package com.evvitor.niuniu.contact.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.contact.present.ConnectAddFriendPresent;

import dagger.MembersInjector;

import jt.c_2;

/**
 * Puts the presenter into a ConnectAddFriendActivity from the c_2 it was built with, using the
 * shared BaseActivity injection step.
 */
public final class ConnectAddFriendActivity_MembersInjector implements MembersInjector<ConnectAddFriendActivity> {
  private final c_2<ConnectAddFriendPresent> mPresenterProvider;

  public ConnectAddFriendActivity_MembersInjector(c_2<ConnectAddFriendPresent> mPresenterProvider) {  
    // This check runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConnectAddFriendActivity> create(c_2<ConnectAddFriendPresent> mPresenterProvider) {  
      return new ConnectAddFriendActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectAddFriendActivity instance) {  
    // A null instance fails at once instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
