/*
 * ButterKnife entry point that binds a RedPacketPublishActivity by creating a
 * RedPacketPublishActivity_ViewBinding for the given finder and source.
 */
package com.evvitor.niuniu.im.activity.redpacket;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedPacketPublishActivity_ViewBinder
        implements ViewBinder<RedPacketPublishActivity> {
    @Override
    public Unbinder bind(Finder finder, RedPacketPublishActivity target, Object source) {
        return new RedPacketPublishActivity_ViewBinding<>(target, finder, source);
    }
}
