/*
 * Dagger members injector for WeiboSonFragment. It keeps a WeiBoPresent provider. On injectMembers
 * it rejects a null fragment with NullPointerException, then hands the fragment and provider to
 * the base fragment's presenter injection.
 */
package com.evvitor.niuniu.weibo.fragment;

import com.evvitor.niuniu.base.BaseFragment_MembersInjector;
import com.evvitor.niuniu.weibo.present.WeiBoPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeiboSonFragment_MembersInjector
        implements MembersInjector<WeiboSonFragment> {
    private final Provider<WeiBoPresent> mPresenterProvider;

    public WeiboSonFragment_MembersInjector(Provider<WeiBoPresent> mPresenterProvider) {
        // Checked only when JVM assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WeiboSonFragment> create(
            Provider<WeiBoPresent> mPresenterProvider) {
        // Static factory, equivalent to calling the constructor.
        return new WeiboSonFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WeiboSonFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
