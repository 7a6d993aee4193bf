/*
 * Hooks SearchBlogActivity into ButterKnife by returning a SearchBlogActivity_ViewBinding, which
 * binds the views now and clears them on unbind.
 */
package com.evvitor.niuniu.weibo.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchBlogActivity_ViewBinder implements ViewBinder<SearchBlogActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchBlogActivity target, Object source) {
    return new SearchBlogActivity_ViewBinding<>(target, finder, source);
  }
}
