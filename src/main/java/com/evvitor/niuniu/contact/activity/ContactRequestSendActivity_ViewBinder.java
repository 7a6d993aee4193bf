/*
 * Binds a ContactRequestSendActivity by creating its ContactRequestSendActivity_ViewBinding, which
 * looks up the views; the binding is returned as the Unbinder used later to clear them.
 */
package com.evvitor.niuniu.contact.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactRequestSendActivity_ViewBinder implements ViewBinder<ContactRequestSendActivity> {
  @Override
  public Unbinder bind(Finder finder, ContactRequestSendActivity target,
      Object source) {
    return new ContactRequestSendActivity_ViewBinding<>(target, finder, source);
  }
}
