/*
 * Connects the transfer-details screen's layout views to fields on the activity and routes two of
 * them to its onClick method. The constructor looks up each view by resource id in the source and
 * fails if a view is missing or has the wrong type. unbind later nulls the same fields and
 * detaches the listeners, and it can succeed only once per binding.
 */
package com.evvitor.niuniu.im.activity.redpacket;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class TransferAccountsDetailActivity_ViewBinding<T extends TransferAccountsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from the tip text view.
   */
  private View viewTvTransTip;

  private View viewBtnTransFinish;

  public TransferAccountsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ll_confirm_collect_money = finder.findRequiredViewAsType(source, R.id.ll_confirm_collect_money, "field 'll_confirm_collect_money'", LinearLayout.class);
    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.tv_trans_state = finder.findRequiredViewAsType(source, R.id.tv_trans_state, "field 'tv_trans_state'", TextView.class);
    target.tv_trans_money = finder.findRequiredViewAsType(source, R.id.tv_trans_money, "field 'tv_trans_money'", TextView.class);
    // This view is first fetched untyped because it needs both a typed field and a click listener,
    // and the raw reference is kept for unbind.
    View view = finder.findRequiredView(source, R.id.tv_trans_tip, "field 'tv_trans_tip' and method 'onClick'");
    target.tv_trans_tip = finder.castView(view, R.id.tv_trans_tip, "field 'tv_trans_tip'", TextView.class);
    viewTvTransTip = view;
    // Butter Knife's debouncing listener ignores repeated clicks that arrive before it re-enables,
    // then forwards to the activity's shared onClick, which tells the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_trans_reback_tip = finder.findRequiredViewAsType(source, R.id.tv_trans_reback_tip, "field 'tv_trans_reback_tip'", TextView.class);
    target.tv_trans_time = finder.findRequiredViewAsType(source, R.id.tv_trans_time, "field 'tv_trans_time'", TextView.class);
    target.tv_collect_money_time = finder.findRequiredViewAsType(source, R.id.tv_collect_money_time, "field 'tv_collect_money_time'", TextView.class);
    target.iv_trans_state = finder.findRequiredViewAsType(source, R.id.iv_trans_state, "field 'iv_trans_state'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_trans_finish, "field 'btn_trans_finish' and method 'onClick'");
    target.btn_trans_finish = finder.castView(view, R.id.btn_trans_finish, "field 'btn_trans_finish'", Button.class);
    viewBtnTransFinish = view;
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
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_confirm_collect_money = null;
    target.text_title = null;
    target.tv_trans_state = null;
    target.tv_trans_money = null;
    target.tv_trans_tip = null;
    target.tv_trans_reback_tip = null;
    target.tv_trans_time = null;
    target.tv_collect_money_time = null;
    target.iv_trans_state = null;
    target.btn_trans_finish = null;

    // Listeners are removed so the anonymous classes, which capture target, stop referencing the
    // activity.
    viewTvTransTip.setOnClickListener(null);
    viewTvTransTip = null;
    viewBtnTransFinish.setOnClickListener(null);
    viewBtnTransFinish = null;

    this.target = null;
  }
}
