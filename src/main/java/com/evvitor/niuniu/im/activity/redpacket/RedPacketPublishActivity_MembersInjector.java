/*
 * Supplies the presenter to a RedPacketPublishActivity for Dagger. create wraps a Provider of
 * WalletPresent, and injectMembers passes that provider to the base activity's injector, which
 * sets mPresenter.
 */
package com.evvitor.niuniu.im.activity.redpacket;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.mine.present.WalletPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPacketPublishActivity_MembersInjector
        implements MembersInjector<RedPacketPublishActivity> {
    private final Provider<WalletPresent> mPresenterProvider;

    public RedPacketPublishActivity_MembersInjector(Provider<WalletPresent> mPresenterProvider) {
        // This assert is checked only when Java assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<RedPacketPublishActivity> create(
            Provider<WalletPresent> mPresenterProvider) {
        return new RedPacketPublishActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(RedPacketPublishActivity instance) {
        // A null instance fails at once with a NullPointerException and a descriptive message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
