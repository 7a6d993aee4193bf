/*
 * Fills the fragment's four view fields from the source when constructed and nulls them again on
 * unbind. The returned Unbinder keeps the target until unbind, and unbind works once only.
 */
package com.evvitor.niuniu.dynamic.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicFragment_ViewBinding<T extends DynamicFragment> implements Unbinder {
  protected T target;

  public DynamicFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type, so the
    // layout must contain all four views.
    target.recDynamicList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'recDynamicList'", RecyclerView.class);
    target.ptr_refresh = finder.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptr_refresh'", SmartRefreshLayout.class);
    target.rl_dynamic_top = finder.findRequiredViewAsType(source, R.id.rl_weibo_top, "field 'rl_dynamic_top'", RelativeLayout.class);
    target.layout_empty_view = finder.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'layout_empty_view'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recDynamicList = null;
    target.ptr_refresh = null;
    target.rl_dynamic_top = null;
    target.layout_empty_view = null;

    // Dropping the target releases the fragment and marks this binding as already unbound.
    this.target = null;
  }
}
