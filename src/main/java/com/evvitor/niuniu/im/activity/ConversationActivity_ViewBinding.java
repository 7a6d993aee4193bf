/*
 * ButterKnife binding for ConversationActivity. The constructor looks up the title, the transfer
 * button and four more click targets, sets the two fields on the activity and routes every click
 * to its onClick. Each clickable view is kept in a field so that unbind() can remove its listener.
 * After unbind() the binding is spent, and a second call throws.
 */
package com.evvitor.niuniu.im.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

/**
 * Binds the chat screen's title, the transfer plugin and the click targets; unbind() clears them.
 */
public class ConversationActivity_ViewBinding<T extends ConversationActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind() can detach the listeners. The transfer button is also assigned to
   * the activity field.
   */
  private View btnPluginTransferView;

  private View ivMainBackView;

  private View imgAddRightView;

  private View btnPluginRedPacketView;

  private View btnPluginCardView;

  public ConversationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The findRequired calls throw when the id is missing from the layout, and the message names
    // the field or method.
    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    // The transfer button is both a bound field and a click target, so it is found once, cast for
    // the field and given a listener.
    view = finder.findRequiredView(source, R.id.btn_plugin_transfer, "field 'btn_plugin_transfer' and method 'onClick'");
    target.btn_plugin_transfer = finder.castView(view, R.id.btn_plugin_transfer, "field 'btn_plugin_transfer'", Button.class);
    btnPluginTransferView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after an earlier one, so a
    // double tap cannot open two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_main_back, "method 'onClick'");
    ivMainBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_add_right, "method 'onClick'");
    imgAddRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_plugin_red_packet, "method 'onClick'");
    btnPluginRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_plugin_card, "method 'onClick'");
    btnPluginCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text_title = null;
    target.btn_plugin_transfer = null;

    btnPluginTransferView.setOnClickListener(null);
    btnPluginTransferView = null;
    ivMainBackView.setOnClickListener(null);
    ivMainBackView = null;
    imgAddRightView.setOnClickListener(null);
    imgAddRightView = null;
    btnPluginRedPacketView.setOnClickListener(null);
    btnPluginRedPacketView = null;
    btnPluginCardView.setOnClickListener(null);
    btnPluginCardView = null;

    // Cleared last, so a repeat call hits the check above.
    this.target = null;
  }
}
