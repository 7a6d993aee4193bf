/*
 * Lets Butter Knife create the activity's view bindings: bind returns a new binding object, which
 * the caller keeps as the Unbinder to clear them later.
 */
package com.evvitor.niuniu.im.activity.redpacket;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransferAccountsDetailActivity_ViewBinder implements ViewBinder<TransferAccountsDetailActivity> {
  @Override public Unbinder bind(Finder finder, TransferAccountsDetailActivity target, Object source) {
    return new TransferAccountsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
