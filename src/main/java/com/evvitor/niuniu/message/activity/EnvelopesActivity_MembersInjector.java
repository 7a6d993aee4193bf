/*
 * Dagger MembersInjector for EnvelopesActivity: it keeps the presenter provider given at
 * construction, and injectMembers delegates to BaseActivity_MembersInjector to fill the activity's
 * mPresenter.
 */
package com.evvitor.niuniu.message.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.message.present.EnvelopesPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnvelopesActivity_MembersInjector implements MembersInjector<EnvelopesActivity> {
  private final Provider<EnvelopesPresent> mPresenterProvider;

  public EnvelopesActivity_MembersInjector(Provider<EnvelopesPresent> mPresenterProvider) {
    // The assert only runs when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EnvelopesActivity> create(
      Provider<EnvelopesPresent> mPresenterProvider) {
    return new EnvelopesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EnvelopesActivity instance) {
    // A null activity fails loudly rather than being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
