/*
 * Binds a ContactsActivity by constructing a ContactsActivity_ViewBinding and returning it as the
 * Unbinder that later releases the views.
 */
package com.evvitor.niuniu.contact.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactsActivity_ViewBinder implements ViewBinder<ContactsActivity> {
  @Override
  public Unbinder bind(Finder finder, ContactsActivity target,
      Object source) {
    return new ContactsActivity_ViewBinding<>(target, finder, source);
  }
}
