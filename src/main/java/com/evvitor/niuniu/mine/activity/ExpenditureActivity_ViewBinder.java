/*
 * Binds an ExpenditureActivity by building an ExpenditureActivity_ViewBinding over the given
 * finder and source. The returned Unbinder undoes the binding.
 */
package com.evvitor.niuniu.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpenditureActivity_ViewBinder implements ViewBinder<ExpenditureActivity> {
  @Override
  public Unbinder bind(Finder finder, ExpenditureActivity target, Object source) {
    return new ExpenditureActivity_ViewBinding<>(target, finder, source);
  }
}
