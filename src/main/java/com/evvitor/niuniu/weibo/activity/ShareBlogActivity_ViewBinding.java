/*
 * Binds ShareBlogActivity's four view fields on construction and clears them in unbind. The
 * binding holds the activity until unbind.
 */
package com.evvitor.niuniu.weibo.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareBlogActivity_ViewBinding<T extends ShareBlogActivity> implements Unbinder {
  protected T target;

  public ShareBlogActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from the source or the
    // view has another type, so the layout must contain all four ids.
    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.rc_list = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.layout_empty_view = finder.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'layout_empty_view'", RelativeLayout.class);
    target.ptr_refresh = finder.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptr_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text_title = null;
    target.rc_list = null;
    target.layout_empty_view = null;
    target.ptr_refresh = null;

    this.target = null;
  }
}
