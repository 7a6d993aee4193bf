/*
 * Defines a custom IM message that carries red packet data as string fields plus optional sender
 * UserInfo, registered under the tag "RCJrmf:RpMsg" and flagged to be persisted and counted. It
 * travels in two forms. encode turns it into UTF-8 JSON bytes and the byte[] constructor reads
 * them back, while writeToParcel and the Parcel constructor, reached through CREATOR, move it
 * between Android components. obtain builds an outgoing instance from separate values.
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

@MessageTag(value = "RCJrmf:RpMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RedPacketMessage extends MessageContent {

    /**
     * Used by obtain; every field stays null until the setters fill it.
     */
    protected RedPacketMessage() {
    }

    /**
     * All values, including the amount and the count, are kept as strings and passed through
     * without parsing, and any of them may be null.
     */
    private String Bribery_ID;  //红包ID
    private String Bribery_Message; //红包说明语
    private String Bribery_Money;   //红包金额
    private String Bribery_Time;    //领取时间
    private String Bribery_Coupon;  //投注券
    private String Bribery_NickName;    //昵称
    private String Bribery_HeardPic;    //头像
    private String Bribery_Count;   //红包个数

    /**
     * 构造函数。
     *
     * @param data 包含初始化信息的二进制数据（必须是一个 JSON 格式的数据）。
     */
    public RedPacketMessage(byte[] data) {
        String jsonStr = null;

        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        // A JSONException is swallowed here. Fields copied before the failure keep their values
        // and the rest stay null, so the constructor never reports bad input.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each key is copied only when present, so an absent key leaves its field null.
            // optString turns a non-string value such as the number 5 into the text "5".
            if (jsonObj.has("Bribery_ID")) {
                setBribery_ID(jsonObj.optString("Bribery_ID"));
            }

            if (jsonObj.has("Bribery_Message")) {
                setBribery_Message(jsonObj.optString("Bribery_Message"));
            }

            if (jsonObj.has("Bribery_Money")) {
                setBribery_Money(jsonObj.optString("Bribery_Money"));
            }

            if (jsonObj.has("Bribery_Time")) {
                setBribery_Time(jsonObj.optString("Bribery_Time"));
            }

            if (jsonObj.has("Bribery_Coupon")) {
                setBribery_Coupon(jsonObj.optString("Bribery_Coupon"));
            }

            if (jsonObj.has("Bribery_Count")) {
                setBribery_Count(jsonObj.optString("Bribery_Count"));
            }

            if (jsonObj.has("Bribery_NickName")) {
                setBribery_NickName(jsonObj.optString("Bribery_NickName"));
            }

            if (jsonObj.has("Bribery_HeardPic")) {
                setBribery_HeardPic(jsonObj.optString("Bribery_HeardPic"));
            }

            // The nested "bribery" object is parsed into the sender's UserInfo by the
            // MessageContent helper. getJSONObject throws if the value is not an object, which
            // lands in the catch below after all other fields are set.
            if (jsonObj.has("bribery")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("bribery")));
            }
        } catch (JSONException e) {
        }
    }

    /**
     * 将类中的内容写入 Parcel 中。 注意：此方法为必须重写的方法。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field,
        // ending with the UserInfo. Adding or moving a field on one side only shifts every later
        // value.
        ParcelUtils.writeToParcel(dest, Bribery_ID);
        ParcelUtils.writeToParcel(dest, Bribery_Message);
        ParcelUtils.writeToParcel(dest, Bribery_Money);
        ParcelUtils.writeToParcel(dest, Bribery_Time);
        ParcelUtils.writeToParcel(dest, Bribery_Coupon);
        ParcelUtils.writeToParcel(dest, Bribery_NickName);
        ParcelUtils.writeToParcel(dest, Bribery_HeardPic);
        ParcelUtils.writeToParcel(dest, Bribery_Count);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * 读取接口，目的是要从 Parcel 中构造一个实现了 Parcelable 的类的实例处理。
     */
    public static final Parcelable.Creator<RedPacketMessage> CREATOR = new Parcelable.Creator<RedPacketMessage>() {
        @Override
        public RedPacketMessage createFromParcel(Parcel source) {
            return new RedPacketMessage(source);
        }

        @Override
        public RedPacketMessage[] newArray(int size) {
            return new RedPacketMessage[size];
        }
    };

    /**
     * 构造函数。
     *
     * @param in 在使用此构造函数时，必须传入实现了 Parcelable 的类的实例。
     */
    public RedPacketMessage(Parcel in) {

        // Reads in exactly the order writeToParcel wrote: id, message, money, time, coupon,
        // nickname, portrait, count, then UserInfo.
        setBribery_ID(ParcelUtils.readFromParcel(in));
        setBribery_Message(ParcelUtils.readFromParcel(in));
        setBribery_Money(ParcelUtils.readFromParcel(in));
        setBribery_Time(ParcelUtils.readFromParcel(in));
        setBribery_Coupon(ParcelUtils.readFromParcel(in));
        setBribery_NickName(ParcelUtils.readFromParcel(in));
        setBribery_HeardPic(ParcelUtils.readFromParcel(in));
        setBribery_Count(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 描述了包含在 Parcelable 接口中的特殊对象的类型描述。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将消息内容编码为 JSON 格式的 UTF-8 字节数组。
     *
     * @return 编码后的数据，编码失败时为 null。
     */
    @Override
    public byte[] encode() {
        // Null or empty fields are left out, so decoding the result leaves them null. For example,
        // an id "a" and money "5" with nothing else set encode to an object with just those two
        // keys.
        JSONObject jsonObj = new JSONObject();

        try {
            if (!TextUtils.isEmpty(getBribery_ID()))
                jsonObj.put("Bribery_ID", Bribery_ID);
            if (!TextUtils.isEmpty(getBribery_Message()))
                jsonObj.put("Bribery_Message", Bribery_Message);
            if (!TextUtils.isEmpty(getBribery_Money()))
                jsonObj.put("Bribery_Money", Bribery_Money);
            if (!TextUtils.isEmpty(getBribery_Time()))
                jsonObj.put("Bribery_Time", Bribery_Time);
            if (!TextUtils.isEmpty(getBribery_Coupon()))
                jsonObj.put("Bribery_Coupon", Bribery_Coupon);
            if (!TextUtils.isEmpty(getBribery_Count()))
                jsonObj.put("Bribery_Count", Bribery_Count);
            if (!TextUtils.isEmpty(getBribery_NickName()))
                jsonObj.put("Bribery_NickName", Bribery_NickName);
            if (!TextUtils.isEmpty(getBribery_HeardPic()))
                jsonObj.put("Bribery_HeardPic", Bribery_HeardPic);
            // The UserInfo goes under the "bribery" key, matching what the byte constructor reads
            // back.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("bribery", getJSONUserInfo());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only when the UTF-8 conversion throws.
        return null;
    }

    /**
     * 构建自定义消息对象 / 通过传入参数，构造消息对象。
     *
     * @param Bribery_ID       红包ID
     * @param Bribery_Message 红包说明语
     * @param Bribery_Money   红包金额
     * @return 返回消息对象。
     */
    public static RedPacketMessage obtain(String Bribery_ID, String Bribery_Message, String Bribery_Money, String Bribery_Time, String Bribery_Count, String Bribery_NickName, String Bribery_HeardPic, String Bribery_Coupon) {
        // Sets no UserInfo, so the instance carries only these eight strings until setUserInfo is
        // called.
        RedPacketMessage redPacket = new RedPacketMessage();

        redPacket.setBribery_ID(Bribery_ID);
        redPacket.setBribery_Message(Bribery_Message);
        redPacket.setBribery_Money(Bribery_Money);
        redPacket.setBribery_Time(Bribery_Time);
        redPacket.setBribery_Count(Bribery_Count);
        redPacket.setBribery_NickName(Bribery_NickName);
        redPacket.setBribery_HeardPic(Bribery_HeardPic);
        redPacket.setBribery_Coupon(Bribery_Coupon);

        return redPacket;

    }

    public String getBribery_ID() {
        return Bribery_ID;
    }

    public void setBribery_ID(String Bribery_ID) {
        this.Bribery_ID = Bribery_ID;
    }


    public String getBribery_Message() {
        return Bribery_Message;
    }

    public void setBribery_Message(String Bribery_Message) {
        this.Bribery_Message = Bribery_Message;
    }


    public String getBribery_Money() {
        return Bribery_Money;
    }

    public void setBribery_Money(String Bribery_Money) {
        this.Bribery_Money = Bribery_Money;
    }

    public String getBribery_Time() {
        return Bribery_Time;
    }

    public void setBribery_Time(String Bribery_Time) {
        this.Bribery_Time = Bribery_Time;
    }

    public String getBribery_Coupon() {
        return Bribery_Coupon;
    }

    public void setBribery_Coupon(String Bribery_Coupon) {
        this.Bribery_Coupon = Bribery_Coupon;
    }


    public String getBribery_NickName() {
        return Bribery_NickName;
    }

    public void setBribery_NickName(String Bribery_NickName) {
        this.Bribery_NickName = Bribery_NickName;
    }

    public String getBribery_HeardPic() {
        return Bribery_HeardPic;
    }

    public void setBribery_HeardPic(String Bribery_HeardPic) {
        this.Bribery_HeardPic = Bribery_HeardPic;
    }


    public String getBribery_Count() {
        return Bribery_Count;
    }

    public void setBribery_Count(String Bribery_Count) {
        this.Bribery_Count = Bribery_Count;
    }
}
