/*
 * Injects a MainActivity by passing the MainPresent provider to
 * BaseActivity_MembersInjector.injectMPresenter. create and the constructor both just store the
 * provider for later injections.
 */
package com.evvitor.niuniu.ui.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.ui.present.MainPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresent> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresent> mPresenterProvider) {  
    // This check runs only when assertions are enabled. Otherwise a null provider is accepted and
    // fails later.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresent> mPresenterProvider) {  
      return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {  
    // A null activity is rejected before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
