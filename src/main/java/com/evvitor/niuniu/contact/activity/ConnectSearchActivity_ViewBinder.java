/*
 * ButterKnife calls this to bind a ConnectSearchActivity; the new binding both sets the views and
 * serves as the returned Unbinder.
 */
package com.evvitor.niuniu.contact.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConnectSearchActivity_ViewBinder
    implements ViewBinder<ConnectSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, ConnectSearchActivity target, Object source) {
    return new ConnectSearchActivity_ViewBinding<>(target, finder, source);
  }
}
