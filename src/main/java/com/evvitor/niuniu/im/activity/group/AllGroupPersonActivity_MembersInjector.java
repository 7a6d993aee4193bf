/*
 * Puts the GroupDetailPresent presenter into an AllGroupPersonActivity through Dagger's
 * MembersInjector interface. It keeps the Provider given at construction and hands the field
 * assignment to BaseActivity_MembersInjector. A null activity is rejected with a
 * NullPointerException.
 */
package com.evvitor.niuniu.im.activity.group;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.im.present.GroupDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllGroupPersonActivity_MembersInjector implements MembersInjector<AllGroupPersonActivity> {
  private final Provider<GroupDetailPresent> mPresenterProvider;

  public AllGroupPersonActivity_MembersInjector(Provider<GroupDetailPresent> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllGroupPersonActivity> create(
      Provider<GroupDetailPresent> mPresenterProvider) {
    return new AllGroupPersonActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllGroupPersonActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider itself is passed on, not a presenter instance, so the base injector gets the
    // presenter from it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
