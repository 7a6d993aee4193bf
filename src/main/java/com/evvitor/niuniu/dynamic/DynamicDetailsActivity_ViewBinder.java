/*
 * Butter Knife entry point that binds a DynamicDetailsActivity by creating a
 * DynamicDetailsActivity_ViewBinding; that object's unbind later releases the views.
 */
package com.evvitor.niuniu.dynamic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DynamicDetailsActivity_ViewBinder implements ViewBinder<DynamicDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, DynamicDetailsActivity target, Object source) {
    return new DynamicDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
