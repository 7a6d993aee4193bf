/*
 * Defines a chat message type, tagged "RC:ShareMsg", that carries a share id, a friend id, an icon
 * and a title, plus optional user info. For sending over the network it encodes to UTF-8 JSON,
 * omitting empty fields and putting the user info under "bribery", and the byte-array constructor
 * parses that JSON back. For passing between processes, writeToParcel and the Parcel constructor
 * move the same five values in one fixed order, so the two must be changed together.
 */
package com.evvitor.niuniu.im.extend;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value names this type on the wire, and ISCOUNTED marks it as a message that is stored
 * and counted as unread.
 */
@MessageTag(value = "RC:ShareMsg", flag = MessageTag.ISCOUNTED)
public class ShareMessage extends MessageContent {
	String TAG = "ShareMessage";
	//圈子Id
	private String shareID;
	//圈子好友Id
	private String shareFriendID;
	//圈子顶部icon
	private String shareIcon;
	//圈子里description
	private String shareTitle;


	/**
	 * Any key missing from the JSON leaves its field null. Malformed JSON is logged, and the
	 * fields read so far are kept.
	 */
	public ShareMessage(byte[] data) {
		String jsonStr = null;
		try {
			jsonStr = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			if (jsonObj.has("shareID")) {
				setShareID(jsonObj.optString("shareID"));
			}
			if (jsonObj.has("shareFriendID")) {
				setShareFriendID(jsonObj.optString("shareFriendID"));
			}
			if (jsonObj.has("shareIcon")) {
				setShareIcon(jsonObj.optString("shareIcon"));
			}
			if (jsonObj.has("shareTitle")) {
				setShareTitle(jsonObj.optString("shareTitle"));
			}

			// The user info travels under "bribery". If that key holds something other than a JSON
			// object, getJSONObject throws and the error is logged.
			if (jsonObj.has("bribery")) {
				JSONObject jsonObject = jsonObj.getJSONObject("bribery");
				setUserInfo(parseJsonToUserInfo(jsonObject));
			}
		} catch (JSONException e) {
			RLog.e(TAG, "JSONException " + e.getMessage());
		}
	}

	public ShareMessage() {
	}

	/**
	 * Factory for outgoing shares. No user info is attached here.
	 */
	public static ShareMessage obtain(String shareID, String shareFriendID, String shareIcon, String shareTitle) {
		ShareMessage model = new ShareMessage();
		model.setShareID(shareID);
		model.setShareFriendID(shareFriendID);
		model.setShareIcon(shareIcon);
		model.setShareTitle(shareTitle);
		return model;
	}

	/**
	 * Reads in exactly the order that writeToParcel writes: four strings, then UserInfo.
	 */
	public ShareMessage(Parcel in) {
		setShareID(ParcelUtils.readFromParcel(in));
		setShareFriendID(ParcelUtils.readFromParcel(in));
		setShareIcon(ParcelUtils.readFromParcel(in));
		setShareTitle(ParcelUtils.readFromParcel(in));
		//消息中存在用户信息需要存入
		setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
	}

	/**
	 * Null or empty fields are left out. For example, shareID "12" with an empty title encodes as
	 * {"shareID":"12"}, and decoding that gives a null title. Null is returned only if UTF-8 is
	 * unsupported.
	 */
	@Override
	public byte[] encode() {
		JSONObject jsonObj = new JSONObject();

		try {
			if (!TextUtils.isEmpty(getShareID())) {
				jsonObj.put("shareID", shareID);
			}

			if (!TextUtils.isEmpty(getShareFriendID())) {
				jsonObj.put("shareFriendID", shareFriendID);
			}

			if (!TextUtils.isEmpty(getShareIcon())) {
					jsonObj.put("shareIcon", shareIcon);
			}
			if (!TextUtils.isEmpty(getShareTitle())) {
				jsonObj.put("shareTitle", shareTitle);
			}

			//如果有用户信息
			if (getJSONUserInfo() != null) {
				jsonObj.putOpt("bribery", getJSONUserInfo());
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = jsonObj.toString();


		try {
			return data.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return null;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order must match the Parcel constructor, or fields will be read into the wrong
	 * places.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeToParcel(dest, shareID);
		ParcelUtils.writeToParcel(dest, shareFriendID);
		ParcelUtils.writeToParcel(dest, shareIcon);
		ParcelUtils.writeToParcel(dest, shareTitle);
		//消息中存在用户信息需要存入
		ParcelUtils.writeToParcel(dest, getUserInfo());

	}

	/**
	 * Lets Android rebuild the message from a Parcel through the Parcel constructor.
	 */
	public static final Creator<ShareMessage> CREATOR = new Creator<ShareMessage>() {

		@Override
		public ShareMessage createFromParcel(Parcel source) {
			return new ShareMessage(source);
		}

		@Override
		public ShareMessage[] newArray(int size) {
			return new ShareMessage[size];
		}
	};

	public String getShareID() {
		return shareID;
	}

	public void setShareID(String shareID) {
		this.shareID = shareID;
	}

	public String getShareFriendID() {
		return shareFriendID;
	}

	public void setShareFriendID(String shareFriendID) {
		this.shareFriendID = shareFriendID;
	}

	public String getShareIcon() {
		return shareIcon;
	}

	public void setShareIcon(String shareIcon) {
		this.shareIcon = shareIcon;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}
}
