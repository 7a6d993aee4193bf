/*
 * Injects a TransactionRecordPresent into a TransactionRecordActivity. The provider is stored at
 * construction, and each injectMembers call passes it with the activity to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evvitor.niuniu.mine.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.mine.present.TransactionRecordPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionRecordActivity_MembersInjector implements MembersInjector<TransactionRecordActivity> {
    private final Provider<TransactionRecordPresent> mPresenterProvider;

    public TransactionRecordActivity_MembersInjector(Provider<TransactionRecordPresent> mPresenterProvider) {
        // Java assert only runs when assertions are enabled, so without them a null provider is
        // not caught here.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TransactionRecordActivity> create(Provider<TransactionRecordPresent> mPresenterProvider) {
        return new TransactionRecordActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TransactionRecordActivity instance) {
        // A null activity is rejected with NullPointerException before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
        }
    }
}
