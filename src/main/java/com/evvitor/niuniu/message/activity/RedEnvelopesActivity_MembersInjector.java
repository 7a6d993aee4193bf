/*
 * Fills an activity's presenter from a Provider: the constructor or create keeps the provider, and
 * each injectMembers call passes the activity and that same provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evvitor.niuniu.message.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.message.present.RedEnvelopesPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the RedEnvelopesActivity presenter through BaseActivity_MembersInjector. Only the presenter
 * field declared on BaseActivity is set here.
 */
public final class RedEnvelopesActivity_MembersInjector implements MembersInjector<RedEnvelopesActivity> {
  /**
   * One provider serves every activity this injector handles.
   */
  private final Provider<RedEnvelopesPresent> mPresenterProvider;

  public RedEnvelopesActivity_MembersInjector(Provider<RedEnvelopesPresent> mPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RedEnvelopesActivity> create(Provider<RedEnvelopesPresent> mPresenterProvider) {
    return new RedEnvelopesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RedEnvelopesActivity instance) {
    // A null activity fails here with a NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
