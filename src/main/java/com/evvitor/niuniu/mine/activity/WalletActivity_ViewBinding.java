/*
 * Connects a WalletActivity instance to the views in its layout and later releases them, following
 * the ButterKnife binder contract. The constructor looks up each required view by id through the
 * Finder and stores typed references in the target's fields. Four clickable views also get
 * debounced click listeners, and every one of them routes to the target's single onViewClicked
 * method. This binder keeps its own references to those four views so that unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.evvitor.niuniu.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class WalletActivity_ViewBinding<T extends WalletActivity> implements Unbinder {
  protected T target;

  private View rlWalletRechargeView;
  private View tvWalletBindView;
  private View imgAddRightView;
  /**
   * The target has no field for the withdraw-cash view, so this reference is the only one that
   * lets unbind remove its listener.
   */
  private View textWalletWithdrawCashView;

  public WalletActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, and the Finder puts it in the
    // exception it throws when this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.rl_wallet_recharge, "field 'rl_wallet_recharge' and method 'onViewClicked'");
    target.rl_wallet_recharge = finder.castView(view, R.id.rl_wallet_recharge, "field 'rl_wallet_recharge'", RelativeLayout.class);
    rlWalletRechargeView = view;
    // Every listener forwards to the same onViewClicked, which has to tell the views apart by the
    // View argument. DebouncingOnClickListener drops a repeat click that arrives before the
    // previous one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_bind_details = finder.findRequiredViewAsType(source, R.id.rl_bind_details, "field 'rl_bind_details'", RelativeLayout.class);
    target.ll_alipay_status = finder.findRequiredViewAsType(source, R.id.ll_alipay_status, "field 'll_alipay_status'", LinearLayout.class);
    target.textWalletCount = finder.findRequiredViewAsType(source, R.id.text_wallet_count, "field 'textWalletCount'", TextView.class);
    target.tv_wallet_status = finder.findRequiredViewAsType(source, R.id.tv_wallet_status, "field 'tv_wallet_status'", TextView.class);
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_wallet_bind, "field 'tv_wallet_bind' and method 'onViewClicked'");
    target.tv_wallet_bind = finder.castView(view, R.id.tv_wallet_bind, "field 'tv_wallet_bind'", TextView.class);
    tvWalletBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_alipay_name = finder.findRequiredViewAsType(source, R.id.tv_alipay_name, "field 'tv_alipay_name'", TextView.class);
    view = finder.findRequiredView(source, R.id.img_add_right, "field 'img_add_right' and method 'onViewClicked'");
    target.img_add_right = finder.castView(view, R.id.img_add_right, "field 'img_add_right'", ImageView.class);
    imgAddRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_alipay = finder.findRequiredViewAsType(source, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    // This view is bound only for its click: no target field is assigned, but the listener is
    // attached just as for the other clickable views.
    view = finder.findRequiredView(source, R.id.text_wallet_withdraw_cash, "method 'onViewClicked'");
    textWalletWithdrawCashView = view;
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
    // Target is cleared last, so a second unbind finds it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_wallet_recharge = null;
    target.rl_bind_details = null;
    target.ll_alipay_status = null;
    target.textWalletCount = null;
    target.tv_wallet_status = null;
    target.textTitle = null;
    target.tv_wallet_bind = null;
    target.tv_alipay_name = null;
    target.img_add_right = null;
    target.iv_alipay = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the target.
    rlWalletRechargeView.setOnClickListener(null);
    rlWalletRechargeView = null;
    tvWalletBindView.setOnClickListener(null);
    tvWalletBindView = null;
    imgAddRightView.setOnClickListener(null);
    imgAddRightView = null;
    textWalletWithdrawCashView.setOnClickListener(null);
    textWalletWithdrawCashView = null;

    this.target = null;
  }
}
