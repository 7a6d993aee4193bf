/*
 * Injects a WalletPresent into a WalletActivity. The constructor keeps the provider, and
 * injectMembers rejects a null activity and otherwise hands the activity and provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evvitor.niuniu.mine.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.mine.present.WalletPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletActivity_MembersInjector implements MembersInjector<WalletActivity> {
    private final Provider<WalletPresent> mPresenterProvider;

    public WalletActivity_MembersInjector(Provider<WalletPresent> mPresenterProvider) {
        // Active only when Java assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<WalletActivity> create(Provider<WalletPresent> mPresenterProvider) {
        return new WalletActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WalletActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
        }
    }
}
