/*
 * Payload of a contact-card message, registered with Rong IM under the tag NN:CardMsg and flagged
 * both counted and persisted. It travels in two forms. Its JSON bytes come from encode and are
 * read back by the byte[] constructor, and its Parcel comes from writeToParcel and is read back by
 * the Parcel constructor through CREATOR. Both forms carry the card user's id, name and imgUrl
 * plus the optional sender UserInfo, and each writer and reader must keep the same keys and order.
 * obtain builds a card for sending.
 */
package com.evvitor.niuniu.im.contactcard;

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
 * Description:名片消息, 带好友的id、昵称和头像 (ContactListActivity 选出的 contactID / contactName / contactImage)。
 * 由 ContactCardMessageProvider 显示, 点击打开该好友的资料页。
 */
@MessageTag(value = "NN:CardMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ContactMessage extends MessageContent {

    /**
     * Used only by obtain, and leaves id, name, imgUrl and UserInfo unset.
     */
    protected ContactMessage() {
    }

    private String id;      //名片用户id
    private String name;    //名片用户昵称
    private String imgUrl;  //名片用户头像

    /**
     * 构造函数。
     *
     * @param data 包含初始化信息的二进制数据（必须是一个 JSON 格式的数据）。
     */
    public ContactMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // optString with a null fallback turns a missing key into null rather than "". Because
            // encode drops empty values, a name of "" is sent with no "name" key and comes back as
            // null.
            id = jsonObj.optString("id", null);
            name = jsonObj.optString("name", null);
            imgUrl = jsonObj.optString("imgUrl", null);

            // The sender UserInfo is optional. It is read from the "user" key, which is the same
            // key encode writes.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
        }
    }

    /**
     * 构造函数。
     *
     * @param in 在使用此构造函数时，必须传入实现了 Parcelable 的类的实例。
     */
    public ContactMessage(Parcel in) {
        // The reads must follow writeToParcel's order exactly: id, name, imgUrl, then UserInfo.
        // Swapping two reads would swap their values.
        id = ParcelUtils.readFromParcel(in);
        name = ParcelUtils.readFromParcel(in);
        imgUrl = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 构建名片消息。
     *
     * @param id     名片用户id
     * @param name   名片用户昵称
     * @param imgUrl 名片用户头像
     */
    public static ContactMessage obtain(String id, String name, String imgUrl) {
        ContactMessage card = new ContactMessage();
        card.id = id;
        card.name = name;
        card.imgUrl = imgUrl;
        return card;
    }

    /**
     * 将消息内容编码为 JSON 格式的 UTF-8 字节数组。
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // Only non-empty fields are written, so an empty string and null both end up as an
            // absent key.
            if (!TextUtils.isEmpty(id))
                jsonObj.put("id", id);
            if (!TextUtils.isEmpty(name))
                jsonObj.put("name", name);
            if (!TextUtils.isEmpty(imgUrl))
                jsonObj.put("imgUrl", imgUrl);
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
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
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, imgUrl);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so it reports 0.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild the message from a Parcel. It delegates to the Parcel
     * constructor, so the field order is defined there.
     */
    public static final Parcelable.Creator<ContactMessage> CREATOR = new Parcelable.Creator<ContactMessage>() {
        @Override
        public ContactMessage createFromParcel(Parcel source) {
            return new ContactMessage(source);
        }

        @Override
        public ContactMessage[] newArray(int size) {
            return new ContactMessage[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
