/*
 * Holds the view references for an AdvertisementActivity. The constructor looks up
 * iv_Advertisement, pv_video and btn_skip in source through the Finder and assigns them to the
 * target's fields. unbind sets those fields to null and drops the target.
 */
package com.evvitor.niuniu.message.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;
import com.pili.pldroid.player.widget.PLVideoView;

public class AdvertisementActivity_ViewBinding<T extends AdvertisementActivity> implements Unbinder {
  protected T target;

  public AdvertisementActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These are required lookups: a missing id or a view of another type makes the finder throw
    // here rather than leave a null field.
    target.iv_Advertisement = finder.findRequiredViewAsType(source, R.id.iv_Advertisement, "field 'iv_Advertisement'", ImageView.class);
    target.pv_video = finder.findRequiredViewAsType(source, R.id.pv_video, "field 'pv_video'", PLVideoView.class);
    target.btn_skip = finder.findRequiredViewAsType(source, R.id.btn_skip, "field 'btn_skip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_Advertisement = null;
    target.pv_video = null;
    target.btn_skip = null;

    this.target = null;
  }
}
