/*
 * Fills the presenter field of a ConnectingFragment. It holds a Provider of ConnectingPresent, and
 * injectMembers passes that provider to the BaseFragment injector, which sets mPresenter. A null
 * fragment raises NullPointerException. The constructor's null assert only runs when Java
 * assertions are enabled.
 */
package com.evvitor.niuniu.contact.fragment;

import com.evvitor.niuniu.base.BaseFragment_MembersInjector;
import com.evvitor.niuniu.contact.present.ConnectingPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectingFragment_MembersInjector implements MembersInjector<ConnectingFragment> {
  private final Provider<ConnectingPresent> mPresenterProvider;

  public ConnectingFragment_MembersInjector(Provider<ConnectingPresent> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConnectingFragment> create(Provider<ConnectingPresent> mPresenterProvider) {  
      return new ConnectingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectingFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
