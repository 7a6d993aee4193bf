/*
 * Finds the remark screen's title-bar texts, the remark and phone inputs, the phone row and the
 * container layout, and stores them in the activity. Both title-bar texts are wired to the
 * activity's click handler through debouncing listeners. The two clickable views are also kept in
 * fields of their own, so unbind can detach their listeners. unbind clears each activity field,
 * removes both listeners and drops the target, after which a second call throws.
 */
package com.evvitor.niuniu.contact.activity;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class FriendInfoMarkActivity_ViewBinding<T extends FriendInfoMarkActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the next hold the two clicked views only so that unbind can remove their
   * listeners.
   */
  private View view2131297317;

  private View view2131297318;

  public FriendInfoMarkActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view is fetched as a plain view first, so one reference can be cast into the field, kept
    // for unbind and given the click listener.
    view = finder.findRequiredView(source, R.id.text_add_left, "field 'textAddLeft' and method 'onViewClicked'");
    target.textAddLeft = finder.castView(view, R.id.text_add_left, "field 'textAddLeft'", TextView.class);
    view2131297317 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap on save reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // This text follows the same find, cast, keep and listen steps as the left one, and both route
    // to the same handler, which switches on the view id.
    view = finder.findRequiredView(source, R.id.text_add_right, "field 'textAddRight' and method 'onViewClicked'");
    target.textAddRight = finder.castView(view, R.id.text_add_right, "field 'textAddRight'", TextView.class);
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.editInfoMark = finder.findRequiredViewAsType(source, R.id.edit_info_mark, "field 'editInfoMark'", EditText.class);
    target.ll_phone = finder.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.edit_phone = finder.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textAddLeft = null;
    target.textTitle = null;
    target.textAddRight = null;
    target.editInfoMark = null;
    target.ll_phone = null;
    target.edit_phone = null;
    target.container = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity after unbinding.
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;

    this.target = null;
  }
}
