/*
 * Creates the view binding for a TransactionRecordActivity; the returned Unbinder later clears the
 * bound fields and click listeners.
 */
package com.evvitor.niuniu.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransactionRecordActivity_ViewBinder implements ViewBinder<TransactionRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, TransactionRecordActivity target, Object source) {
    return new TransactionRecordActivity_ViewBinding<>(target, finder, source);
  }
}
