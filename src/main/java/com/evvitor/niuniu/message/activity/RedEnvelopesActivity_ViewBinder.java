/*
 * Binds a RedEnvelopesActivity's views by building a RedEnvelopesActivity_ViewBinding from target,
 * finder and source.
 */
package com.evvitor.niuniu.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedEnvelopesActivity_ViewBinder implements ViewBinder<RedEnvelopesActivity> {
  @Override
  public Unbinder bind(Finder finder, RedEnvelopesActivity target, Object source) {
    // Each call creates a new binding, returned as the Unbinder.
    return new RedEnvelopesActivity_ViewBinding<>(target, finder, source);
  }
}
