/*
 * ButterKnife ViewBinder for EnvelopesActivity: bind passes target, finder and source to a new
 * EnvelopesActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.evvitor.niuniu.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EnvelopesActivity_ViewBinder implements ViewBinder<EnvelopesActivity> {
  @Override
  public Unbinder bind(Finder finder, EnvelopesActivity target, Object source) {
    return new EnvelopesActivity_ViewBinding<>(target, finder, source);
  }
}
