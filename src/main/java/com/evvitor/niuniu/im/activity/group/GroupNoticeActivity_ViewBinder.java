/*
 * ButterKnife calls this adapter to bind a GroupNoticeActivity: it builds a
 * GroupNoticeActivity_ViewBinding, whose constructor does all the view lookups, and returns it as
 * the Unbinder.
 */
package com.evvitor.niuniu.im.activity.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupNoticeActivity_ViewBinder implements ViewBinder<GroupNoticeActivity> {
  @Override
  public Unbinder bind(Finder finder, GroupNoticeActivity target, Object source) {
    return new GroupNoticeActivity_ViewBinding<>(target, finder, source);
  }
}
