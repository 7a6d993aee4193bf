/*
 * Wraps the IM client's RTC signalling for one room at a time. joinRoom joins through
 * IMLibRTCClient, turns each returned member other than the local user into a RemoteUser, builds
 * an RtcRoom and starts a repeating ping. exitRoom leaves, clears roomId and stops the ping. The
 * timer task reads roomId on every tick, and pingFailures counts consecutive ping errors. Pinging
 * starts only from a successful join and ends when exitRoom succeeds or after four failed pings in
 * a row.
 */
package rongcloud.signal;

import callbacks.ResultCallback;
import callbacks.VoidCallback;

import rtc.room.RtcRoom;

import user.LocalUser;
import user.RemoteUser;

import util.RtcLog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.a_2;
import cn.rongcloud.rtc.media.d_2;

import io.rong.imlib.IMLibRTCClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.RTCUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 对RongIMClient信令的再次包装
 */
public class SignalWrapper {

    /**
     * Serves as both the initial delay and the period, in milliseconds: the first ping goes out 10
     * s after the join succeeds, then one every 10 s.
     */
    private static final int PING_INTERVAL = 10 * 1000;
    private static final String TAG = "RongIMSignalWrapper";

    private RtcRoom room;
    //房间ID
    private String roomId;
    private LocalUser session;
    /**
     * A cancelled Timer cannot take new tasks, so startPing makes a fresh one and stopPing sets
     * this to null.
     */
    private Timer pingTimer = new Timer();
    /**
     * Consecutive ping errors; any successful ping resets it to 0.
     */
    private int pingFailures;

    /**
     * 加入房间
     */
    public void joinRoom(String roomId, final ResultCallback callback) {
        RtcLog.error(TAG, "sendJoinRoomMessage()");
        this.roomId = roomId;
        // The local user is captured before the request so onSuccess can leave it out of the
        // remote users.
        session = a_2.b().g();
        IMLibRTCClient.getInstance().joinRTCRoomAndGetData(roomId, new IRongCallback.IRTCJoinRoomCallback() {
            @Override
            public void onSuccess(List<RTCUser> rtcUsers, String extra) {
                d_2.a().b(extra);
                // Pinging starts before the VoIP check below, so it keeps running even when the
                // callback then reports failure.
                startPing();

                Map<String, RemoteUser> remoteUsers = new HashMap<>();
                if (rtcUsers != null) {
                    //生成远端User
                    for (RTCUser rtcUser : rtcUsers) {
                        String remoteId = rtcUser.getUid();
                        // Members are matched by user id, so the local user never ends up in
                        // remoteUsers.
                        if (session.getUserId().equals(remoteId)) {
                            continue;
                        }
                        //用户信息, 以json形式保存
                        Map<String, String> mapData = rtcUser.getData();
                        // Stays null when the member has no data map or no "uris" key, and is
                        // handed to fromJson as null.
                        String remoteUserDataJson = null;
                        if (mapData != null) {
                            remoteUserDataJson = mapData.get("uris");
                        }

                        RtcLog.error(TAG, "json = " + remoteUserDataJson);
                        RemoteUser remoteUser = RemoteUser.fromJson(
                                remoteId, remoteUserDataJson);
                        remoteUsers.put(remoteId, remoteUser);
                    }
                }
                // Built even when rtcUsers is null, giving a room with no remote users.
                room = new RtcRoom(roomId, session, remoteUsers);
                if (callback != null) {
                    String username = IMLibRTCClient.getInstance().getVoIPInfo();
                    // Success needs a non-empty VoIP info string; otherwise the caller gets
                    // RongRTCCodeVoIPpNotAvailable, although the room field and the ping stay set
                    // up.
                    if (!TextUtils.isEmpty(username)) {
                        RtcLog.error(TAG,"getRTCUserData success remoteUsers size : " + room.getRemoteUsers().size());
                        callback.onSuccess(room);
                    } else {
                        callback.onFailed(RTCErrorCode.RongRTCCodeVoIPpNotAvailable);
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                RtcLog.verbose(TAG, "getRTCUserData onError RongIMClient.ErrorCode: " + errorCode);
                // No room is built and no ping starts; every IM error becomes RongRTCCodeIMError.
                if (callback != null)
                    callback.onFailed(RTCErrorCode.RongRTCCodeIMError);
            }
        });
    }


    /**
     * 离开房间
     */
    public void exitRoom(String roomId, final VoidCallback callback) {
        IMLibRTCClient.getInstance().exitRTCRoom(roomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                RtcLog.warn(TAG, "exitRTCRoom success ");
                // Once the id is cleared, later timer ticks find it empty and send nothing.
                SignalWrapper.this.roomId = null;
                stopPing();
                if (callback != null)
                    callback.onSuccess();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                RtcLog.verbose(TAG, "exitRTCRoom error = " + errorCode.getValue());
                if (callback != null)
                    callback.onFailed(RTCErrorCode.RongRTCCodeIMError);
            }
        });
    }

    public String getUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    /**
     * 开始ping
     */
    private void startPing() {
        // Any earlier timer is cancelled first so that only one ping loop keeps running.
        if (pingTimer == null) {
            pingTimer = new Timer();
        } else {
            pingTimer.cancel();
            pingTimer = new Timer();
        }

        pingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread; once a successful exitRoom has set roomId to null, no
                // ping is sent.
                if (!TextUtils.isEmpty(roomId)) {
                    IMLibRTCClient.getInstance().sendRTCPing(roomId, new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            pingFailures = 0;
                            RtcLog.error(TAG, "sendRTCPing() success ");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            pingFailures += 1;
                            // Four errors in a row, about 40 s of failed pings at the 10 s period,
                            // reset the counter, call a_2.b().o() and stop the timer; a single
                            // success in between starts the count again from 0.
                            if (pingFailures >= 4) {
                                pingFailures = 0;
                                a_2.b().o();
                                stopPing();
                            }
                            RtcLog.verbose(TAG, "sendRTCPing() error =  "
                                    + errorCode + " , netWorkAvailable = " + isNetworkAvailable() + " ,IM connectionStatus = " + RongIMClient.getInstance().getCurrentConnectionStatus());
                        }
                    });
                }
            }
        }, PING_INTERVAL, PING_INTERVAL);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) a_2.b().m().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network this returns false; the result only appears in the ping error
        // log.
        return info != null ? info.isConnected() : false;
    }

    private void stopPing() {
        if (pingTimer != null) {
            pingTimer.cancel();
            pingTimer = null;
        }
    }

}
