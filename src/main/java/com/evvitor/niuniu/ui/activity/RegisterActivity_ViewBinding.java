/*
 * Binds RegisterActivity's five views by id and routes taps on the commit button to onViewClicked
 * through a debounced listener. The constructor fails on the first missing or mistyped view;
 * unbind clears the fields and that listener, and throws if called a second time.
 */
package com.evvitor.niuniu.ui.activity;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener from the commit button.
   */
  private View btnNextCommitView;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.textRegisterName = finder.findRequiredViewAsType(source, R.id.text_register_name, "field 'textRegisterName'", EditText.class);
    target.textPassword = finder.findRequiredViewAsType(source, R.id.text_password, "field 'textPassword'", EditText.class);
    // The button's id is btn_next_commit while its field is textRegisterCommit; onViewClicked
    // switches on this same id.
    view = finder.findRequiredView(source, R.id.btn_next_commit, "field 'textRegisterCommit' and method 'onViewClicked'");
    target.textRegisterCommit = finder.castView(view, R.id.btn_next_commit, "field 'textRegisterCommit'", Button.class);
    btnNextCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textRegisterTreaty = finder.findRequiredViewAsType(source, R.id.text_register_treaty, "field 'textRegisterTreaty'", TextView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textRegisterName = null;
    target.textPassword = null;
    target.textRegisterCommit = null;
    target.textRegisterTreaty = null;
    target.container = null;

    btnNextCommitView.setOnClickListener(null);
    btnNextCommitView = null;

    this.target = null;
  }
}
