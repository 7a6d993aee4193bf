/*
 * Injects the presenter into a RedPacketDetailActivity. The Provider given at creation is kept,
 * and injectMembers passes the activity and that provider on to the base-activity injector.
 */
package com.evvitor.niuniu.im.activity.redpacket;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.message.present.RedEnvelopesPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPacketDetailActivity_MembersInjector implements MembersInjector<RedPacketDetailActivity> {
  private final Provider<RedEnvelopesPresent> mPresenterProvider;

  public RedPacketDetailActivity_MembersInjector(Provider<RedEnvelopesPresent> mPresenterProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider is accepted
    // here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RedPacketDetailActivity> create(Provider<RedEnvelopesPresent> mPresenterProvider) {
    return new RedPacketDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RedPacketDetailActivity instance) {
    // A null activity is rejected with an explicit message before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
