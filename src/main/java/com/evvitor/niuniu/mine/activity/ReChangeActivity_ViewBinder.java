/*
 * Turns a bind request for ReChangeActivity into a new ReChangeActivity_ViewBinding, which looks
 * up its views and click targets in source.
 */
package com.evvitor.niuniu.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReChangeActivity_ViewBinder implements ViewBinder<ReChangeActivity> {
  @Override
  public Unbinder bind(Finder finder, ReChangeActivity target, Object source) {
    return new ReChangeActivity_ViewBinding<>(target, finder, source);
  }
}
