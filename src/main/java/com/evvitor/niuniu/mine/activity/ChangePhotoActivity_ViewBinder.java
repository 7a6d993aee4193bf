/*
 * Binds a ChangePhotoActivity by building a ChangePhotoActivity_ViewBinding over the given finder
 * and source. The returned Unbinder undoes the binding.
 */
package com.evvitor.niuniu.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePhotoActivity_ViewBinder implements ViewBinder<ChangePhotoActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePhotoActivity target, Object source) {
    return new ChangePhotoActivity_ViewBinding<>(target, finder, source);
  }
}
