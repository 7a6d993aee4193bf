/*
 * Connects DynamicDetailsActivity's annotated fields to views found under source, and routes
 * clicks on the send text and the back button to its onClick. The constructor looks up each view
 * and fails if one is missing or has the wrong type. It keeps the two clickable views so unbind
 * can detach their listeners. unbind nulls every field and listener and then clears target, so a
 * second call throws.
 */
package com.evvitor.niuniu.dynamic;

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

public class DynamicDetailsActivity_ViewBinding<T extends DynamicDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their click listeners.
   */
  private View view2131297327;

  private View view2131296586;

  public DynamicDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.rv_detail = finder.findRequiredViewAsType(source, R.id.rv_detail, "field 'rv_detail'", RecyclerView.class);
    target.root_layout = finder.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
    View view;
    // The send view is both a field and a click source, so it is found once, cast for the field
    // and reused for the listener.
    view = finder.findRequiredView(source, R.id.text_con_send, "field 'textConSend' and method 'onClick'");
    target.textConSend = finder.castView(view, R.id.text_con_send, "field 'textConSend'", TextView.class);
    view2131297327 = view;
    // The debouncing listener drops a click that arrives right after one it has just handled,
    // which stops a double tap from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_title = finder.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'text_title'", TextView.class);
    target.editCon = finder.findRequiredViewAsType(source, R.id.edit_con, "field 'editCon'", EditText.class);
    target.iv_emoji = finder.findRequiredViewAsType(source, R.id.iv_emoji, "field 'iv_emoji'", ImageView.class);
    target.iv_title = finder.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
    target.img_more = finder.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    // The back button has no field; it is found only to attach the click listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this guard rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_detail = null;
    target.root_layout = null;
    target.textConSend = null;
    target.text_title = null;
    target.editCon = null;
    target.iv_emoji = null;
    target.iv_title = null;
    target.img_more = null;

    // Removing the listeners drops their references to the activity, so a view that outlives it
    // does not keep it alive.
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;

    this.target = null;
  }
}
