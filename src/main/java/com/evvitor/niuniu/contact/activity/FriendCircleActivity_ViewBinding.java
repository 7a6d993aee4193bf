/*
 * Finds a list, a refresh layout and a title text in the given source and stores them in the
 * activity's fields, then clears those fields on unbind. The stored target shows whether the
 * bindings are live: unbind nulls each field and then the target, so a second unbind throws.
 */
package com.evvitor.niuniu.contact.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendCircleActivity_ViewBinding<T extends FriendCircleActivity> implements Unbinder {
  protected T target;

  public FriendCircleActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The rv_list field is bound to the rc_list id, so a layout must use that id for the list.
    target.rv_list = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rv_list'", RecyclerView.class);
    target.ptr_refresh = finder.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptr_refresh'", SmartRefreshLayout.class);
    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so this stops a double clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_list = null;
    target.ptr_refresh = null;
    target.text_title = null;

    this.target = null;
  }
}
