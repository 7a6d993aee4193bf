/*
 * Injects the presenter into an UncultivatedActivity. The provider given to create or to the
 * constructor is handed to the base activity's presenter injector for each instance.
 */
package com.evvitor.niuniu.contact.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.contact.present.NewFriendPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UncultivatedActivity_MembersInjector implements MembersInjector<UncultivatedActivity> {
  private final Provider<NewFriendPresent> mPresenterProvider;

  public UncultivatedActivity_MembersInjector(Provider<NewFriendPresent> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UncultivatedActivity> create(
      Provider<NewFriendPresent> mPresenterProvider) {
    return new UncultivatedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UncultivatedActivity instance) {
    // A null instance is rejected with an explicit exception before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
