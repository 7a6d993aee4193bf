/*
 * Lets the binding library bind a LoginActivity by constructing a LoginActivity_ViewBinding, which
 * is also the returned Unbinder.
 */
package com.evvitor.niuniu.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}
