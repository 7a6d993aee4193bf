/*
 * Gives a TalkFragment its MainPresent presenter as a Dagger MembersInjector. The provider is
 * fixed at construction, and injectMembers passes it to BaseFragment_MembersInjector, which sets
 * the presenter on the instance.
 */
package com.evvitor.niuniu.message;

import com.evvitor.niuniu.base.BaseFragment_MembersInjector;
import com.evvitor.niuniu.ui.present.MainPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TalkFragment_MembersInjector implements MembersInjector<TalkFragment> {
    private final Provider<MainPresent> mPresenterProvider;

    public TalkFragment_MembersInjector(Provider<MainPresent> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TalkFragment> create(Provider<MainPresent> mPresenterProvider) {
        return new TalkFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TalkFragment instance) {
        // A null target is rejected here, before the base injector is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
