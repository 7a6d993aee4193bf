/*
 * Binds the activity's views by returning a new binding over the given target, finder and source;
 * that binding is also the Unbinder used to release them.
 */
package com.evvitor.niuniu.weibo.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeiBoDetailsActivity_ViewBinder
    implements ViewBinder<WeiBoDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, WeiBoDetailsActivity target, Object source) {
    return new WeiBoDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
