/*
 * Gives a CreateGroupChatActivity its GroupChatPresent presenter as a Dagger MembersInjector. The
 * provider is fixed at construction, either directly or through create, and injectMembers
 * delegates to BaseActivity_MembersInjector, which sets the presenter field on the instance.
 */
package com.evvitor.niuniu.message.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.im.present.GroupChatPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateGroupChatActivity_MembersInjector implements MembersInjector<CreateGroupChatActivity> {
    private final Provider<GroupChatPresent> mPresenterProvider;

    public CreateGroupChatActivity_MembersInjector(Provider<GroupChatPresent> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CreateGroupChatActivity> create(Provider<GroupChatPresent> mPresenterProvider) {
        return new CreateGroupChatActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CreateGroupChatActivity instance) {
        // A null target is rejected with a NullPointerException before delegation.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
