/*
 * Binds views for the remark-editing activity by returning a new binding object, which does every
 * lookup in its constructor and is also the unbinder.
 */
package com.evvitor.niuniu.contact.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendInfoMarkActivity_ViewBinder implements ViewBinder<FriendInfoMarkActivity> {
  @Override
  public Unbinder bind(Finder finder, FriendInfoMarkActivity target, Object source) {
    return new FriendInfoMarkActivity_ViewBinding<>(target, finder, source);
  }
}
