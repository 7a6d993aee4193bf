/*
 * Injects PersonInfoActivity's presenter, a PersonInfoPresent, by passing its Provider to
 * BaseActivity_MembersInjector, which sets the field declared in BaseActivity. create wraps the
 * provider in a new injector. injectMembers throws NullPointerException for a null activity before
 * any injection.
 */
package com.evvitor.niuniu.mine.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.mine.present.PersonInfoPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonInfoActivity_MembersInjector implements MembersInjector<PersonInfoActivity> {
  private final Provider<PersonInfoPresent> mPresenterProvider;

  public PersonInfoActivity_MembersInjector(Provider<PersonInfoPresent> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonInfoActivity> create(
      Provider<PersonInfoPresent> mPresenterProvider) {
    return new PersonInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
