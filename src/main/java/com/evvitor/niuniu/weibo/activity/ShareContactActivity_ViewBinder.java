package com.evvitor.niuniu.weibo.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife entry point that creates ShareContactActivity_ViewBinding for a target.
 */
public final class ShareContactActivity_ViewBinder implements ViewBinder<ShareContactActivity> {
  @Override
  public Unbinder bind(Finder finder, ShareContactActivity target, Object source) {
    return new ShareContactActivity_ViewBinding<>(target, finder, source);
  }
}
