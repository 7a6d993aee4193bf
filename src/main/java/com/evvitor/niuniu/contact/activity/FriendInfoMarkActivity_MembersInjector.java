/*
 * Injects the remark-editing presenter into its activity by passing the stored provider to the
 * base-activity helper, which owns the presenter field. create builds the injector, and
 * injectMembers refuses a null activity.
 */
package com.evvitor.niuniu.contact.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.contact.present.FriendInfoMarkPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendInfoMarkActivity_MembersInjector implements MembersInjector<FriendInfoMarkActivity> {
  private final Provider<FriendInfoMarkPresent> mPresenterProvider;

  public FriendInfoMarkActivity_MembersInjector(Provider<FriendInfoMarkPresent> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FriendInfoMarkActivity> create(Provider<FriendInfoMarkPresent> mPresenterProvider) {
    return new FriendInfoMarkActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FriendInfoMarkActivity instance) {
    // This throws before delegating, so the base helper never receives a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helper, not this class, decides how the provider's value is placed into the presenter
    // field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
