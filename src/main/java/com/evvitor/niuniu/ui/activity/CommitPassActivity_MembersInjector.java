/*
 * Fills a CommitPassActivity's presenter from a CommitPassPresent provider by passing both to
 * BaseActivity_MembersInjector.injectMPresenter, so the field is set on the shared base-class
 * member.
 */
package com.evvitor.niuniu.ui.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.ui.present.CommitPassPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommitPassActivity_MembersInjector implements MembersInjector<CommitPassActivity> {
  private final Provider<CommitPassPresent> mPresenterProvider;

  public CommitPassActivity_MembersInjector(Provider<CommitPassPresent> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory; each call wraps the given provider in a new injector.
   */
  public static MembersInjector<CommitPassActivity> create(Provider<CommitPassPresent> mPresenterProvider) {
      return new CommitPassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommitPassActivity instance) {
    // A null activity is rejected here, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
