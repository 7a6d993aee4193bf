/*
 * Butter Knife entry point for CreateGroupChatActivity. Each bind call returns a new
 * CreateGroupChatActivity_ViewBinding for the target and source, and that object serves as the
 * Unbinder.
 */
package com.evvitor.niuniu.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateGroupChatActivity_ViewBinder implements ViewBinder<CreateGroupChatActivity> {
    @Override
    public Unbinder bind(Finder finder, CreateGroupChatActivity target, Object source) {
        return new CreateGroupChatActivity_ViewBinding<>(target, finder, source);
    }
}
