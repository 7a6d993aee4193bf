/*
 * Binds a ConversationActivity's views by building a ConversationActivity_ViewBinding from target,
 * finder and source.
 */
package com.evvitor.niuniu.im.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConversationActivity_ViewBinder implements ViewBinder<ConversationActivity> {
  @Override
  public Unbinder bind(Finder finder, ConversationActivity target, Object source) {
    // Each call creates a new binding, returned as the Unbinder.
    return new ConversationActivity_ViewBinding<>(target, finder, source);
  }
}
