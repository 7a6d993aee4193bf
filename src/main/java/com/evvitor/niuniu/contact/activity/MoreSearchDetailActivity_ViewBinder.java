/*
 * Binds views for the search-detail activity by returning a new binding object, which does every
 * lookup in its constructor and is also the unbinder.
 */
package com.evvitor.niuniu.contact.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreSearchDetailActivity_ViewBinder implements ViewBinder<MoreSearchDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MoreSearchDetailActivity target, Object source) {
    return new MoreSearchDetailActivity_ViewBinding<>(target, finder, source);
  }
}
