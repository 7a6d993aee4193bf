/*
 * Butter Knife entry point that creates ShareBlogActivity_ViewBinding for a target.
 */
package com.evvitor.niuniu.weibo.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareBlogActivity_ViewBinder implements ViewBinder<ShareBlogActivity> {
  @Override
  public Unbinder bind(Finder finder, ShareBlogActivity target, Object source) {
    return new ShareBlogActivity_ViewBinding<>(target, finder, source);
  }
}
