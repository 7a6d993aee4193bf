/*
 * Binds the forgot-password screen: two EditTexts, the send-code Button and the CoordinatorLayout
 * become fields on the activity. The send-code button and the commit view both forward debounced
 * clicks to onViewClicked(View), which tells them apart by the view it is passed. unbind clears
 * the fields and both listeners, and can run only once.
 */
package com.evvitor.niuniu.ui.activity;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class ForgetPassActivity_ViewBinding<T extends ForgetPassActivity> implements Unbinder {
  protected T target;

  /**
   * Held here because the commit view has no field on the activity, and the send-code view must
   * outlive its cleared field, so unbind can detach both listeners.
   */
  private View sendCodeView;
  private View commitView;

  public ForgetPassActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.textForgetName = finder.findRequiredViewAsType(source, R.id.text_forget_name, "field 'textForgetName'", EditText.class);
    target.textForgetNum = finder.findRequiredViewAsType(source, R.id.text_forget_num, "field 'textForgetNum'", EditText.class);
    view = finder.findRequiredView(source, R.id.text_forget_send_code, "field 'textForgetSendCode' and method 'onViewClicked'");
    target.textForgetSendCode = finder.castView(view, R.id.text_forget_send_code, "field 'textForgetSendCode'", Button.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
    // The commit view is needed only for its click, so it is neither cast nor stored on the
    // activity.
    view = finder.findRequiredView(source, R.id.text_forget_commit, "method 'onViewClicked'");
    commitView = view;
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
    // Repeat calls throw, since target is nulled at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textForgetName = null;
    target.textForgetNum = null;
    target.textForgetSendCode = null;
    target.container = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
