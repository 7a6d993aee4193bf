/*
 * Holds the local participant's outgoing streams and forwards publish and unpublish requests to
 * StreamManager, plus key-value data calls to the IM client for the room named by roomId2. The
 * streams list starts with a camera video stream and an audio stream. publishStream appends any
 * other stream to it, so later default publish, unpublish and containsStream calls cover those
 * streams too, until release3 resets the list to the two defaults. The three outer-data methods
 * share one pattern: optional message content becomes a type name plus encoded text, and any IM
 * error is reported as RongRTCCodeIMError.
 */
package user;

import android.util.Log;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.StreamManager;

import app.media.CameraCapture;
import app.media.VideoOutputStream;
import callbacks.UiVoidCallback;
import callbacks.ValueListener;
import callbacks.VoidCallback;
import util.RtcLog;

import io.rong.imlib.IMLibRTCClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能描述: 本地用户实体类型
 */
public class LocalUser extends User {
    private static final String TAG = "RongRTCLocalUser";

    private String roomId2;
    private List<VideoOutputStream> streams;
    private VideoOutputStream videoStream;
    private VideoOutputStream audioStream;

    public LocalUser(String roomId2, String userId, String roomId) {
        super(userId, roomId);
        this.roomId2 = roomId2;
        streams = new ArrayList<>();
        // The camera stream comes from a shared CameraCapture instance, so its media type is
        // forced to VIDEO here rather than at creation.
        videoStream = CameraCapture.getInstance();
        audioStream = new VideoOutputStream(MediaType.AUDIO, "RongCloudRTC");
        videoStream.setMediaType(MediaType.VIDEO);
        streams.add(videoStream);
        streams.add(audioStream);
    }
    @Override
    public void release3() {
        Log.i(TAG, "release()");
        // Every stream is released, including extra ones added by publishStream; the list is then
        // rebuilt with only the two default streams, so the extras are dropped from it.
        for (VideoOutputStream videoOutputStream : streams) {
            videoOutputStream.release();
        }
        streams.clear();
        streams.add(videoStream);
        streams.add(audioStream);
    }

    public List<VideoOutputStream> getStreams() {
        return streams;
    }

    /**
     * 判断是否存在当前流
     *
     * @param stream 流
     */
    public boolean containsStream(VideoOutputStream stream) {
        // Matches by stream id rather than object identity, so a different object with the same id
        // counts as present.
        for (VideoOutputStream jniStream : streams) {
            String mid = jniStream.getStreamId();
            if (stream.getStreamId().equals(mid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 默认发布音视频
     */
    public void publishDefaultStream(UiVoidCallback callback) {
        // Publishes the whole list, which also includes any extra stream previously passed to
        // publishStream.
        RtcLog.error(TAG,"publishDefaultAVStream()");
        StreamManager.getInstance().publishStreams(streams, callback);
    }


    /**
     * 取消发布默认音视频
     */
    public void unpublishDefaultStream(UiVoidCallback callback) {
        RtcLog.error(TAG,"unPublishDefaultAVStream()");
        StreamManager.getInstance().unpublishStreams(streams, callback);
    }

    /**
     * 发布配置流
     *
     * @param stream　流对象
     * @param callback　回调
     */
    public void publishStream(VideoOutputStream stream, UiVoidCallback callback) {
        // Only streams other than the two defaults are recorded, each at most once by equals; the
        // publish request itself still covers just the given stream.
        if(stream!= audioStream && stream != videoStream && !streams.contains(stream)) {
            streams.add(stream);
        }
        List<VideoOutputStream> streamsTmp = new ArrayList<>();
        streamsTmp.add(stream);
        StreamManager.getInstance().publishStreams(streamsTmp, callback);
    }


    public void unpublishStream(VideoOutputStream stream, UiVoidCallback callback) {
        // Only the given stream is unpublished. It stays in the streams list, so the next
        // unpublishDefaultStream or release3 still includes it.
        List<VideoOutputStream> streamsTmp = new ArrayList<>();
        streamsTmp.add(stream);
        StreamManager.getInstance().unpublishStreams(streamsTmp, callback);
    }

    /**
     * 往RTC系统中内部存储数据
     * @param k 存储数据的键
     * @param v 存储数据的值
     * @param messageContent 附带的消息内容，可为空
     * @param callback 存储结果的回调，可为空
     */
    public void putOuterData(String k, String v, MessageContent messageContent, final VoidCallback callback) {
        String objectName = null;
        String content = null;
        // The class's MessageTag value gives the object name, and the encoded bytes become text in
        // the platform default charset; with no content, both stay null.
        if (messageContent != null) {
            MessageTag tag = messageContent.getClass().getAnnotation(MessageTag.class);
            objectName = tag.value();
            content = new String(messageContent.encode());
        }

        RongIMClient.OperationCallback o = null;
        // A null callback passes null to the IM client. Otherwise the IM error code is discarded
        // and replaced by one fixed RTC error code.
        if (callback != null) {
            o = new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    callback.onFailed(RTCErrorCode.RongRTCCodeIMError);
                }
            };
        }


        IMLibRTCClient.getInstance().rtcPutOuterDatum(roomId2, 2, k, v, objectName, content, o);
    }


    /**
     * 删除 keys 中列举的数据内容
     * @param keys 要删除的键列表
     * @param messageContent 附带的消息内容，可为空
     * @param callback 删除结果的回调，可为空
     */
    public void deleteOuterData(List<String> keys, MessageContent messageContent, final VoidCallback callback) {
        String objectName = null;
        String content = null;
        if (messageContent != null) {
            MessageTag tag = messageContent.getClass().getAnnotation(MessageTag.class);
            objectName = tag.value();
            content = new String(messageContent.encode());
        }

        // The key list is copied into an array because the IM call takes String[]; an empty list
        // yields an empty array.
        String[] ks = new String[keys.size()];
        keys.toArray(ks);

        RongIMClient.OperationCallback o = null;
        if (callback != null) {
            o = new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    callback.onFailed(RTCErrorCode.RongRTCCodeIMError);
                }
            };
        }

        IMLibRTCClient.getInstance().rtcDeleteOuterData(roomId2, 2, ks, objectName, content, o);
    }

    /**
     * 获取通过 keys 中列出的键存储的数据
     * @param keys 查询的数据的键列表
     * @param callback 查询结果的回调，查询成功时，返回包含结果数据的 容器
     */
    public void getOuterData(List<String> keys, final ValueListener<Map<String, String>> callback) {
        String[] ks = new String[keys.size()];
        keys.toArray(ks);

        // The result map is handed to the listener as is, and failures map to the same fixed error
        // code.
        IMLibRTCClient.getInstance().rtcGetOuterData(roomId2, 2, ks, new IRongCallback.IRtcIODataCallback() {
            @Override
            public void onSuccess(Map<String, String> map) {
                callback.onSuccess(map);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                callback.onFailed(RTCErrorCode.RongRTCCodeIMError);
            }
        });
    }

    public VideoOutputStream getVideoStream() {
        return videoStream;
    }

    public VideoOutputStream getAudioStream() {
        return audioStream;
    }
}
