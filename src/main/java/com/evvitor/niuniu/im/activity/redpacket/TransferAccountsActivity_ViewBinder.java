/*
 * Butter Knife entry point: each bind call creates a new TransferAccountsActivity_ViewBinding that
 * does the lookups and wiring.
 */
package com.evvitor.niuniu.im.activity.redpacket;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransferAccountsActivity_ViewBinder
    implements ViewBinder<TransferAccountsActivity> {
  @Override
  public Unbinder bind(Finder finder, TransferAccountsActivity target, Object source) {
    return new TransferAccountsActivity_ViewBinding<>(target, finder, source);
  }
}
