/*
 * Lets ButterKnife bind a LockActivity: bind returns a LockActivity_ViewBinding, which finds the
 * views at once and later acts as the Unbinder.
 */
package com.evvitor.niuniu.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LockActivity_ViewBinder implements ViewBinder<LockActivity> {
  @Override
  public Unbinder bind(Finder finder, LockActivity target, Object source) {
    return new LockActivity_ViewBinding<>(target, finder, source);
  }
}
