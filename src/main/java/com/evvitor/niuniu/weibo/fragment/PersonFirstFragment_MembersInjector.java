/*
 * Dagger members injector that sets up the presenter of a PersonFirstFragment from a MainPresent
 * provider. The field write itself is delegated to the base fragment's injector. The provider is
 * stored once and handed over on every injectMembers call.
 */
package com.evvitor.niuniu.weibo.fragment;

import com.evvitor.niuniu.base.BaseFragment_MembersInjector;
import com.evvitor.niuniu.ui.present.MainPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonFirstFragment_MembersInjector
        implements MembersInjector<PersonFirstFragment> {
    private final Provider<MainPresent> mPresenterProvider;

    public PersonFirstFragment_MembersInjector(Provider<MainPresent> mPresenterProvider) {
        // This null check runs only when JVM assertions are enabled; otherwise a null provider is
        // stored as is.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PersonFirstFragment> create(
            Provider<MainPresent> mPresenterProvider) {
        return new PersonFirstFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PersonFirstFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
