/*
 * ButterKnife calls this to bind a ConnectAddFriendActivity; the binding it builds is also the
 * Unbinder returned to the caller.
 */
package com.evvitor.niuniu.contact.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConnectAddFriendActivity_ViewBinder
    implements ViewBinder<ConnectAddFriendActivity> {
  @Override
  public Unbinder bind(Finder finder, ConnectAddFriendActivity target, Object source) {
    return new ConnectAddFriendActivity_ViewBinding<>(target, finder, source);
  }
}
