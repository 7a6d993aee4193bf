/*
 * ButterKnife entry point that binds a GroupChatDetailActivity's views by returning a new
 * GroupChatDetailActivity_ViewBinding for the target.
 */
package com.evvitor.niuniu.im.activity.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupChatDetailActivity_ViewBinder implements ViewBinder<GroupChatDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, GroupChatDetailActivity target, Object source) {
    return new GroupChatDetailActivity_ViewBinding<>(target, finder, source);
  }
}
