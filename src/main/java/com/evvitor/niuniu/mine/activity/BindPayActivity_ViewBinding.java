/*
 * Connects BindPayActivity's fields to views in its layout and routes clicks on four views to
 * onViewClicked, then undoes all of it in unbind. The constructor finds each view by id with the
 * findRequired calls, which fail when a view is missing or has the wrong type, so the layout ids
 * and field types must match. Each clickable view is kept in a private field so that unbind can
 * detach its listener.
 */
package com.evvitor.niuniu.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class BindPayActivity_ViewBinding<T extends BindPayActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call hits the check and throws.
   */
  protected T target;

  private View ivAgreementView;

  private View btnBindView;

  private View btnHandBindView;

  private View textBindCommitView;

  public BindPayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable lookup before the view is cast and stored.
    View view;
    target.imgRechargeWeChatSelect = finder.findRequiredViewAsType(source, R.id.img_recharge_we_chat_select, "field 'imgRechargeWeChatSelect'", ImageView.class);
    target.edit_bind_number = finder.findRequiredViewAsType(source, R.id.edit_bind_number, "field 'edit_bind_number'", EditText.class);
    target.edit_bind_name = finder.findRequiredViewAsType(source, R.id.edit_bind_name, "field 'edit_bind_name'", EditText.class);
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textBindCheck = finder.findRequiredViewAsType(source, R.id.text_bind_check, "field 'textBindCheck'", ImageView.class);
    target.imgRechargeAliSelect = finder.findRequiredViewAsType(source, R.id.img_recharge_ali_select, "field 'imgRechargeAliSelect'", ImageView.class);
    // iv_agreement is both a field and a click source. It is found as a plain View, cast to
    // CheckBox, and then given a listener.
    view = finder.findRequiredView(source, R.id.iv_agreement, "field 'iv_agreement' and method 'onViewClicked'");
    target.iv_agreement = finder.castView(view, R.id.iv_agreement, "field 'iv_agreement'", CheckBox.class);
    ivAgreementView = view;
    // DebouncingOnClickListener suppresses clicks that come in quick succession, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bind = finder.findRequiredViewAsType(source, R.id.ll_bind, "field 'll_bind'", LinearLayout.class);
    target.ll_show_hand = finder.findRequiredViewAsType(source, R.id.ll_show_hand, "field 'll_show_hand'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_bind, "field 'btn_bind' and method 'onViewClicked'");
    target.btn_bind = finder.castView(view, R.id.btn_bind, "field 'btn_bind'", Button.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_hand_bind, "field 'btn_hand_bind' and method 'onViewClicked'");
    target.btn_hand_bind = finder.castView(view, R.id.btn_hand_bind, "field 'btn_hand_bind'", Button.class);
    btnHandBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // text_bind_commit has a click handler but no field, so it is looked up but never cast or
    // assigned to the activity.
    view = finder.findRequiredView(source, R.id.text_bind_commit, "method 'onViewClicked'");
    textBindCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local so the null check and all the clearing act on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields drops its references to the views, so any later use of them
    // by the activity hits null.
    target.imgRechargeWeChatSelect = null;
    target.edit_bind_number = null;
    target.edit_bind_name = null;
    target.textTitle = null;
    target.textBindCheck = null;
    target.imgRechargeAliSelect = null;
    target.iv_agreement = null;
    target.ll_bind = null;
    target.ll_show_hand = null;
    target.btn_bind = null;
    target.btn_hand_bind = null;

    // Listeners are removed through the stored views. The activity fields are already cleared, and
    // text_bind_commit never had one.
    ivAgreementView.setOnClickListener(null);
    ivAgreementView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
    btnHandBindView.setOnClickListener(null);
    btnHandBindView = null;
    textBindCommitView.setOnClickListener(null);
    textBindCommitView = null;

    // Marks this binding as used up, so any further unbind call throws.
    this.target = null;
  }
}
