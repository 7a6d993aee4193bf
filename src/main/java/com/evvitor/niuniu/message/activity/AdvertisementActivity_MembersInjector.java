/*
 * Gives an AdvertisementActivity its MainPresent presenter as a Dagger MembersInjector. The
 * provider passed to the constructor or to create is stored once, and each injectMembers call
 * hands it to BaseActivity_MembersInjector, which sets the presenter on the instance.
 */
package com.evvitor.niuniu.message.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.ui.present.MainPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvertisementActivity_MembersInjector implements MembersInjector<AdvertisementActivity> {
    private final Provider<MainPresent> mPresenterProvider;

    public AdvertisementActivity_MembersInjector(Provider<MainPresent> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AdvertisementActivity> create(Provider<MainPresent> mPresenterProvider) {
        return new AdvertisementActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AdvertisementActivity instance) {
        // A null target is rejected with a NullPointerException before the base injector is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
