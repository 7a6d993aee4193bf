/*
 * ButterKnife binder for SetNickNameActivity; bind hands every lookup and click wiring to
 * SetNickNameActivity_ViewBinding and returns it as the Unbinder.
 */
package com.evvitor.niuniu.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetNickNameActivity_ViewBinder implements ViewBinder<SetNickNameActivity> {
  @Override
  public Unbinder bind(Finder finder, SetNickNameActivity target, Object source) {
    return new SetNickNameActivity_ViewBinding<>(target, finder, source);
  }
}
