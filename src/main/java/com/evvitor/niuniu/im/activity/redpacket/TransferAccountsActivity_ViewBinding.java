/*
 * Connects TransferAccountsActivity's view fields and its onClick handler to the layout. The
 * constructor looks up each required view through the Finder and assigns it to the target's field.
 * For the three clickable views it also installs a listener that forwards to target.onClick.
 * unbind nulls every field, detaches those three listeners and can run only once.
 */
package com.evvitor.niuniu.im.activity.redpacket;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.library.keyboard.KeyboardMoneyView;
import com.evvitor.niuniu.R;

public class TransferAccountsActivity_ViewBinding<T extends TransferAccountsActivity> implements Unbinder {
  protected T target;

  /**
   * These view fields keep the views that received click listeners, solely so unbind can clear
   * them.
   */
  private View view2131297560;

  private View view2131297562;

  private View view2131296376;

  public TransferAccountsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rll_transferAccounts = finder.findRequiredViewAsType(source, R.id.rll_transferAccounts, "field 'rll_transferAccounts'", RelativeLayout.class);
    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The description string names the field and the method, for the error Butter Knife raises
    // when a required view is absent.
    view = finder.findRequiredView(source, R.id.tv_trans_tip, "field 'tv_trans_tip' and method 'onClick'");
    target.tv_trans_tip = finder.castView(view, R.id.tv_trans_tip, "field 'tv_trans_tip'", TextView.class);
    view2131297560 = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been re-enabled, so a quick double tap on send reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_update_tip, "field 'tv_update_tip' and method 'onClick'");
    target.tv_update_tip = finder.castView(view, R.id.tv_update_tip, "field 'tv_update_tip'", TextView.class);
    view2131297562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_trans_account, "field 'btn_trans_account' and method 'onClick'");
    target.btn_trans_account = finder.castView(view, R.id.btn_trans_account, "field 'btn_trans_account'", TextView.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_header = finder.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.et_trans_money = finder.findRequiredViewAsType(source, R.id.et_trans_money, "field 'et_trans_money'", EditText.class);
    target.kv_account_content = finder.findRequiredViewAsType(source, R.id.kv_account_content, "field 'kv_account_content'", KeyboardMoneyView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rll_transferAccounts = null;
    target.text_title = null;
    target.tv_name = null;
    target.tv_trans_tip = null;
    target.tv_update_tip = null;
    target.btn_trans_account = null;
    target.iv_header = null;
    target.et_trans_money = null;
    target.kv_account_content = null;

    // Removing the listeners stops the views from holding the activity through target after
    // unbinding.
    view2131297560.setOnClickListener(null);
    view2131297560 = null;
    view2131297562.setOnClickListener(null);
    view2131297562 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;

    this.target = null;
  }
}
