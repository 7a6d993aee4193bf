/* Stand-in for the RongCloud IM SDK (message): a plain text message, JSON {"content", "user", "mentionedInfo"}. */
package io.rong.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED)
public class TextMessage extends MessageContent {
    /**
     * The SDK's TextMessage also carries an extra string, with getExtra and setExtra and an
     * "extra" key in its JSON. This stub has no such field, so that key is neither written nor
     * read.
     */
    private String content;

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage();
        message.content = text;
        return message;
    }

    private TextMessage() {
    }

    /**
     * Malformed JSON, or a mention type that MentionedType.valueOf does not know, throws
     * IllegalArgumentException here. The SDK's byte constructor instead logs the JSONException and
     * returns a message whose fields stay unset.
     */
    public TextMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content", null);
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
            JSONObject mention = json.optJSONObject("mentionedInfo");
            if (mention != null) {
                List<String> ids = null;
                JSONArray array = mention.optJSONArray("userIdList");
                if (array != null) {
                    ids = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) ids.add(array.getString(i));
                }
                setMentionedInfo(new MentionedInfo(MentionedInfo.MentionedType.valueOf(mention.getString("type")), ids,
                        mention.optString("mentionedContent", null)));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad TextMessage data", e);
        }
    }

    public TextMessage(Parcel in) {
        this(ParcelUtils.readFromParcel(in).getBytes(StandardCharsets.UTF_8));
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("content", content);
            json.putOpt("user", getJSONUserInfo());
            MentionedInfo mention = getMentionedInfo();
            if (mention != null) {
                JSONObject m = new JSONObject();
                m.put("type", mention.getType().name());
                if (mention.getMentionedUserIdList() != null) m.put("userIdList", new JSONArray(mention.getMentionedUserIdList()));
                m.putOpt("mentionedContent", mention.getMentionedContent());
                json.put("mentionedInfo", m);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, new String(encode(), StandardCharsets.UTF_8));
    }

    public static final Creator<TextMessage> CREATOR = new Creator<TextMessage>() {
        @Override
        public TextMessage createFromParcel(Parcel in) {
            return new TextMessage(in);
        }

        @Override
        public TextMessage[] newArray(int size) {
            return new TextMessage[size];
        }
    };
}
