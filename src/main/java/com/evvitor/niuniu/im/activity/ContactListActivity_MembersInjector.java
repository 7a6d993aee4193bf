/*
 * Fills the presenter field of a ContactListActivity from a provider. The constructor and create
 * only store that provider. injectMembers rejects a null activity with a NullPointerException and
 * otherwise hands the activity and provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evvitor.niuniu.im.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.contact.present.ConnectingPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactListActivity_MembersInjector
        implements MembersInjector<ContactListActivity> {
  private final Provider<ConnectingPresent> mPresenterProvider;

  public ContactListActivity_MembersInjector(Provider<ConnectingPresent> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactListActivity> create(
      Provider<ConnectingPresent> mPresenterProvider) {
    return new ContactListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed on unchanged; this class never calls get on it itself.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
