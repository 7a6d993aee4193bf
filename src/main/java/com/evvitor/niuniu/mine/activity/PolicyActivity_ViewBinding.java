/*
 * Fills PolicyActivity's title and WebView fields from source, and clears them again on unbind.
 */
package com.evvitor.niuniu.mine.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class PolicyActivity_ViewBinding<T extends PolicyActivity> implements Unbinder {
  protected T target;

  public PolicyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view has a
    // different type.
    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.wv_content = finder.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text_title = null;
    target.wv_content = null;

    this.target = null;
  }
}
