/*
 * Connects ButterKnife to ReportActivity by building a ReportActivity_ViewBinding, whose returned
 * Unbinder later clears the bound views.
 */
package com.evvitor.niuniu.weibo.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportActivity_ViewBinder implements ViewBinder<ReportActivity> {
  @Override
  public Unbinder bind(Finder finder, ReportActivity target, Object source) {
    return new ReportActivity_ViewBinding<>(target, finder, source);
  }
}
