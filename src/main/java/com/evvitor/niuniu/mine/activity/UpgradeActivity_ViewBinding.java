/*
 * Looks up the upgrade image, back icon and title views by id in source and stores them on the
 * activity. unbind nulls those fields and then target, so a second unbind throws
 * IllegalStateException. No click listeners are bound here.
 */
package com.evvitor.niuniu.mine.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class UpgradeActivity_ViewBinding<T extends UpgradeActivity> implements Unbinder {
  protected T target;

  public UpgradeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type.
    target.iv_upgrade = finder.findRequiredViewAsType(source, R.id.iv_upgrade, "field 'iv_upgrade'", ImageView.class);
    target.iv_main_back = finder.findRequiredViewAsType(source, R.id.iv_main_back, "field 'iv_main_back'", ImageView.class);
    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_upgrade = null;
    target.iv_main_back = null;
    target.text_title = null;

    this.target = null;
  }
}
