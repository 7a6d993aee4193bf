/*
 * Binds SetNickNameActivity's views with ButterKnife. The constructor looks up five views in
 * source and assigns them to the activity's fields. It also attaches debounced click listeners to
 * the send-code and commit buttons, and both listeners call target.onClick. unbind reverses this:
 * it nulls the fields, detaches both listeners and drops target. The two private View fields are
 * kept only so that unbind can reach the buttons whose listeners it must clear.
 */
package com.evvitor.niuniu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class SetNickNameActivity_ViewBinding<T extends SetNickNameActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws IllegalStateException.
   */
  protected T target;

  private View view2131296365;

  private View view2131296362;

  public SetNickNameActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
    // type, so a layout mismatch fails at bind time rather than on first use.
    target.tv_phone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.text_register_num = finder.findRequiredViewAsType(source, R.id.text_register_num, "field 'text_register_num'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btn_send_code' and method 'onClick'");
    target.btn_send_code = finder.castView(view, R.id.btn_send_code, "field 'btn_send_code'", Button.class);
    view2131296365 = view;
    // Both buttons share this pattern and the same onClick, which receives the clicked view and
    // must tell the two apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register_commit, "field 'btn_register_commit' and method 'onClick'");
    target.btn_register_commit = finder.castView(view, R.id.btn_register_commit, "field 'btn_register_commit'", Button.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_nickName = finder.findRequiredViewAsType(source, R.id.ll_nickName, "field 'll_nickName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_phone = null;
    target.text_register_num = null;
    target.btn_send_code = null;
    target.btn_register_commit = null;
    target.ll_nickName = null;

    // Detaching the listener ends the listener's reference to target, so the activity is not
    // reachable from the button after unbind.
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;

    this.target = null;
  }
}
