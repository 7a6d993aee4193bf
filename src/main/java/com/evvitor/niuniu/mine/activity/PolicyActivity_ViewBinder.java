/*
 * Turns a bind request for PolicyActivity into a new PolicyActivity_ViewBinding, which looks up
 * the views in source.
 */
package com.evvitor.niuniu.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PolicyActivity_ViewBinder implements ViewBinder<PolicyActivity> {
  @Override
  public Unbinder bind(Finder finder, PolicyActivity target, Object source) {
    return new PolicyActivity_ViewBinding<>(target, finder, source);
  }
}
