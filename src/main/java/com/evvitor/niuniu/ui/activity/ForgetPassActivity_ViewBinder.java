/*
 * Lets the binding library bind a ForgetPassActivity by constructing a
 * ForgetPassActivity_ViewBinding, which is also the returned Unbinder.
 */
package com.evvitor.niuniu.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPassActivity_ViewBinder implements ViewBinder<ForgetPassActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetPassActivity target, Object source) {
    return new ForgetPassActivity_ViewBinding<>(target, finder, source);
  }
}
