/*
 * Binds a BlogPersonDetailActivity's views by creating its ViewBinding, which also serves as the
 * Unbinder.
 */
package com.evvitor.niuniu.weibo.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlogPersonDetailActivity_ViewBinder implements ViewBinder<BlogPersonDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, BlogPersonDetailActivity target, Object source) {
    return new BlogPersonDetailActivity_ViewBinding<>(target, finder, source);
  }
}
