/* Stand-in for the RongCloud RTC SDK: one published stream as the room's "uris" data lists it:
 * {"msid", "mediaType", "uri", "state"}. */
package cn.rongcloud.rtc.proxy.message.messagebeans;

import cn.rongcloud.rtc.stream.c_2;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaResourceInfo {
    private final JSONObject json = new JSONObject();

    public MediaResourceInfo(c_2 stream) {
        try {
            json.put("msid", stream.a()).put("mediaType", stream.b().getValue()).put("uri", stream.getTag())
                    .put("state", stream.getResourceState().getValue());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public JSONObject toJson() {
        return json;
    }
}
