package com.evvitor.niuniu.im.contactcard;

import android.view.View;

import io.rong.imkit.model.UIMessage;

/**
 * Description:名片消息点击事件接口
 */

public interface IContactCardClickListener {
    /**
     * 名片消息点击事件
     *
     * @param view 点击名片冒泡View
     * @param data 消息实体
     * @param uiMessage 消息
     */
    void onContactCardClick(View view, ContactMessage data, UIMessage uiMessage);
}
