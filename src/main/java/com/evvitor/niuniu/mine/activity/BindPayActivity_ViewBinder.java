/*
 * Binds a BindPayActivity by building a BindPayActivity_ViewBinding over the given finder and
 * source. The returned Unbinder undoes the binding.
 */
package com.evvitor.niuniu.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindPayActivity_ViewBinder implements ViewBinder<BindPayActivity> {
  @Override
  public Unbinder bind(Finder finder, BindPayActivity target, Object source) {
    return new BindPayActivity_ViewBinding<>(target, finder, source);
  }
}
