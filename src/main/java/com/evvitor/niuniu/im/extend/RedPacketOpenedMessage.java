/*
 * Payload of the notice that a red packet was opened, registered under NN:RpOpenedMsg. It is
 * flagged only ISPERSISTED, so it is stored but not counted. Eight string fields record the
 * sender's id and nickname, the opener's id and nickname, the packet id, the all-claimed flag, the
 * amount and the note. The sender UserInfo is optional and kept under the "bribery" key. The same
 * two round trips apply as for the other message types: JSON through encode and the byte[]
 * constructor, and Parcel through writeToParcel, the Parcel constructor and CREATOR. Only the
 * sender id, opener id, packet id and done flag have getters.
 */
package com.evvitor.niuniu.im.extend;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 领取红包的通知消息: 拆红包后只发给发红包的人 (RedPacketMessageProvider.sendOpenMessage),
 * 由 RedPacketOpenMessageProvider 显示为居中的灰色提示。只存储, 不计入未读。
 */
@MessageTag(value = "NN:RpOpenedMsg", flag = MessageTag.ISPERSISTED)
public class RedPacketOpenedMessage extends MessageContent {

    /**
     * Used only by obtain, and leaves all eight fields and the UserInfo unset.
     */
    protected RedPacketOpenedMessage() {
    }

    private String sendPacketId;    //发红包的人的id
    private String sendNickName;    //发红包的人的昵称
    private String openPacketId;    //领红包的人的id
    private String packetId;        //红包id
    private String isGetDone;       //红包是否已被领完 "1"领完
    private String openNickName;    //领红包的人的昵称
    private String money;           //红包金额
    private String message;         //红包说明语

    /**
     * 构造函数。
     *
     * @param data 包含初始化信息的二进制数据（必须是一个 JSON 格式的数据）。
     */
    public RedPacketOpenedMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            // Each key that is absent becomes null. For example, {"packetId":"p1","isGetDone":"1"}
            // yields packetId "p1" and isGetDone "1", with the other six fields null and no
            // UserInfo.
            JSONObject jsonObj = new JSONObject(jsonStr);
            sendPacketId = jsonObj.optString("sendPacketId", null);
            sendNickName = jsonObj.optString("sendNickName", null);
            openPacketId = jsonObj.optString("openPacketId", null);
            packetId = jsonObj.optString("packetId", null);
            isGetDone = jsonObj.optString("isGetDone", null);
            openNickName = jsonObj.optString("openNickName", null);
            money = jsonObj.optString("money", null);
            message = jsonObj.optString("message", null);

            // UserInfo is read from "bribery", not "user" as in the card message. The key must
            // stay equal to the one encode writes.
            if (jsonObj.has("bribery")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("bribery")));
            }
        } catch (JSONException e) {
        }
    }

    /**
     * 构造函数。
     *
     * @param in 在使用此构造函数时，必须传入实现了 Parcelable 的类的实例。
     */
    public RedPacketOpenedMessage(Parcel in) {
        // The reads follow writeToParcel's order: eight strings from sendPacketId to message, then
        // UserInfo. Any change must be mirrored in both methods.
        sendPacketId = ParcelUtils.readFromParcel(in);
        sendNickName = ParcelUtils.readFromParcel(in);
        openPacketId = ParcelUtils.readFromParcel(in);
        packetId = ParcelUtils.readFromParcel(in);
        isGetDone = ParcelUtils.readFromParcel(in);
        openNickName = ParcelUtils.readFromParcel(in);
        money = ParcelUtils.readFromParcel(in);
        message = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 构建领取红包的通知消息。
     *
     * @param sendId    发红包的人的id
     * @param sendName  发红包的人的昵称
     * @param openId    领红包的人的id
     * @param packetId  红包id
     * @param isGetDone 红包是否已被领完 ("1" 领完)
     * @param openName  领红包的人的昵称
     * @param money     红包金额
     * @param message   红包说明语
     */
    public static RedPacketOpenedMessage obtain(String sendId, String sendName, String openId, String packetId, String isGetDone,
                                                String openName, String money, String message) {
        // Stores the arguments as given, with no checks, so nulls pass through. UserInfo is not
        // set here.
        RedPacketOpenedMessage opened = new RedPacketOpenedMessage();
        opened.sendPacketId = sendId;
        opened.sendNickName = sendName;
        opened.openPacketId = openId;
        opened.packetId = packetId;
        opened.isGetDone = isGetDone;
        opened.openNickName = openName;
        opened.money = money;
        opened.message = message;
        return opened;
    }

    /**
     * 将消息内容编码为 JSON 格式的 UTF-8 字节数组。
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // Empty fields are omitted. For example, an isGetDone of "" is sent with no key and
            // decodes as null, so a "1".equals test reads it as not done either way.
            if (!TextUtils.isEmpty(sendPacketId))
                jsonObj.put("sendPacketId", sendPacketId);
            if (!TextUtils.isEmpty(sendNickName))
                jsonObj.put("sendNickName", sendNickName);
            if (!TextUtils.isEmpty(openPacketId))
                jsonObj.put("openPacketId", openPacketId);
            if (!TextUtils.isEmpty(packetId))
                jsonObj.put("packetId", packetId);
            if (!TextUtils.isEmpty(isGetDone))
                jsonObj.put("isGetDone", isGetDone);
            if (!TextUtils.isEmpty(openNickName))
                jsonObj.put("openNickName", openNickName);
            if (!TextUtils.isEmpty(money))
                jsonObj.put("money", money);
            if (!TextUtils.isEmpty(message))
                jsonObj.put("message", message);
            // The UserInfo JSON is added only when present, under the same "bribery" key the
            // byte[] constructor looks for.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("bribery", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // The final null return is reached only if UTF-8 encoding throws.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the one the Parcel constructor reads back; the two lists must stay
        // aligned.
        ParcelUtils.writeToParcel(dest, sendPacketId);
        ParcelUtils.writeToParcel(dest, sendNickName);
        ParcelUtils.writeToParcel(dest, openPacketId);
        ParcelUtils.writeToParcel(dest, packetId);
        ParcelUtils.writeToParcel(dest, isGetDone);
        ParcelUtils.writeToParcel(dest, openNickName);
        ParcelUtils.writeToParcel(dest, money);
        ParcelUtils.writeToParcel(dest, message);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds the notice from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<RedPacketOpenedMessage> CREATOR = new Parcelable.Creator<RedPacketOpenedMessage>() {
        @Override
        public RedPacketOpenedMessage createFromParcel(Parcel source) {
            return new RedPacketOpenedMessage(source);
        }

        @Override
        public RedPacketOpenedMessage[] newArray(int size) {
            return new RedPacketOpenedMessage[size];
        }
    };

    public String getSendPacketId() {
        return sendPacketId;
    }

    public String getOpenPacketId() {
        return openPacketId;
    }

    public String getPacketId() {
        return packetId;
    }

    public String getIsGetDone() {
        return isGetDone;
    }
}
