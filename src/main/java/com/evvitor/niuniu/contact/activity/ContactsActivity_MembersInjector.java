/*
 * Supplies ContactsActivity with its FriendInfoPresent. The provider is fixed when the injector is
 * built, either directly or through create. Each injectMembers call checks the activity for null
 * and then delegates to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evvitor.niuniu.contact.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.contact.present.FriendInfoPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsActivity_MembersInjector implements MembersInjector<ContactsActivity> {
  private final Provider<FriendInfoPresent> mPresenterProvider;

  public ContactsActivity_MembersInjector(Provider<FriendInfoPresent> mPresenterProvider) {
    // This check is skipped unless JVM assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactsActivity> create(
      Provider<FriendInfoPresent> mPresenterProvider) {
    return new ContactsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
