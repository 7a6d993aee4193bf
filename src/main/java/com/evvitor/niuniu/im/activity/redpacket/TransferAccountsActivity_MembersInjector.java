/*
 * Dagger members injector for TransferAccountsActivity. It holds a WalletPresent provider and, on
 * each injectMembers call, fills the presenter field through
 * BaseActivity_MembersInjector.injectMPresenter. A null instance is rejected with
 * NullPointerException before anything is injected.
 */
package com.evvitor.niuniu.im.activity.redpacket;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.mine.present.WalletPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferAccountsActivity_MembersInjector implements MembersInjector<TransferAccountsActivity> {
  private final Provider<WalletPresent> mPresenterProvider;

  public TransferAccountsActivity_MembersInjector(Provider<WalletPresent> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TransferAccountsActivity> create(
      Provider<WalletPresent> mPresenterProvider) {
    return new TransferAccountsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TransferAccountsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
