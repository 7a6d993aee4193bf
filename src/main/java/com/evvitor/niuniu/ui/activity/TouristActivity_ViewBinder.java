/*
 * ButterKnife binder for TouristActivity; bind hands lookups and click wiring to
 * TouristActivity_ViewBinding and returns it as the Unbinder.
 */
package com.evvitor.niuniu.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TouristActivity_ViewBinder implements ViewBinder<TouristActivity> {
  @Override
  public Unbinder bind(Finder finder, TouristActivity target, Object source) {
    return new TouristActivity_ViewBinding<>(target, finder, source);
  }
}
