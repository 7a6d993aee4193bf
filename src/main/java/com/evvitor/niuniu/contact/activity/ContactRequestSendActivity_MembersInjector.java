/*
 * Injects dependencies into a ContactRequestSendActivity. The injector keeps the FriendInfoPresent
 * provider it was built with. injectMembers rejects a null activity, then passes the activity and
 * that provider to BaseActivity_MembersInjector.injectMPresenter, which handles presenter
 * injection.
 */
package com.evvitor.niuniu.contact.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.contact.present.FriendInfoPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactRequestSendActivity_MembersInjector implements MembersInjector<ContactRequestSendActivity> {
  private final Provider<FriendInfoPresent> mPresenterProvider;

  public ContactRequestSendActivity_MembersInjector(Provider<FriendInfoPresent> mPresenterProvider) {
    // The assert runs only when JVM assertions are enabled; otherwise a null provider is stored
    // without a check.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactRequestSendActivity> create(
      Provider<FriendInfoPresent> mPresenterProvider) {
    return new ContactRequestSendActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactRequestSendActivity instance) {
    // A null activity fails at once with a NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
