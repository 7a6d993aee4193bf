/*
 * Butter Knife entry point for TalkFragment that returns a new TalkFragment_ViewBinding built from
 * the target, finder and source; that object is the Unbinder.
 */
package com.evvitor.niuniu.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TalkFragment_ViewBinder implements ViewBinder<TalkFragment> {
    @Override
    public Unbinder bind(Finder finder, TalkFragment target, Object source) {
        return new TalkFragment_ViewBinding<>(target, finder, source);
    }
}
