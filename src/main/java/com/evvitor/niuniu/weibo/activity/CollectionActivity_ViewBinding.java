/*
 * Assigns CollectionActivity's five bound view fields by id from the source, and nulls them in
 * unbind(). No click listeners are involved.
 */
package com.evvitor.niuniu.weibo.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionActivity_ViewBinding<T extends CollectionActivity>
    implements Unbinder {
  protected T target;

  public CollectionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_empty_view = finder.findRequiredViewAsType(source, R.id.text_empty_view, "field 'text_empty_view'", TextView.class);
    // The field is bound to the rc_list id, not to a view named after the field.
    target.rv_groups = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rv_groups'", RecyclerView.class);
    target.ptr_collection = finder.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptr_collection'", SmartRefreshLayout.class);
    target.layout_empty_view = finder.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'layout_empty_view'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text_title = null;
    target.text_empty_view = null;
    target.rv_groups = null;
    target.ptr_collection = null;
    target.layout_empty_view = null;

    // Clearing target makes this binding usable for only one unbind.
    this.target = null;
  }
}
