/*
 * ButterKnife calls this adapter to bind a PrivateChatDetailActivity. It returns a new
 * PrivateChatDetailActivity_ViewBinding, which does the lookups when constructed and is the
 * Unbinder that releases them.
 */
package com.evvitor.niuniu.im.activity.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrivateChatDetailActivity_ViewBinder implements ViewBinder<PrivateChatDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, PrivateChatDetailActivity target, Object source) {
    return new PrivateChatDetailActivity_ViewBinding<>(target, finder, source);
  }
}
