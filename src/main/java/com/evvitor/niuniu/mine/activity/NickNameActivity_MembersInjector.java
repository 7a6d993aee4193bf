/*
 * Injects NickNameActivity's presenter, a PersonInfoPresent, by passing its Provider to
 * BaseActivity_MembersInjector, which sets the field declared in BaseActivity. create wraps the
 * given provider in a new injector. injectMembers throws NullPointerException for a null activity
 * before any injection.
 */
package com.evvitor.niuniu.mine.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.mine.present.PersonInfoPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NickNameActivity_MembersInjector implements MembersInjector<NickNameActivity> {
  private final Provider<PersonInfoPresent> mPresenterProvider;

  public NickNameActivity_MembersInjector(Provider<PersonInfoPresent> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NickNameActivity> create(
      Provider<PersonInfoPresent> mPresenterProvider) {
    return new NickNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NickNameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
