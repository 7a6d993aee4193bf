/*
 * ButterKnife entry point for MsgSearchDetailActivity: each bind creates a
 * MsgSearchDetailActivity_ViewBinding, whose constructor does the view lookups, and returns it as
 * the Unbinder.
 */
package com.evvitor.niuniu.contact.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MsgSearchDetailActivity_ViewBinder
        implements ViewBinder<MsgSearchDetailActivity> {
    @Override
    public Unbinder bind(Finder finder, MsgSearchDetailActivity target, Object source) {
        return new MsgSearchDetailActivity_ViewBinding<>(target, finder, source);
    }
}
