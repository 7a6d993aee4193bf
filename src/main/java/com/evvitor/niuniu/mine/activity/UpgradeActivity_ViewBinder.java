/*
 * Creates the binding for an UpgradeActivity; the returned Unbinder clears its three view fields.
 */
package com.evvitor.niuniu.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpgradeActivity_ViewBinder implements ViewBinder<UpgradeActivity> {
  @Override
  public Unbinder bind(Finder finder, UpgradeActivity target, Object source) {
    return new UpgradeActivity_ViewBinding<>(target, finder, source);
  }
}
