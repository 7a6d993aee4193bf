/*
 * Creates the view binding for a RedPacketDetailActivity; the returned Unbinder is what later
 * clears the bound fields.
 */
package com.evvitor.niuniu.im.activity.redpacket;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedPacketDetailActivity_ViewBinder implements ViewBinder<RedPacketDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, RedPacketDetailActivity target, Object source) {
    return new RedPacketDetailActivity_ViewBinding<>(target, finder, source);
  }
}
