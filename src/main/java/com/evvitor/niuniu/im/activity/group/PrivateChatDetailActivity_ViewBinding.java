/*
 * Binds the views of a private-chat detail screen into PrivateChatDetailActivity's fields, sends
 * clicks on four of them to its single onClick, and undoes all of it in unbind. The constructor
 * finds each id in source through the Finder, casts it to the field's type and stores it on the
 * target. Clickable views are also kept here so their listeners can be removed later. Bind once
 * and unbind once: a second unbind throws because target has been cleared.
 */
package com.evvitor.niuniu.im.activity.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class PrivateChatDetailActivity_ViewBinding<T extends PrivateChatDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.iv_private_icon so unbind can still reach the view to remove its
   * listener after the target's field is nulled.
   */
  private View viewIvPrivateIcon;

  private View viewIvPrivateAddIcon;

  private View viewTvPrivateClean;

  private View viewTvSearchChattingRecords;

  /**
   * The description strings appear only in the error the Finder raises when an id is missing or
   * has the wrong type. Every id here is required, so the layout must contain all eight.
   */
  public PrivateChatDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_private_icon, "field 'iv_private_icon' and method 'onClick'");
    target.iv_private_icon = finder.castView(view, R.id.iv_private_icon, "field 'iv_private_icon'", ImageView.class);
    viewIvPrivateIcon = view;
    // The debouncing listener ignores a click that comes right after another, so a fast double tap
    // calls onClick once. The target must tell the four clickable views apart by v, since they all
    // share this one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_private_add_icon, "field 'iv_private_add_icon' and method 'onClick'");
    target.iv_private_add_icon = finder.castView(view, R.id.iv_private_add_icon, "field 'iv_private_add_icon'", ImageView.class);
    viewIvPrivateAddIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are found and cast in a single call.
    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.tv_private = finder.findRequiredViewAsType(source, R.id.tv_private, "field 'tv_private'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_private_clean, "field 'tv_private_clean' and method 'onClick'");
    target.tv_private_clean = finder.castView(view, R.id.tv_private_clean, "field 'tv_private_clean'", TextView.class);
    viewTvPrivateClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_chatting_records, "field 'tv_search_chatting_records' and method 'onClick'");
    target.tv_search_chatting_records = finder.castView(view, R.id.tv_search_chatting_records, "field 'tv_search_chatting_records'", TextView.class);
    viewTvSearchChattingRecords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sw_private_notfaction = finder.findRequiredViewAsType(source, R.id.sw_private_notfaction, "field 'sw_private_notfaction'", Switch.class);
    target.sw_private_top = finder.findRequiredViewAsType(source, R.id.sw_private_top, "field 'sw_private_top'", Switch.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iv_private_icon = null;
    target.iv_private_add_icon = null;
    target.text_title = null;
    target.tv_private = null;
    target.tv_private_clean = null;
    target.tv_search_chatting_records = null;
    target.sw_private_notfaction = null;
    target.sw_private_top = null;

    // Removing the listeners drops the anonymous listeners that hold target, so the views no
    // longer call back into the activity after unbind.
    viewIvPrivateIcon.setOnClickListener(null);
    viewIvPrivateIcon = null;
    viewIvPrivateAddIcon.setOnClickListener(null);
    viewIvPrivateAddIcon = null;
    viewTvPrivateClean.setOnClickListener(null);
    viewTvPrivateClean = null;
    viewTvSearchChattingRecords.setOnClickListener(null);
    viewTvSearchChattingRecords = null;

    this.target = null;
  }
}
