/*
 * ButterKnife entry point for NewFriendActivity that returns a new NewFriendActivity_ViewBinding
 * as the Unbinder.
 */
package com.evvitor.niuniu.contact.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewFriendActivity_ViewBinder
        implements ViewBinder<NewFriendActivity> {
    @Override
    public Unbinder bind(Finder finder, NewFriendActivity target, Object source) {
        return new NewFriendActivity_ViewBinding<>(target, finder, source);
    }
}
