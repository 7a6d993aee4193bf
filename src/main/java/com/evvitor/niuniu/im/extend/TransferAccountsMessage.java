/*
 * Payload of a transfer message, registered under NN:TransferMsg and flagged counted and
 * persisted. It holds seven strings: order number, amount, payer id, payee id, note, state and
 * coupon. Amount and state are kept as text, not numbers. The sender UserInfo is optional and sits
 * under the "bribery" key. JSON bytes are produced by encode and read by the byte[] constructor.
 * The Parcel form, from writeToParcel and the Parcel constructor via CREATOR, is what lets
 * TransferAccountsMessageProvider put the whole message into a Bundle, so both orders must stay
 * aligned.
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
 * 转账消息: 转账人在私聊里发出 (state "0"), 收款人收钱后发回给转账人 (state "1")。
 * 由 TransferAccountsMessageProvider 显示, 点击打开 TransferAccountsDetailActivity (Parcelable extra)。
 */
@MessageTag(value = "NN:TransferMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TransferAccountsMessage extends MessageContent {

    /**
     * Used only by obtain, and leaves every field unset.
     */
    protected TransferAccountsMessage() {
    }

    private String transferOrder;    //转账订单号
    private String transferAmount;    //转账金额
    private String transferSourceUserId;    //转账人id
    private String transferReceiveUserId;    //收款人id
    private String transferContent;    //转账说明 / 收钱、退还的提示
    /**
     * TransferAccountsMessageProvider treats any value other than "1" or "2", null included, as
     * pending.
     */
    private String transferState;    //转账状态 0待收钱 1已收钱 2已退还
    private String transferCoupon;    //投注券

    /**
     * 构造函数。
     *
     * @param data 包含初始化信息的二进制数据（必须是一个 JSON 格式的数据）。
     */
    public TransferAccountsMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            // Absent keys become null. For example, {"transferAmount":"50","transferState":"0"}
            // yields amount "50" and state "0", with the other five fields null.
            JSONObject jsonObj = new JSONObject(jsonStr);
            transferOrder = jsonObj.optString("transferOrder", null);
            transferAmount = jsonObj.optString("transferAmount", null);
            transferSourceUserId = jsonObj.optString("transferSourceUserId", null);
            transferReceiveUserId = jsonObj.optString("transferReceiveUserId", null);
            transferContent = jsonObj.optString("transferContent", null);
            transferState = jsonObj.optString("transferState", null);
            transferCoupon = jsonObj.optString("transferCoupon", null);

            // UserInfo is read from "bribery", the same key encode writes it under.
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
    public TransferAccountsMessage(Parcel in) {
        // The reads follow writeToParcel's order: the seven strings from transferOrder to
        // transferCoupon, then UserInfo. A mismatch would shift values, for example putting the
        // amount into the order field.
        transferOrder = ParcelUtils.readFromParcel(in);
        transferAmount = ParcelUtils.readFromParcel(in);
        transferSourceUserId = ParcelUtils.readFromParcel(in);
        transferReceiveUserId = ParcelUtils.readFromParcel(in);
        transferContent = ParcelUtils.readFromParcel(in);
        transferState = ParcelUtils.readFromParcel(in);
        transferCoupon = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 构建转账消息。
     *
     * @param order      转账订单号
     * @param amount     转账金额
     * @param sourceUid  转账人id
     * @param receiveUid 收款人id
     * @param content    转账说明
     * @param state      转账状态 0待收钱 1已收钱 2已退还
     * @param coupon     投注券
     */
    public static TransferAccountsMessage obtain(String order, String amount, String sourceUid, String receiveUid, String content,
                                                 String state, String coupon) {
        // Stores the values as given, with no validation. An amount of "50" is later shown by the
        // provider as "¥50".
        TransferAccountsMessage transfer = new TransferAccountsMessage();
        transfer.transferOrder = order;
        transfer.transferAmount = amount;
        transfer.transferSourceUserId = sourceUid;
        transfer.transferReceiveUserId = receiveUid;
        transfer.transferContent = content;
        transfer.transferState = state;
        transfer.transferCoupon = coupon;
        return transfer;
    }

    /**
     * 将消息内容编码为 JSON 格式的 UTF-8 字节数组。
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // Empty fields are omitted, so a state of "" is sent with no key and decodes as null,
            // which the provider shows as pending.
            if (!TextUtils.isEmpty(transferOrder))
                jsonObj.put("transferOrder", transferOrder);
            if (!TextUtils.isEmpty(transferAmount))
                jsonObj.put("transferAmount", transferAmount);
            if (!TextUtils.isEmpty(transferSourceUserId))
                jsonObj.put("transferSourceUserId", transferSourceUserId);
            if (!TextUtils.isEmpty(transferReceiveUserId))
                jsonObj.put("transferReceiveUserId", transferReceiveUserId);
            if (!TextUtils.isEmpty(transferContent))
                jsonObj.put("transferContent", transferContent);
            if (!TextUtils.isEmpty(transferState))
                jsonObj.put("transferState", transferState);
            if (!TextUtils.isEmpty(transferCoupon))
                jsonObj.put("transferCoupon", transferCoupon);
            // UserInfo is written only when present, under "bribery".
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
        // This order is the one the Parcel constructor reads; the two lists must change together.
        ParcelUtils.writeToParcel(dest, transferOrder);
        ParcelUtils.writeToParcel(dest, transferAmount);
        ParcelUtils.writeToParcel(dest, transferSourceUserId);
        ParcelUtils.writeToParcel(dest, transferReceiveUserId);
        ParcelUtils.writeToParcel(dest, transferContent);
        ParcelUtils.writeToParcel(dest, transferState);
        ParcelUtils.writeToParcel(dest, transferCoupon);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds the message from a Parcel, including the one placed in the Bundle by
     * TransferAccountsMessageProvider.onItemClick.
     */
    public static final Parcelable.Creator<TransferAccountsMessage> CREATOR = new Parcelable.Creator<TransferAccountsMessage>() {
        @Override
        public TransferAccountsMessage createFromParcel(Parcel source) {
            return new TransferAccountsMessage(source);
        }

        @Override
        public TransferAccountsMessage[] newArray(int size) {
            return new TransferAccountsMessage[size];
        }
    };

    public String getTransferOrder() {
        return transferOrder;
    }

    public String getTransferAmount() {
        return transferAmount;
    }

    public String getTransferSourceUserId() {
        return transferSourceUserId;
    }

    public String getTransferReceiveUserId() {
        return transferReceiveUserId;
    }

    public String getTransferContent() {
        return transferContent;
    }

    public String getTransferState() {
        return transferState;
    }

    public String getTransferCoupon() {
        return transferCoupon;
    }
}
