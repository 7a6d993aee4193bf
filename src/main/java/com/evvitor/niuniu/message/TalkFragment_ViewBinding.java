/*
 * Butter Knife binding for TalkFragment. The constructor finds the required vp_message ViewPager
 * and assigns it into the fragment, and unbind clears that field. unbind clears target as well, so
 * calling it a second time throws IllegalStateException.
 */
package com.evvitor.niuniu.message;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

/**
 * Binds the message pager of TalkFragment.
 */
public class TalkFragment_ViewBinding<T extends TalkFragment> implements Unbinder {
  protected T target;

  public TalkFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // ViewPager. The quoted field name appears in that error message.
    target.vp_message = finder.findRequiredViewAsType(source, R.id.vp_message, "field 'vp_message'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp_message = null;

    this.target = null;
  }
}
