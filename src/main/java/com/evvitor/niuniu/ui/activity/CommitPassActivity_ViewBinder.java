/*
 * Lets the binding library bind a CommitPassActivity by constructing a
 * CommitPassActivity_ViewBinding, which is also the returned Unbinder.
 */
package com.evvitor.niuniu.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommitPassActivity_ViewBinder implements ViewBinder<CommitPassActivity> {
  @Override
  public Unbinder bind(Finder finder, CommitPassActivity target, Object source) {
    return new CommitPassActivity_ViewBinding<>(target, finder, source);
  }
}
