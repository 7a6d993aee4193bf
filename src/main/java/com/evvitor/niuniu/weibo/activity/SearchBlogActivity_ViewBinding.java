/*
 * Binds SearchBlogActivity's views for ButterKnife. The constructor finds each required view in
 * source, stores it in the matching activity field and routes back-button clicks to onViewClicked.
 * unbind nulls those fields and detaches the click listener; calling it twice throws.
 */
package com.evvitor.niuniu.weibo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchBlogActivity_ViewBinding<T extends SearchBlogActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so its listener can be removed during unbind.
   */
  private View view2131296640;

  public SearchBlogActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.editTitleSearch = finder.findRequiredViewAsType(source, R.id.edit_title_search, "field 'editTitleSearch'", EditText.class);
    // The back button is fetched once as a View, cast for the field and given the debounced
    // listener, so rapid repeat taps are dropped.
    View view = finder.findRequiredView(source, R.id.iv_search_back, "field 'iv_search_back' and method 'onViewClicked'");
    target.iv_search_back = finder.castView(view, R.id.iv_search_back, "field 'iv_search_back'", ImageView.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layout_empty_view = finder.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'layout_empty_view'", RelativeLayout.class);
    target.rv_blog_search = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rv_blog_search'", RecyclerView.class);
    // Field names and view ids differ here: ptr_blog_bo is bound to ptr_refresh, and
    // rv_blog_search to rc_list.
    target.ptr_blog_bo = finder.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptr_blog_bo'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editTitleSearch = null;
    target.iv_search_back = null;
    target.layout_empty_view = null;
    target.rv_blog_search = null;
    target.ptr_blog_bo = null;

    // Removing the listener drops its reference to the activity, which the listener captured as
    // target.
    view2131296640.setOnClickListener(null);
    view2131296640 = null;

    this.target = null;
  }
}
