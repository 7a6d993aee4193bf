/*
 * Fills an activity's presenter from a Provider: the constructor or create keeps the provider, and
 * each injectMembers call passes the activity and that same provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evvitor.niuniu.message.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.message.present.EnvelopesPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the ScanningActivity presenter through BaseActivity_MembersInjector. Only the presenter
 * field declared on BaseActivity is set here.
 */
public final class ScanningActivity_MembersInjector implements MembersInjector<ScanningActivity> {
  /**
   * One provider serves every activity this injector handles.
   */
  private final Provider<EnvelopesPresent> mPresenterProvider;

  public ScanningActivity_MembersInjector(Provider<EnvelopesPresent> mPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanningActivity> create(Provider<EnvelopesPresent> mPresenterProvider) {
    return new ScanningActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanningActivity instance) {
    // A null activity fails here with a NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
