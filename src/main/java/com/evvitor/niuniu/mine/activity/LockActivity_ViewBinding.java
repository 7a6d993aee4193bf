/*
 * Assigns LockActivity's four @BindView fields by looking each id up in source through the Finder,
 * and unbind sets them back to null. findRequiredViewAsType fails when a view is missing or has
 * another type, so the layout must hold all four ids with matching types.
 */
package com.evvitor.niuniu.mine.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvitor.library.widget.LocateCenterHorizontalView;
import com.evvitor.niuniu.R;

public class LockActivity_ViewBinding<T extends LockActivity> implements Unbinder {
  protected T target;

  public LockActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.hs_view1 = finder.findRequiredViewAsType(source, R.id.hs_view1, "field 'hs_view1'", LocateCenterHorizontalView.class);
    target.hs_view2 = finder.findRequiredViewAsType(source, R.id.hs_view2, "field 'hs_view2'", LocateCenterHorizontalView.class);
    target.hs_view3 = finder.findRequiredViewAsType(source, R.id.hs_view3, "field 'hs_view3'", LocateCenterHorizontalView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once: the first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text_title = null;
    target.hs_view1 = null;
    target.hs_view2 = null;
    target.hs_view3 = null;

    this.target = null;
  }
}
