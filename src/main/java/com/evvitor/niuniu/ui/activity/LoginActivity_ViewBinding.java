/*
 * Binds the views of a login screen into the target activity's fields and routes clicks on six
 * views to the activity's single onViewClicked method. The constructor looks up every view through
 * the Finder against source, so a missing or wrongly typed view fails when the binding is built.
 * Each clickable view is also kept in a private field of this class. unbind reverses the work: it
 * clears the activity's fields, removes each stored listener and then drops the target, so it can
 * run only once.
 */
package com.evvitor.niuniu.ui.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  protected T target;

  /**
   * These view fields hold the clickable views only so that unbind can detach their listeners.
   * Each is set once in the constructor and nulled in unbind.
   */
  private View view2131296694;

  private View view2131297350;

  private View view2131297366;

  private View view2131296339;

  private View view2131296365;

  private View view2131297382;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view. It is found once, cast into the activity's field, stored
    // here and then given its listener.
    View view;
    target.cv_password = finder.findRequiredViewAsType(source, R.id.cv_password, "field 'cv_password'", CardView.class);
    target.ll_login_code = finder.findRequiredViewAsType(source, R.id.ll_login_code, "field 'll_login_code'", LinearLayout.class);
    // The description names both the field and the click method, so a failed lookup reports both.
    view = finder.findRequiredView(source, R.id.ll_alipay_login, "field 'll_alipay_login' and method 'onViewClicked'");
    target.ll_alipay_login = finder.castView(view, R.id.ll_alipay_login, "field 'll_alipay_login'", LinearLayout.class);
    view2131296694 = view;
    // Butter Knife's debouncing listener drops taps that arrive in quick succession, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method and pass the tapped view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.textUsername = finder.findRequiredViewAsType(source, R.id.text_username, "field 'textUsername'", EditText.class);
    target.textPassword = finder.findRequiredViewAsType(source, R.id.text_password, "field 'textPassword'", EditText.class);
    target.text_code = finder.findRequiredViewAsType(source, R.id.text_code, "field 'text_code'", EditText.class);
    view = finder.findRequiredView(source, R.id.text_login_code, "field 'text_login_code' and method 'onViewClicked'");
    target.text_login_code = finder.castView(view, R.id.text_login_code, "field 'text_login_code'", TextView.class);
    view2131297366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_register_pass, "field 'text_register_pass' and method 'onViewClicked'");
    target.text_register_pass = finder.castView(view, R.id.text_register_pass, "field 'text_register_pass'", TextView.class);
    view2131297382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btn_send_code' and method 'onViewClicked'");
    target.btn_send_code = finder.castView(view, R.id.btn_send_code, "field 'btn_send_code'", Button.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up as a plain View, so no type cast or type check is done.
    target.container = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.iv_main_back = finder.findRequiredViewAsType(source, R.id.iv_main_back, "field 'iv_main_back'", ImageView.class);
    // text_forget_pass is bound only for its click and has no field on the activity. Because of
    // that, unbind only removes its listener.
    view = finder.findRequiredView(source, R.id.text_forget_pass, "method 'onViewClicked'");
    view2131297350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Without this guard, a second call would fail with a NullPointerException on the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cv_password = null;
    target.ll_login_code = null;
    target.ll_alipay_login = null;
    target.textUsername = null;
    target.textPassword = null;
    target.text_code = null;
    target.text_login_code = null;
    target.text_register_pass = null;
    target.btnCommit = null;
    target.btn_send_code = null;
    target.container = null;
    target.iv_main_back = null;

    // Each listener refers to the activity. Removing the listeners stops the views from reaching
    // the activity after unbind.
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131297366.setOnClickListener(null);
    view2131297366 = null;
    view2131297382.setOnClickListener(null);
    view2131297382 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131297350.setOnClickListener(null);
    view2131297350 = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
