/*
 * Looks up each view of UncultivatedActivity by id through the Finder and assigns it to the
 * matching field, then sets those fields back to null on unbind. Every lookup is required, so a
 * missing id or a view of the wrong type fails while the binding is being constructed.
 */
package com.evvitor.niuniu.contact.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UncultivatedActivity_ViewBinding<T extends UncultivatedActivity> implements Unbinder {
  protected T target;

  public UncultivatedActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.tv_no_mobile_empty = finder.findRequiredViewAsType(source, R.id.tv_no_mobile_empty, "field 'tv_no_mobile_empty'", TextView.class);
    target.tv_number = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // The field rv_groups is filled from the view whose id is rc_list, so the field name and the
    // id differ.
    target.rv_groups = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rv_groups'", RecyclerView.class);
    target.ll_scanning = finder.findRequiredViewAsType(source, R.id.ll_scanning, "field 'll_scanning'", LinearLayout.class);
    target.rl_refresh = finder.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rl_refresh'", RelativeLayout.class);
    target.ptr_collection = finder.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptr_collection'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text_title = null;
    target.tv_no_mobile_empty = null;
    target.tv_number = null;
    target.rv_groups = null;
    target.ll_scanning = null;
    target.rl_refresh = null;
    target.ptr_collection = null;

    this.target = null;
  }
}
