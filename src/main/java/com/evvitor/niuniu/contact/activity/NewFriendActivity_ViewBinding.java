/*
 * Binds NewFriendActivity's title text, add-friend layout, RecyclerView and QR text, and routes
 * clicks on both layout_friend_add and ll_add_friend_search to the same onViewClicked(View), which
 * receives the clicked view. ll_add_friend_search has no field on the target, so its only
 * reference is kept here to detach the listener. unbind clears the four fields, removes both
 * listeners and throws if called twice.
 */
package com.evvitor.niuniu.contact.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class NewFriendActivity_ViewBinding<T extends NewFriendActivity> implements Unbinder {
  protected T target;

  private View layoutFriendAddView;

  private View llAddFriendSearchView;

  public NewFriendActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // One local is reused for both clickable lookups; each result is also saved to its own field
    // for unbind.
    View view;
    view = finder.findRequiredView(source, R.id.layout_friend_add, "field 'layoutFriendAdd' and method 'onViewClicked'");
    target.layoutFriendAdd = finder.castView(view, R.id.layout_friend_add, "field 'layoutFriendAdd'", LinearLayout.class);
    layoutFriendAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recNewFriend = finder.findRequiredViewAsType(source, R.id.rec_new_friend, "field 'recNewFriend'", RecyclerView.class);
    target.textAddFriendMyQr = finder.findRequiredViewAsType(source, R.id.text_add_friend_my_qr, "field 'textAddFriendMyQr'", TextView.class);
    // Only a method is bound to this view, so the description names the method alone and no cast
    // is made.
    view = finder.findRequiredView(source, R.id.ll_add_friend_search, "method 'onViewClicked'");
    llAddFriendSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.textTitle = null;
    target.layoutFriendAdd = null;
    target.recNewFriend = null;
    target.textAddFriendMyQr = null;

    layoutFriendAddView.setOnClickListener(null);
    layoutFriendAddView = null;

    llAddFriendSearchView.setOnClickListener(null);
    llAddFriendSearchView = null;

    this.target = null;
  }
}
