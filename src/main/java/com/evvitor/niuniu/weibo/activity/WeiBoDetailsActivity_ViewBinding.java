/*
 * Fills the activity's annotated view fields from views found by id and wires the four clickable
 * views to onViewClicked. Every lookup is required, so a missing or wrongly typed view makes the
 * constructor fail. unbind reverses this work and may run only once.
 */
package com.evvitor.niuniu.weibo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class WeiBoDetailsActivity_ViewBinding<T extends WeiBoDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here so unbind can still remove their listeners after the target's
   * fields are cleared.
   */
  private View textConSendView;

  private View ivEmojiView;

  private View ivBackView;

  private View imgMoreView;

  public WeiBoDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.rv_detail = finder.findRequiredViewAsType(source, R.id.rv_detail, "field 'rv_detail'", RecyclerView.class);
    target.root_layout = finder.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
    target.tv_chat_title = finder.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tv_chat_title'", TextView.class);
    View view;
    // The view is looked up once and reused for both the field and the click listener.
    view = finder.findRequiredView(source, R.id.text_con_send, "field 'textConSend' and method 'onViewClicked'");
    target.textConSend = finder.castView(view, R.id.text_con_send, "field 'textConSend'", TextView.class);
    textConSendView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editCon = finder.findRequiredViewAsType(source, R.id.edit_con, "field 'editCon'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_emoji, "field 'iv_emoji' and method 'onViewClicked'");
    target.iv_emoji = finder.castView(view, R.id.iv_emoji, "field 'iv_emoji'", ImageView.class);
    ivEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_title = finder.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more' and method 'onViewClicked'");
    target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'", ImageView.class);
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_detail = null;
    target.root_layout = null;
    target.tv_chat_title = null;
    target.textConSend = null;
    target.editCon = null;
    target.iv_emoji = null;
    target.iv_back = null;
    target.iv_title = null;
    target.img_more = null;

    // Removing listeners stops the views from holding the activity through the anonymous listener
    // classes.
    textConSendView.setOnClickListener(null);
    textConSendView = null;
    ivEmojiView.setOnClickListener(null);
    ivEmojiView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;

    // Clearing target marks this binding as released.
    this.target = null;
  }
}
