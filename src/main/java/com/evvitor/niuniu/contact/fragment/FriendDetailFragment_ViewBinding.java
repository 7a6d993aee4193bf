/*
 * Finds the RecyclerView and SmartRefreshLayout of FriendDetailFragment by resource id and assigns
 * them to its fields. It fails if either view is missing or has the wrong type. unbind nulls both
 * fields and then the target.
 */
package com.evvitor.niuniu.contact.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendDetailFragment_ViewBinding<T extends FriendDetailFragment> implements Unbinder {
  protected T target;

  public FriendDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rec_dynamic_list = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rec_dynamic_list'", RecyclerView.class);
    target.ptr_refresh = finder.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptr_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rec_dynamic_list = null;
    target.ptr_refresh = null;

    this.target = null;
  }
}
