/*
 * Fills RedPacketDetailActivity's four view fields from source through the Finder and clears them
 * again in unbind. Each id is required, so a missing one fails at bind time rather than later.
 */
package com.evvitor.niuniu.im.activity.redpacket;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedPacketDetailActivity_ViewBinding<T extends RedPacketDetailActivity> implements Unbinder {
  protected T target;

  public RedPacketDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.rl_title_bar = finder.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rl_title_bar'", RelativeLayout.class);
    // The field is named rv_detail but is bound to the id rc_list.
    target.rv_detail = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rv_detail'", RecyclerView.class);
    target.ptr_refresh = finder.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptr_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.text_title = null;
    target.rl_title_bar = null;
    target.rv_detail = null;
    target.ptr_refresh = null;

    this.target = null;
  }
}
