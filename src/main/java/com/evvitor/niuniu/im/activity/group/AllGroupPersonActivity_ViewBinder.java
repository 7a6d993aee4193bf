/*
 * ButterKnife entry point that binds an AllGroupPersonActivity's views by returning a new
 * AllGroupPersonActivity_ViewBinding, which also serves as its Unbinder.
 */
package com.evvitor.niuniu.im.activity.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllGroupPersonActivity_ViewBinder implements ViewBinder<AllGroupPersonActivity> {
  @Override
  public Unbinder bind(Finder finder, AllGroupPersonActivity target, Object source) {
    return new AllGroupPersonActivity_ViewBinding<>(target, finder, source);
  }
}
