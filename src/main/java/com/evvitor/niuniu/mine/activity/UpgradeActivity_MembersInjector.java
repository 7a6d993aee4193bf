/*
 * Injects a MainPresent into an UpgradeActivity by passing its stored provider and the activity to
 * BaseActivity_MembersInjector.injectMPresenter on each injectMembers call; a null activity is
 * rejected first.
 */
package com.evvitor.niuniu.mine.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.ui.present.MainPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradeActivity_MembersInjector implements MembersInjector<UpgradeActivity> {
    private final Provider<MainPresent> mPresenterProvider;

    public UpgradeActivity_MembersInjector(Provider<MainPresent> mPresenterProvider) {
        // Checked only when Java assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that does the same as calling the constructor.
     */
    public static MembersInjector<UpgradeActivity> create(Provider<MainPresent> mPresenterProvider) {
        return new UpgradeActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(UpgradeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
        }
    }
}
