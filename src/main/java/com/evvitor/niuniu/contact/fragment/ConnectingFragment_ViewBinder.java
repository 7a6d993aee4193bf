/*
 * Binds a ConnectingFragment by creating its ConnectingFragment_ViewBinding. The returned Unbinder
 * later clears those view fields.
 */
package com.evvitor.niuniu.contact.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConnectingFragment_ViewBinder implements ViewBinder<ConnectingFragment> {
  @Override
  public Unbinder bind(Finder finder, ConnectingFragment target, Object source) {
    return new ConnectingFragment_ViewBinding<>(target, finder, source);
  }
}
