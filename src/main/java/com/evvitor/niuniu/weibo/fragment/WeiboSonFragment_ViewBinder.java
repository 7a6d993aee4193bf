/*
 * ButterKnife view binder for WeiboSonFragment: each bind call creates a fresh binding, and the
 * returned Unbinder is what later clears those views.
 */
package com.evvitor.niuniu.weibo.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeiboSonFragment_ViewBinder implements ViewBinder<WeiboSonFragment> {
  @Override
  public Unbinder bind(final Finder finder, final WeiboSonFragment target, Object source) {
    return new WeiboSonFragment_ViewBinding<>(target, finder, source);
  }
}
