/*
 * Turns a bind request for QrCodeActivity into a new QrCodeActivity_ViewBinding, which looks up
 * its five views in source.
 */
package com.evvitor.niuniu.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QrCodeActivity_ViewBinder implements ViewBinder<QrCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, QrCodeActivity target, Object source) {
    return new QrCodeActivity_ViewBinding<>(target, finder, source);
  }
}
