/*
 * Binds NickNameActivity's seven view fields and sends clicks on the two header buttons to
 * onViewClicked. Each click listener is a ButterKnife DebouncingOnClickListener, used to ignore
 * rapid repeat clicks. The two clickable views are also kept in private fields, because unbind
 * removes their listeners after it nulls the activity's own fields.
 */
package com.evvitor.niuniu.mine.activity;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class NickNameActivity_ViewBinding<T extends NickNameActivity> implements Unbinder {
  protected T target;

  private View viewTextAddLeft;

  private View viewTextAddRight;

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public NickNameActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, and ends up in the exception
    // message if the id is missing.
    view = finder.findRequiredView(source, R.id.text_add_left, "field 'textAddLeft' and method 'onViewClicked'");
    target.textAddLeft = finder.castView(view, R.id.text_add_left, "field 'textAddLeft'", TextView.class);
    // Kept here because unbind nulls target.textAddLeft before it clears this view's listener.
    viewTextAddLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.tv_mark = finder.findRequiredViewAsType(source, R.id.tv_mark, "field 'tv_mark'", TextView.class);
    view = finder.findRequiredView(source, R.id.text_add_right, "field 'textAddRight' and method 'onViewClicked'");
    target.textAddRight = finder.castView(view, R.id.text_add_right, "field 'textAddRight'", TextView.class);
    viewTextAddRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editInfoMark = finder.findRequiredViewAsType(source, R.id.edit_info_mark, "field 'editInfoMark'", EditText.class);
    target.edit_nickName = finder.findRequiredViewAsType(source, R.id.edit_nickName, "field 'edit_nickName'", EditText.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once: the first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textAddLeft = null;
    target.textTitle = null;
    target.tv_mark = null;
    target.textAddRight = null;
    target.editInfoMark = null;
    target.edit_nickName = null;
    target.container = null;

    // Clearing the listeners drops the views' reference to the activity, which each anonymous
    // listener captured as target.
    viewTextAddLeft.setOnClickListener(null);
    viewTextAddLeft = null;
    viewTextAddRight.setOnClickListener(null);
    viewTextAddRight = null;

    this.target = null;
  }
}
