/*
 * Binds a ScanningActivity's views by building a ScanningActivity_ViewBinding from target, finder
 * and source.
 */
package com.evvitor.niuniu.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanningActivity_ViewBinder implements ViewBinder<ScanningActivity> {
    @Override
    public Unbinder bind(Finder finder, ScanningActivity target, Object source) {
        // Each call creates a new binding, returned as the Unbinder.
        return new ScanningActivity_ViewBinding<>(target, finder, source);
    }
}
