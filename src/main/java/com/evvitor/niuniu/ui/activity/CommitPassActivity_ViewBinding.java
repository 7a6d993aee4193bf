/*
 * Finds the commit-password screen's two EditTexts, its commit Button and its CoordinatorLayout in
 * source and stores them on the activity's fields. Debounced clicks on the button are routed to
 * onViewClicked. unbind reverses this once, nulling the fields and detaching the listener.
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

public class CommitPassActivity_ViewBinding<T extends CommitPassActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can still remove the click listener after target.btnCommitCommit has
   * been cleared.
   */
  private View btnCommitCommitView;

  public CommitPassActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.textCommitPass = finder.findRequiredViewAsType(source, R.id.text_commit_pass, "field 'textCommitPass'", EditText.class);
    target.textCommitPassAgain = finder.findRequiredViewAsType(source, R.id.text_commit_pass_again, "field 'textCommitPassAgain'", EditText.class);
    // Fetched as a plain View first so the same reference receives both the cast field and the
    // listener.
    view = finder.findRequiredView(source, R.id.btn_commit_commit, "field 'btnCommitCommit' and method 'onViewClicked'");
    target.btnCommitCommit = finder.castView(view, R.id.btn_commit_commit, "field 'btnCommitCommit'", Button.class);
    btnCommitCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commitContainer = finder.findRequiredViewAsType(source, R.id.commit_container, "field 'commitContainer'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textCommitPass = null;
    target.textCommitPassAgain = null;
    target.btnCommitCommit = null;
    target.commitContainer = null;

    btnCommitCommitView.setOnClickListener(null);
    btnCommitCommitView = null;

    this.target = null;
  }
}
