/*
 * Supplies ChangePhotoActivity's presenter during injection. create wraps a Provider of
 * PersonInfoPresent, and injectMembers hands it to the base activity's injector, which sets
 * mPresenter.
 */
package com.evvitor.niuniu.mine.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.mine.present.PersonInfoPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePhotoActivity_MembersInjector implements MembersInjector<ChangePhotoActivity> {
  private final Provider<PersonInfoPresent> mPresenterProvider;

  public ChangePhotoActivity_MembersInjector(Provider<PersonInfoPresent> mPresenterProvider) {
    // The assert runs only when assertions are enabled, so it is not a guaranteed runtime check.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangePhotoActivity> create(
      Provider<PersonInfoPresent> mPresenterProvider) {
    return new ChangePhotoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePhotoActivity instance) {
    // A null activity is rejected with an explicit message before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
