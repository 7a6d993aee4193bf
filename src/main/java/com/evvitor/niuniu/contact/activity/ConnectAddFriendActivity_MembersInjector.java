/*
 * Fills the presenter of a ConnectAddFriendActivity for Dagger: create wraps the presenter
 * Provider, and injectMembers passes that Provider to the shared
 * BaseActivity_MembersInjector.injectMPresenter step for the inherited presenter field.
 */
package com.evvitor.niuniu.contact.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.contact.present.ConnectAddFriendPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the presenter into a ConnectAddFriendActivity from the Provider it was built with, using the
 * shared BaseActivity injection step.
 */
public final class ConnectAddFriendActivity_MembersInjector implements MembersInjector<ConnectAddFriendActivity> {
  /**
   * Set once in the constructor and handed on whole to the BaseActivity step on every injection.
   */
  private final Provider<ConnectAddFriendPresent> mPresenterProvider;

  public ConnectAddFriendActivity_MembersInjector(Provider<ConnectAddFriendPresent> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConnectAddFriendActivity> create(Provider<ConnectAddFriendPresent> mPresenterProvider) {  
      return new ConnectAddFriendActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectAddFriendActivity instance) {  
    // A null activity stops injection with a NullPointerException before the provider reaches the
    // BaseActivity step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
