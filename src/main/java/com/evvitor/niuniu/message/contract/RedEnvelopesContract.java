/*
 * Groups two interfaces for a red packet screen. The Model has one callback that reports a bound
 * list position. The Presenter takes TextViews, an ImageView, ids and strings for payment binding,
 * packet counts and fetching, RecyclerView adapter setup, detail lookup by packet, sender and
 * conversation type, and Alipay authorization.
 */
package com.evvitor.niuniu.message.contract;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;
import com.evvitor.niuniu.im.extend.RedPacketMessage;
import com.evvitor.niuniu.widget.alipay.AlipayHelper;

import io.rong.imlib.model.Conversation;

public class RedEnvelopesContract {

    public interface Model extends MModel {

        void bindSuccess(int position);
    }

    public interface Presenter extends IPresenter<Model> {

        void bindPay(String type, String targetId);

        void getRedPacketCount(TextView textSend, TextView textSendNum, ImageView imageBg, String packetId, String titText, String packetNumStr, String packetPriceStr);

        void getRedPacket(TextView textSend, String packetId, String titText, String packetNumStr, String packetPriceStr);
        void initAdapter(RecyclerView recyclerView, RedPacketMessage mRedPacketMessage);

        void getRedPacketDetail(String packetId, String senderId, Conversation.ConversationType conversationType);

        void authAlipay(AlipayHelper alipayHelper);
    }
}
