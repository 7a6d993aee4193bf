/*
 * Injects a MainPresent presenter into the search-detail activity by passing the stored provider
 * to the base-activity helper, which owns the presenter field. create wraps the constructor, and
 * injectMembers rejects a null activity first.
 */
package com.evvitor.niuniu.contact.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.ui.present.MainPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreSearchDetailActivity_MembersInjector implements MembersInjector<MoreSearchDetailActivity> {
  private final Provider<MainPresent> mPresenterProvider;

  public MoreSearchDetailActivity_MembersInjector(Provider<MainPresent> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoreSearchDetailActivity> create(Provider<MainPresent> mPresenterProvider) {
    return new MoreSearchDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoreSearchDetailActivity instance) {
    // The null check runs before delegation, so the helper only ever sees a real activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is the only injection step; the activity declares no injectable fields of its own.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
