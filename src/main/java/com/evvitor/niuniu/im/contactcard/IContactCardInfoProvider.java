package com.evvitor.niuniu.im.contactcard;

import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * Description:获取用户信息提供者
 */

public interface IContactCardInfoProvider {
    /**
     * 用户选择的名片数据回调
     */
    interface IContactCardInfoCallback {
        /**
         * 回调用户选择的名片数据
         * @param friendList 用户选择的名片数据
         */
        void getContactCardInfoCallback(List<? extends UserInfo> friendList);
    }

    /**
     * @param iContactCardInfoCallback 获取好友信息成功后请调用iContactCardInfoCallback.getContactCardInfoCallback
     */
    void getContactAllInfoProvider(IContactCardInfoCallback iContactCardInfoCallback);

    /**
     * 选择指定数据源，把用户信息设置进List中
     * @param tag 公众帐号id，如果data_source＝1 则 tag ＝ null
     * @param data_source  0:好友 1:群组  2:公众帐号
     * @param hasDataSourceString  勾上对应数据源的资料 1:勾上 0:未勾上 (可能会是多个数据源勾上的情况 如 11、101、111 ...)
     * @param callback 获取好友信息成功后请调用iContactCardInfoCallback.getContactCardInfoCallback
     */
    void getContactAppointedInfoProvider(String tag, String data_source, String hasDataSourceString, IContactCardInfoCallback callback);
}
