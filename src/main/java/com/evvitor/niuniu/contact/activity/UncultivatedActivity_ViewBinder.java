/*
 * Binds an UncultivatedActivity's views by creating an UncultivatedActivity_ViewBinding, which
 * finds the views and later clears them on unbind.
 */
package com.evvitor.niuniu.contact.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UncultivatedActivity_ViewBinder
    implements ViewBinder<UncultivatedActivity> {
  @Override
  public Unbinder bind(Finder finder, UncultivatedActivity target, Object source) {
    return new UncultivatedActivity_ViewBinding<>(target, finder, source);
  }
}
