/*
 * Binds the views of WeiboSonFragment's layout to its fields by id and wires the three clickable
 * views to its onClick. The constructor fills every field, and the finder fails if a required view
 * is missing. unbind reverses this once, nulling the fragment's fields and detaching the
 * listeners. The three clickable views are kept in private fields so that unbind can reach them.
 */
package com.evvitor.niuniu.weibo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WeiboSonFragment_ViewBinding<T extends WeiboSonFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View rlWeiboTopView;

  private View imgAddRightView;

  private View imgAddLeftRightView;

  public WeiboSonFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recWeiBoList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'recWeiBoList'", RecyclerView.class);
    target.ptrWeiBo = finder.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptrWeiBo'", SmartRefreshLayout.class);
    // Found as a plain View first, so the same reference can be cast into the field, stored for
    // unbind and given a listener.
    view = finder.findRequiredView(source, R.id.rl_weibo_top, "field 'rl_weibo_top' and method 'onClick'");
    target.rl_weibo_top = finder.castView(view, R.id.rl_weibo_top, "field 'rl_weibo_top'", RelativeLayout.class);
    rlWeiboTopView = view;
    // DebouncingOnClickListener forwards to onClick but drops a rapid second click, so a double
    // tap does not open two popups or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_empty_view = finder.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'layout_empty_view'", RelativeLayout.class);
    target.iv_main_back = finder.findRequiredViewAsType(source, R.id.iv_main_back, "field 'iv_main_back'", ImageView.class);
    view = finder.findRequiredView(source, R.id.img_add_right, "field 'imgAddRight' and method 'onClick'");
    target.imgAddRight = finder.castView(view, R.id.img_add_right, "field 'imgAddRight'", ImageView.class);
    imgAddRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_add_left_right, "field 'img_add_left_right' and method 'onClick'");
    target.img_add_left_right = finder.castView(view, R.id.img_add_left_right, "field 'img_add_left_right'", ImageView.class);
    imgAddLeftRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here instead of reaching the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recWeiBoList = null;
    target.ptrWeiBo = null;
    target.rl_weibo_top = null;
    target.layout_empty_view = null;
    target.iv_main_back = null;
    target.imgAddRight = null;
    target.img_add_left_right = null;
    target.textTitle = null;

    // Clears the listeners through the saved views, so the views no longer hold the fragment
    // through their click listeners.
    rlWeiboTopView.setOnClickListener(null);
    rlWeiboTopView = null;
    imgAddRightView.setOnClickListener(null);
    imgAddRightView = null;
    imgAddLeftRightView.setOnClickListener(null);
    imgAddLeftRightView = null;

    this.target = null;
  }
}
