/*
 * Represents one joined room: the room id, the local user and a map of remote users keyed by user
 * id. Outer-data put, delete and get go through IMLibRTCClient with the room id, and any IM error
 * reaches the caller as RongRTCCodeIMError. Messages go through RongIMClient as RTC_ROOM
 * conversations. Listener registration and the video profile are handed to a_2.b(), and publishing
 * to b_2.a(). Building a room also makes sure a generated id is stored in SessionManager.
 */
package rtc.room;

import android.text.TextUtils;
import android.util.Log;

import app.rtc.callback.ErrorCallback;
import app.rtc.callback.ResultCallback;
import app.rtc.callback.RoomEventListener;
import app.media.VideoOutputStream;
import app.rtc.callback.VideoFrameProcessor;

import callbacks.UiVoidCallback;
import callbacks.ValueCallback;
import callbacks.VoidCallback;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.RongRTCConfig;
import cn.rongcloud.rtc.a_2;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.b_2;

import io.rong.imlib.IMLibRTCClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stream.AVInputStream;
import user.LocalUser;
import user.RemoteUser;
import util.RtcLog;
import util.SessionManager;

public class RtcRoom {

    private static final String TAG = "RongRTCRoom";
    /**
     * ensureUuid stores one generated id under this key, so a new id is made only while the stored
     * value is empty.
     */
    private static final String UUID_KEY = "RongRTC_uuid";

    private String roomId;
    private Map<String, RemoteUser> remoteUsers;
    private LocalUser localUser;

    /**
     * Keeps the caller's map reference, so later adds and removes also show in that map. A null
     * map is allowed and is replaced on the first addRemoteUser.
     */
    public RtcRoom(String roomId, LocalUser localUser, Map<String, RemoteUser> remoteUsers) {
        this.roomId = roomId;
        this.remoteUsers = remoteUsers;
        this.localUser = localUser;
        ensureUuid();
    }

    public LocalUser getLocalUser() {
        return localUser;
    }

    public String getRoomId() {
        return roomId;
    }

    public Map<String, RemoteUser> getRemoteUsers() {
        return remoteUsers;
    }

    public RemoteUser getRemoteUser(String userId) {
        return remoteUsers != null ? remoteUsers.get(userId) : null;
    }

    public void addRemoteUser(RemoteUser remoteUser) {
        if (remoteUsers == null) {
            remoteUsers = new HashMap<>();
        }
        // A user whose id is already present replaces the earlier entry.
        remoteUsers.put(remoteUser.getUserId(), remoteUser);
    }

    public RemoteUser removeRemoteUser(String userId) {
        return remoteUsers == null ? null : remoteUsers.remove(userId);
    }

    private void ensureUuid() {
        // Generates a value only when none is stored. Hyphens become zeros, so the 36-character
        // UUID text keeps its length and holds only hex digits.
        String uuidStr = SessionManager.getInstance().getString(UUID_KEY);
        if (TextUtils.isEmpty(uuidStr)) {
            uuidStr = UUID.randomUUID().toString();
            uuidStr = uuidStr.replaceAll("-", "0");
            SessionManager.getInstance().putString(UUID_KEY, uuidStr);
        }
    }

    public void setLocalUser(LocalUser localUser) {
        this.localUser = localUser;
    }

    public void releaseUsers() {
        // Calls release3 on each remote user but leaves every entry in the map.
        for (RemoteUser remoteUser : remoteUsers.values()) {
            remoteUser.release3();
        }
    }

    /**
     * Acts only when mediaType is VIDEO. The track goes to the first VIDEO stream of that user
     * whose c() equals tag, and the method then returns. An unknown user is logged; if no stream
     * matches, the track is dropped without a log.
     */
    public void addRemoteVideo(String userId, String tag, MediaType mediaType, VideoTrack videoTrack) {
        Log.i(TAG, "addRemoteVideo() userID = " + userId + " ,tag = " + tag);
        RemoteUser remoteUser = remoteUsers.get(userId);
        if (remoteUser == null) {
            RtcLog.error(TAG, "addRemoteVideo() remoteUser is null");
        } else {
            List<AVInputStream> list = remoteUser.getStreams();
            Log.i(TAG, "list size :" + list.size());
            if (list != null && list.size() > 0) {
                for (AVInputStream stream : list) {
                    Log.i(TAG, "stream :" + stream.b() + " mediaType = " + mediaType);
                    if (mediaType == MediaType.VIDEO && stream.b() == MediaType.VIDEO) {
                        if(stream.c().equals(tag)){
                            stream.setVideoTrack(videoTrack);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * The content class's MessageTag value becomes the type. The encoded bytes, decoded with the
     * platform default charset, become the data. A null messageContent sends both as null. The
     * class must carry MessageTag, since tag is used without a null check. A null callback is
     * passed on as a null operation callback.
     */
    public void putOuterData(String key, String userId, MessageContent messageContent, final VoidCallback callback) {
        String type = null;
        String data = null;
        if (messageContent != null) {
            MessageTag tag = messageContent.getClass().getAnnotation(MessageTag.class);
            type = tag.value();
            data = new String(messageContent.encode());
        }
        RongIMClient.OperationCallback operationCallback = null;
        if (callback != null) {
            operationCallback = new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onError(RongIMClient.ErrorCode coreErrorCode) {
                    callback.onFailed(RTCErrorCode.RongRTCCodeIMError);
                }
            };
        }
        IMLibRTCClient.getInstance().rtcPutOuterDatum(roomId, 1, userId, key, type, data, operationCallback);
    }

    public void deleteOuterData(List<String> userIds, MessageContent messageContent, final VoidCallback callback) {
        String type = null;
        String data = null;
        if (messageContent != null) {
            MessageTag tag = messageContent.getClass().getAnnotation(MessageTag.class);
            type = tag.value();
            data = new String(messageContent.encode());
        }
        // The user ids are sent as the keys to delete; userIds must be non-null because its size
        // is read directly.
        String[] keys = new String[userIds.size()];
        userIds.toArray(keys);
        RongIMClient.OperationCallback operationCallback = null;
        if (callback != null) {
            operationCallback = new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onError(RongIMClient.ErrorCode coreErrorCode) {
                    callback.onFailed(RTCErrorCode.RongRTCCodeIMError);
                }
            };
        }
        IMLibRTCClient.getInstance().rtcDeleteOuterData(roomId, 1, keys, type, data, operationCallback);
    }

    public void getOuterData(List<String> userIds, final ValueCallback<Map<String, String>> callback) {
        // A null userIds list is sent as a null array. Unlike put and delete, callback is invoked
        // without a null check, so it must be supplied.
        String[] userIdStrings = null;
        if (userIds != null) {
            userIdStrings = new String[userIds.size()];
            userIds.toArray(userIdStrings);
        }

        IMLibRTCClient.getInstance().rtcGetOuterData(roomId, 1, userIdStrings, new IRongCallback.IRtcIODataCallback() {
            @Override
            public void onSuccess(Map<String, String> map) {
                callback.onSuccess(map);
            }

            @Override
            public void onError(RongIMClient.ErrorCode coreErrorCode) {
                callback.onFailed(RTCErrorCode.RongRTCCodeIMError);
            }
        });
    }

    /**
     * Every listener overload below registers with a_2.b(); the argument type picks which a or b
     * overload receives it.
     */
    public void addEventListener(RoomEventListener eventListener) {
        a_2.b().a(eventListener);
    }

    public void removeEventListener(RoomEventListener eventListener) {
        a_2.b().b(eventListener);
    }

    public void addEventListener(ResultCallback resultListener) {
        a_2.b().a(resultListener);
    }

    public void removeEventListener(ResultCallback resultListener) {
        a_2.b().b(resultListener);
    }


    public void addEventListener(VideoFrameProcessor processor){
        a_2.b().a(processor);
    }

    public void removeEventListener(VideoFrameProcessor processor){
        a_2.b().b(processor);
    }

    public void sendMessage(String targetId, MessageContent messageContent, final IRongCallback.ISendMessageCallback callback) {
        // Sends into the RTC_ROOM conversation with empty push content and push data strings; the
        // callback goes straight to RongIMClient.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.RTC_ROOM, targetId, messageContent, "", "", callback);
    }

    public void setVideoProfile(RongRTCConfig.RongRTCVideoProfile profile){
        a_2.b().a(profile);
    }

    /**
     * Publishing and unpublishing are handed to b_2.a(), with the callback passed through
     * unchanged.
     */
    public void publishStreams(List<VideoOutputStream> streams, final UiVoidCallback callback) {
        b_2.a().c(streams, callback);
    }

    public void unpublishStreams(List<VideoOutputStream> streams, UiVoidCallback uiVoidCallback) {
        b_2.a().d(streams, uiVoidCallback);
    }

    public void addEventListener(ErrorCallback errorCallback) {
        a_2.b().a(errorCallback);
    }

    public void removeEventListener(ErrorCallback errorCallback){
        a_2.b().b(errorCallback);
    }
}
