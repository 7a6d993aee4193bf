/*
 * Tracks the streams a remote participant offers and forwards subscribe, unsubscribe and
 * stream-level switch requests to StreamManager. Streams are identified by media type plus stream
 * id when added, removed or checked, while getStreamById looks them up by msid. fromJson builds a
 * user from a JSON array of stream descriptions.
 */
package user;

import android.text.TextUtils;

import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.ResourceState;
import cn.rongcloud.rtc.stream.StreamManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.UiVoidCallback;
import stream.AVInputStream;
import util.RtcLog;

/**
 * 功能描述: 远端用户
 *
 */
public class RemoteUser extends User {
    private static final String TAG = "RongRTCRemoteUser";

    private List<AVInputStream> streams = new ArrayList<>();

    public RemoteUser(String userId, String roomId) {
        super(userId, roomId);
    }

    public RemoteUser(String userId, String roomId, List<AVInputStream> streams) {
        super(userId, roomId);
        // The caller's list becomes the field itself, so later changes through either reference
        // affect both.
        this.streams = streams;
    }

    /**
     * 添加流对象
     */
    public void addStream(AVInputStream stream) {
        if (!containsStream(stream)) {
            streams.add(stream);
        }
    }

    /**
     * 移除流
     */
    public void removeStream(AVInputStream stream) {
        // Presence is checked by type and id, but the removal goes through List.remove, which
        // matches by equals.
        if (containsStream(stream)) {
            streams.remove(stream);
        }
    }

    /**
     * 判断流是否存在
     */
    public boolean containsStream(AVInputStream stream) {
        if(streams != null) {
            for(AVInputStream jniStream : streams) {
                if(jniStream.getMediaType() == stream.getMediaType() && jniStream.getStreamId().equals(stream.getStreamId())) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * 订阅音视频流
     */
    public void subscribeStreams(List<AVInputStream> streams, UiVoidCallback callback) {
        StreamManager.getInstance().subscribeStreams(streams, callback);
    }

    /**
     * 取消订阅音视频流
     */
    public void unsubscribeStreams(List<AVInputStream> streams, UiVoidCallback callback) {
        StreamManager.getInstance().unsubscribeStreams(streams, callback);
    }

    /**
     * 切换到大流
     */
    public void exchangeToNormalStream(final UiVoidCallback callback) {
        RtcLog.verbose(TAG, "exchangeStreamToNormalStream, userId = " + getUserId());
        // Only video streams get level "1"; the resubscribe then sends every stream of this user,
        // audio included.
        for (AVInputStream inputStream : streams) {
            if (inputStream.getMediaType() == MediaType.VIDEO) {
                inputStream.setStreamLevel("1");
            }
        }
        StreamManager.getInstance().subscribeStreams(streams, callback);
    }


    /**
     * 切换到小流
     */
    public void exchangeToTinyStream(final UiVoidCallback callback) {
        RtcLog.verbose(TAG, "exchangeStreamToTinyStream, userId = " + getUserId());
        // Same as exchangeToNormalStream but with level "2", which is also the default level of a
        // new AVInputStream.
        for (AVInputStream inputStream : streams) {
            if (inputStream.getMediaType() == MediaType.VIDEO) {
                inputStream.setStreamLevel("2");
            }
        }
        StreamManager.getInstance().subscribeStreams(streams, callback);
    }

    public List<AVInputStream> getStreams() {
        return streams;
    }

    /**
     * 根据id寻找某个流
     */
    public AVInputStream getStreamById(String id) {
        AVInputStream stream = null;
        // Returns null for an empty id or a null list. The loop does not stop at a hit, so with
        // duplicate msids the last match wins.
        if ((streams != null) && (!TextUtils.isEmpty(id))) {
            for (AVInputStream jniStream : streams) {
                if (id.equals(jniStream.getMsid())) {
                    stream = jniStream;
                }
            }
        }
        return stream;
    }

    @Override
    public void release3() {
        // Releases each stream but keeps it in the list; clearStreams empties the list separately.
        for (AVInputStream stream : streams) {
            stream.release();
        }
    }

    /**
     * 清除所有流对象
     */
    public void clearStreams() {
        if (streams != null) {
            streams.clear();
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Falls back to comparing user ids, so two RemoteUser objects for the same user are equal
        // even when they are different instances.
        boolean isEquals = super.equals(obj);
        if (!isEquals && obj instanceof RemoteUser) {
            isEquals = TextUtils.equals(getUserId(), ((RemoteUser) obj).getUserId());
        }
        return isEquals;
    }

    // extra 为该用户的流信息 JSON 数组，数据流(APPLICATION)不加入
    public static RemoteUser fromJson(String userId, String extra) {
        // roomId is left null, since the JSON carries only stream data.
        RemoteUser remoteUser = new RemoteUser(userId, null);
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONArray streamsJson = new JSONArray(extra);
                for (int i = 0; i < streamsJson.length(); i++) {
                    JSONObject streamJson = (JSONObject) streamsJson.get(i);
                    String msid = streamJson.getString("msid");
                    int mediaType = streamJson.getInt("mediaType");
                    String tag = streamJson.getString("uri");
                    // The stream id is the part of the msid after its first underscore, so
                    // "u1_abc_1" gives "abc_1". With no underscore, indexOf returns -1 and the
                    // whole msid is kept.
                    String streamId = msid.substring(msid.indexOf('_') + 1, msid.length());
                    ResourceState state = ResourceState.valueOf(streamJson.getInt("state"));
                    MediaType enumMediaType = MediaType.getMediaType(mediaType);
                    if(enumMediaType != MediaType.APPLICATION) {
                        AVInputStream stream = new AVInputStream(msid, enumMediaType, tag, streamId, userId, state);
                        remoteUser.addStream(stream);
                    }
                }
            } catch (JSONException e) {
                // A malformed entry ends parsing; streams added before it are kept, and the partly
                // filled user is still returned.
                e.printStackTrace();
            }
        }
        return remoteUser;
    }
}
