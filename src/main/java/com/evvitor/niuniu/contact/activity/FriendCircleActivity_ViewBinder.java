/*
 * Binds views for a friend-circle activity by returning a new binding object, which does every
 * lookup in its constructor and is also the unbinder.
 */
package com.evvitor.niuniu.contact.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendCircleActivity_ViewBinder implements ViewBinder<FriendCircleActivity> {
  @Override
  public Unbinder bind(Finder finder, FriendCircleActivity target, Object source) {
    return new FriendCircleActivity_ViewBinding<>(target, finder, source);
  }
}
