/*
 * Binds a FriendDetailFragment by returning a FriendDetailFragment_ViewBinding, whose unbind later
 * clears the bound fields.
 */
package com.evvitor.niuniu.contact.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendDetailFragment_ViewBinder implements ViewBinder<FriendDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, FriendDetailFragment target, Object source) {
    return new FriendDetailFragment_ViewBinding<>(target, finder, source);
  }
}
