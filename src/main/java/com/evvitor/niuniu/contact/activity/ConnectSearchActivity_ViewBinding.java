/*
 * Binds the contact search screen: six views go into activity fields, and two of them also get
 * click listeners, one calling onViewClicked and one calling onClick, neither with the clicked
 * view. unbind clears the fields, removes both listeners and nulls target, so it works once and
 * throws on a second call.
 */
package com.evvitor.niuniu.contact.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.library.custom.edittext.ClearEditText;
import com.evvitor.niuniu.R;

public class ConnectSearchActivity_ViewBinding<T extends ConnectSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Private copies of the two clickable views, kept so unbind can detach their listeners.
   */
  private View imgAddRightView;

  private View viewSearchOneView;

  public ConnectSearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // editTitleSearch is cast to the library's ClearEditText; a layout view of another type fails
    // here.
    target.editTitleSearch = finder.findRequiredViewAsType(source, R.id.edit_title_search, "field 'editTitleSearch'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.img_add_right, "field 'imgAddRight' and method 'onViewClicked'");
    target.imgAddRight = finder.castView(view, R.id.img_add_right, "field 'imgAddRight'", TextView.class);
    imgAddRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, and only imgAddRight calls onViewClicked, so that method needs no
        // check of which view was tapped.
        target.onViewClicked();
      }
    });
    target.textEndContent = finder.findRequiredViewAsType(source, R.id.text_end_content, "field 'textEndContent'", TextView.class);
    target.textConnectEmpty = finder.findRequiredViewAsType(source, R.id.text_connect_empty, "field 'textConnectEmpty'", TextView.class);
    view = finder.findRequiredView(source, R.id.view_search_one, "field 'viewSearchOne' and method 'onClick'");
    target.viewSearchOne = finder.castView(view, R.id.view_search_one, "field 'viewSearchOne'", LinearLayout.class);
    viewSearchOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // viewSearchTwo gets a field but no listener, so unbind has nothing to detach for it.
    target.viewSearchTwo = finder.findRequiredViewAsType(source, R.id.view_search_two, "field 'viewSearchTwo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editTitleSearch = null;
    target.imgAddRight = null;
    target.textEndContent = null;
    target.textConnectEmpty = null;
    target.viewSearchOne = null;
    target.viewSearchTwo = null;

    imgAddRightView.setOnClickListener(null);
    imgAddRightView = null;
    viewSearchOneView.setOnClickListener(null);
    viewSearchOneView = null;

    this.target = null;
  }
}
