/*
 * Lets Dagger fill a ConnectSearchActivity: create wraps the presenter Provider, and each
 * injectMembers call forwards that Provider to BaseActivity_MembersInjector.injectMPresenter for
 * the inherited presenter field.
 */
package com.evvitor.niuniu.contact.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.contact.present.ConnectSearchPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the presenter into a ConnectSearchActivity from the given Provider, through the BaseActivity
 * injection step.
 */
public final class ConnectSearchActivity_MembersInjector implements MembersInjector<ConnectSearchActivity> {
  /**
   * Fixed at construction and shared by every activity this injector fills.
   */
  private final Provider<ConnectSearchPresent> mPresenterProvider;

  public ConnectSearchActivity_MembersInjector(Provider<ConnectSearchPresent> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConnectSearchActivity> create(Provider<ConnectSearchPresent> mPresenterProvider) {  
      return new ConnectSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectSearchActivity instance) {  
    // Rejecting null up front means a null activity never reaches the BaseActivity step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
