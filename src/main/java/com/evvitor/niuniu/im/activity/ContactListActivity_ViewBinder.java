/*
 * Creates a ContactListActivity_ViewBinding for the target, which assigns the views at once; the
 * returned Unbinder later clears them.
 */
package com.evvitor.niuniu.im.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactListActivity_ViewBinder implements ViewBinder<ContactListActivity> {
  @Override
  public Unbinder bind(Finder finder, ContactListActivity target, Object source) {
    return new ContactListActivity_ViewBinding<>(target, finder, source);
  }
}
