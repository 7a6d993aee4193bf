/*
 * Supplies a TransferAccountsDetailActivity with its presenter through Dagger member injection. A
 * component builds the injector with create and a WalletPresent provider, then calls injectMembers
 * for each activity, which passes the provider to the base activity's injection routine, where the
 * presenter field is set.
 */
package com.evvitor.niuniu.im.activity.redpacket;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.mine.present.WalletPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferAccountsDetailActivity_MembersInjector
    implements MembersInjector<TransferAccountsDetailActivity> {
  private final Provider<WalletPresent> mPresenterProvider;

  public TransferAccountsDetailActivity_MembersInjector(
      Provider<WalletPresent> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TransferAccountsDetailActivity> create(
      Provider<WalletPresent> mPresenterProvider) {
    return new TransferAccountsDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TransferAccountsDetailActivity instance) {
    // A null instance is refused with an exception before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
