/*
 * Looks up the add-friend screen's views in source, stores them in the activity's fields and
 * routes clicks on five views to the activity's onViewClicked. The constructor does all the
 * binding at once. unbind later clears those fields and listeners, and it works only once, because
 * it nulls target and a second call throws. The private View fields exist so unbind can remove the
 * listeners set here.
 */
package com.evvitor.niuniu.contact.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class ConnectAddFriendActivity_ViewBinding<T extends ConnectAddFriendActivity> implements Unbinder {
  protected T target;

  private View relAddFriendSearchView;

  private View relAddFriendQrView;

  private View relAddFriendContactView;

  private View relAddFriendCompanyView;

  /**
   * Kept only for unbind: this view gets a click listener but no activity field.
   */
  private View viewAddFriendMyQrView;

  public ConnectAddFriendActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view, so each result is copied into its private field before the
    // next lookup overwrites it.
    View view;
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // findRequiredView fails if the layout has no such id; the description string names the field
    // and method for that error message.
    view = finder.findRequiredView(source, R.id.rel_add_friend_search, "field 'relAddFriendSearch' and method 'onViewClicked'");
    target.relAddFriendSearch = finder.castView(view, R.id.rel_add_friend_search, "field 'relAddFriendSearch'", RelativeLayout.class);
    relAddFriendSearchView = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself on the main
    // thread; passing p0 lets onViewClicked tell the five views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textAddFriendMyQr = finder.findRequiredViewAsType(source, R.id.text_add_friend_my_qr, "field 'textAddFriendMyQr'", TextView.class);
    target.imgAddFriendQr = finder.findRequiredViewAsType(source, R.id.img_add_friend_qr, "field 'imgAddFriendQr'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rel_add_friend_qr, "field 'relAddFriendQr' and method 'onViewClicked'");
    target.relAddFriendQr = finder.castView(view, R.id.rel_add_friend_qr, "field 'relAddFriendQr'", RelativeLayout.class);
    relAddFriendQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgAddFriendContact = finder.findRequiredViewAsType(source, R.id.img_add_friend_contact, "field 'imgAddFriendContact'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rel_add_friend_contact, "field 'relAddFriendContact' and method 'onViewClicked'");
    target.relAddFriendContact = finder.castView(view, R.id.rel_add_friend_contact, "field 'relAddFriendContact'", RelativeLayout.class);
    relAddFriendContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgAddFriendCompany = finder.findRequiredViewAsType(source, R.id.img_add_friend_company, "field 'imgAddFriendCompany'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rel_add_friend_company, "field 'relAddFriendCompany' and method 'onViewClicked'");
    target.relAddFriendCompany = finder.castView(view, R.id.rel_add_friend_company, "field 'relAddFriendCompany'", RelativeLayout.class);
    relAddFriendCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click handler is named here, so the view is never cast and may be any View type.
    view = finder.findRequiredView(source, R.id.view_add_friend_my_qr, "method 'onViewClicked'");
    viewAddFriendMyQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.relAddFriendSearch = null;
    target.textAddFriendMyQr = null;
    target.imgAddFriendQr = null;
    target.relAddFriendQr = null;
    target.imgAddFriendContact = null;
    target.relAddFriendContact = null;
    target.imgAddFriendCompany = null;
    target.relAddFriendCompany = null;

    // The private copies still hold the views after the activity fields are nulled, so the
    // listeners can be removed here.
    relAddFriendSearchView.setOnClickListener(null);
    relAddFriendSearchView = null;
    relAddFriendQrView.setOnClickListener(null);
    relAddFriendQrView = null;
    relAddFriendContactView.setOnClickListener(null);
    relAddFriendContactView = null;
    relAddFriendCompanyView.setOnClickListener(null);
    relAddFriendCompanyView = null;
    viewAddFriendMyQrView.setOnClickListener(null);
    viewAddFriendMyQrView = null;

    // Nulling target last marks the binding as cleared for the check above.
    this.target = null;
  }
}
