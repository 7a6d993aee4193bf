/*
 * Wires ReChangeActivity's views. It fills six view fields, and on the Alipay row and the commit
 * button it sets a debouncing click listener that forwards to onViewClicked. It keeps both
 * clickable views so that unbind can remove their listeners as well as clear the fields.
 */
package com.evvitor.niuniu.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class ReChangeActivity_ViewBinding<T extends ReChangeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the row's listener.
   */
  private View rechargeAliView;

  /**
   * Kept only so that unbind can detach the button's listener. The button has no field on the
   * activity.
   */
  private View rechargeCommitView;

  public ReChangeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.imgRechargeAliSelect = finder.findRequiredViewAsType(source, R.id.img_recharge_ali_select, "field 'imgRechargeAliSelect'", ImageView.class);
    // The row is looked up once as a plain View, so the same instance is cast into the field and
    // given the listener.
    view = finder.findRequiredView(source, R.id.rel_recharge_ali, "field 'relRechargeAli' and method 'onViewClicked'");
    target.relRechargeAli = finder.castView(view, R.id.rel_recharge_ali, "field 'relRechargeAli'", RelativeLayout.class);
    rechargeAliView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editRechargeCount = finder.findRequiredViewAsType(source, R.id.edit_recharge_count, "field 'editRechargeCount'", EditText.class);
    target.textRechargeCount = finder.findRequiredViewAsType(source, R.id.text_recharge_count, "field 'textRechargeCount'", TextView.class);
    target.textAddRight = finder.findRequiredViewAsType(source, R.id.text_add_right, "field 'textAddRight'", TextView.class);
    // The commit button needs only a click handler, so it is looked up without a cast.
    view = finder.findRequiredView(source, R.id.text_recharge_commit, "method 'onViewClicked'");
    rechargeCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.imgRechargeAliSelect = null;
    target.relRechargeAli = null;
    target.editRechargeCount = null;
    target.textRechargeCount = null;
    target.textAddRight = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to target.
    rechargeAliView.setOnClickListener(null);
    rechargeAliView = null;
    rechargeCommitView.setOnClickListener(null);
    rechargeCommitView = null;

    // A second unbind throws, because target is null from here on.
    this.target = null;
  }
}
