/*
 * Creates a WalletActivity_ViewBinding for the activity; callers keep the returned Unbinder to
 * clear the bindings later.
 */
package com.evvitor.niuniu.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletActivity_ViewBinder implements ViewBinder<WalletActivity> {
  @Override
  public Unbinder bind(Finder finder, WalletActivity target, Object source) {
    return new WalletActivity_ViewBinding<>(target, finder, source);
  }
}
