/*
 * Butter Knife ViewBinder for PublishDynamicActivity. Its bind only constructs a
 * PublishDynamicActivity_ViewBinding, which does the view lookups and is returned as the Unbinder.
 */
package com.evvitor.niuniu.dynamic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishDynamicActivity_ViewBinder implements ViewBinder<PublishDynamicActivity> {
  @Override
  public Unbinder bind(Finder finder, PublishDynamicActivity target, Object source) {
    return new PublishDynamicActivity_ViewBinding<>(target, finder, source);
  }
}
