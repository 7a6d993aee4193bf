/* Stand-in for the RongCloud RTC SDK: publishing and subscribing streams. Publishing lists the local user's streams in
 * its "uris" data of the room (InMemoryRTCServer), where the others read them; subscribing hands each remote video
 * stream the track of the layer it asked for (normal, or "2": tiny). Tracks are plain objects: no media flows. */
package cn.rongcloud.rtc.stream;

import android.text.TextUtils;

import callbacks.UiVoidCallback;
import callbacks.VoidCallback;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.a_2;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;

import io.rong.imlib.InMemoryRTCServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stream.AVInputStream;
import user.LocalUser;

public class StreamManager {
    private static final StreamManager INSTANCE = new StreamManager();
    private static final String URIS = "uris";

    public static StreamManager getInstance() {
        return INSTANCE;
    }

    /** A user's published streams in its room, keyed by msid and media type. */
    private static Map<String, JSONObject> published(String roomId, String userId) {
        Map<String, JSONObject> streams = new LinkedHashMap<>();
        Map<String, String> data = InMemoryRTCServer.userData(roomId, userId);
        try {
            JSONArray uris = new JSONArray(data == null || data.get(URIS) == null ? "[]" : data.get(URIS));
            for (int i = 0; i < uris.length(); i++) {
                JSONObject stream = uris.getJSONObject(i);
                streams.put(stream.getString("msid") + "/" + stream.getInt("mediaType"), stream);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return streams;
    }

    private static boolean write(LocalUser user, Iterable<JSONObject> streams) {
        JSONArray uris = new JSONArray();
        for (JSONObject stream : streams) uris.put(stream);
        return InMemoryRTCServer.putUserData(user.getRoomId(), user.getUserId(), URIS, uris.toString());
    }

    private static void answer(UiVoidCallback callback, RTCErrorCode error) {
        if (callback == null) return;
        if (error == null) callback.onSuccess();
        else callback.onFailed(error);
    }

    /** The local user while it is in its room; otherwise null, and the callback hears so. */
    private static LocalUser joined(UiVoidCallback callback) {
        if (a_2.b().p()) return a_2.b().g();
        answer(callback, RTCErrorCode.RongRTCCodeNotInRoom);
        return null;
    }

    private void change(List<? extends c_2> streams, boolean publish, UiVoidCallback callback) {
        LocalUser user = joined(callback);
        if (user == null) return;
        Map<String, JSONObject> published = published(user.getRoomId(), user.getUserId());
        for (c_2 stream : streams) {
            stream.resourceId = publish ? user.getUserId() + "_" + stream.getTag() : "";
            String key = user.getUserId() + "_" + stream.getTag() + "/" + stream.b().getValue();
            if (publish) published.put(key, new MediaResourceInfo(stream).toJson());
            else published.remove(key);
        }
        answer(callback, write(user, published.values()) ? null : RTCErrorCode.RongRTCCodeNotInRoom);
    }

    public void publishStreams(List<? extends c_2> streams, UiVoidCallback callback) {
        change(streams, true, callback);
    }

    public void unpublishStreams(List<? extends c_2> streams, UiVoidCallback callback) {
        change(streams, false, callback);
    }

    /** Publish (the twin's name). */
    public void c(List<? extends c_2> streams, UiVoidCallback callback) {
        publishStreams(streams, callback);
    }

    /** Unpublish (the twin's name). */
    public void d(List<? extends c_2> streams, UiVoidCallback callback) {
        unpublishStreams(streams, callback);
    }

    /** Lists all as the local user's published streams (changed: the ones whose state changed). */
    public void a(List<MediaResourceInfo> all, List<MediaResourceInfo> changed, VoidCallback callback) {
        List<JSONObject> streams = new ArrayList<>();
        for (MediaResourceInfo info : all) streams.add(info.toJson());
        LocalUser user = a_2.b().g();
        if (user != null && write(user, streams)) callback.onSuccess();
        else callback.onFailed(RTCErrorCode.RongRTCCodeNotInRoom);
    }

    public void subscribeStreams(List<AVInputStream> streams, UiVoidCallback callback) {
        LocalUser user = joined(callback);
        if (user == null) return;
        for (AVInputStream stream : streams) {
            if (!published(user.getRoomId(), stream.getUserId()).containsKey(stream.getMsid() + "/" + stream.getMediaType().getValue())) {
                answer(callback, RTCErrorCode.RongRTCCodeResourceNotPublished);
                return;
            }
        }
        for (AVInputStream stream : streams) {
            if (stream.getMediaType() == MediaType.VIDEO) {
                stream.setVideoTrack(new VideoTrack(stream.getMsid() + (TextUtils.equals(stream.getStreamLevel(), "2") ? "_video_tiny" : "_video")));
            }
            stream.setState(RongRTCAVInputStreamState.SUBSCRIBED);
        }
        answer(callback, null);
    }

    /**
     * Checks neither the room nor any server: it only resets each stream locally and always
     * reports success, whereas the RongCloud SDK sends the request and can fail.
     */
    public void unsubscribeStreams(List<AVInputStream> streams, UiVoidCallback callback) {
        for (AVInputStream stream : streams) {
            if (stream.getMediaType() == MediaType.VIDEO) stream.setVideoTrack(null);
            stream.setState(RongRTCAVInputStreamState.INIT);
        }
        answer(callback, null);
    }
}
