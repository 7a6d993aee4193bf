/*
 * Butter Knife entry point for AdvertisementActivity. Each bind call returns a new
 * AdvertisementActivity_ViewBinding for the target and source, and that object is what later
 * unbinds the views.
 */
package com.evvitor.niuniu.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdvertisementActivity_ViewBinder implements ViewBinder<AdvertisementActivity> {
    @Override
    public Unbinder bind(Finder finder, AdvertisementActivity target, Object source) {
        return new AdvertisementActivity_ViewBinding<>(target, finder, source);
    }
}
