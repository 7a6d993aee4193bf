/*
 * Keeps one RongRTCConnectionClient per user id in a HashMap and implements the a_2 hooks over it:
 * a(userId) looks a client up and calls createConnection for unknown ids first, c() calls b() on
 * every client and empties the map, and d() reports whether any entry remains. removeConnection
 * does for one user what c() does for all of them.
 */
package connection;

import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.core.RtcStats;
import cn.rongcloud.rtc.core.v_2;
import cn.rongcloud.rtc.media.RongRTCConnectionClient;
import cn.rongcloud.rtc.media.a_2;
import cn.rongcloud.rtc.stream.MediaType;
import util.RtcLog;

import java.util.HashMap;

/**
 * P2P模式下管理与多个用户连接的类，用于每个用户建立一个连接，并对其进行管理
 */
public class P2PConnectionManager extends a_2 {
    private static final String TAG = "AudioVideoClientP2P";
    // 记录多个连接的集合
    private HashMap<String, RongRTCConnectionClient> connections = new HashMap<>();
    /**
     * Listener whose every handler has an empty body, so events delivered to it have no effect.
     */
    private P2PEventListener listener = new P2PEventListener() {
        @Override
        public void onTracksAdded(String userId, v_2[] tracks) {

        }

        @Override
        public void onTrackAdded(String userId, v_2 track) {

        }

        @Override
        public void onConnected(String userId) {

        }

        @Override
        public void onDisconnected(String userId) {

        }

        @Override
        public void onClosed(String userId) {

        }

        @Override
        public void onTrackIdMapped(String trackId,String userId) {

        }

        @Override
        public void onStatsReport(String userId, RtcStats[] reports) {

        }

        @Override
        public void onRemoteVideoTrack(String userId, String trackId, MediaType mediaType, VideoTrack track) {

        } };

    /**
     * 所有的连接都断开
     */
    @Override
    protected void c() {
        RtcLog.warn(TAG, "closing all peerconnecions !");
        // An empty map only logs a warning. Otherwise each non-null client gets b() and the map is
        // cleared afterwards; if b() throws, the catch logs the message and the map keeps all
        // entries, including ones already handled.
        if (this.connections.size() == 0) {
            RtcLog.warn(TAG, "no peerconnecion to close!");
        } else {
            try {
                for (RongRTCConnectionClient client : this.connections.values()) {
                    if (client != null) {
                        RtcLog.warn(TAG, "close peerconnecion: " + client.b);
                        client.b();
                    }
                }
                this.connections.clear();
                RtcLog.warn(TAG, "all peerconnecions have been closed!");
            } catch (Exception e) {
                RtcLog.verbose(TAG, e.getMessage());
            }

        }
    }

    /**
     * 获取连接，不存在时先创建
     */
    @Override
    public RongRTCConnectionClient a(String userId) {
        RtcLog.verbose(TAG, "初始化RongRTCConnectionFactory 失败！");
        // The result is whatever the map holds for userId after the createConnection step.
        if (!this.connections.containsKey(userId)) {
            this.createConnection(userId);
        }

        return this.connections.get(userId);
    }

    /**
     * Logs the user id inside a try block whose catch logs any exception message.
     */
    private synchronized void createConnection(String userId) {
        try {
            RtcLog.warn(TAG, "create peerconnecion for:" + userId);
        } catch (Exception e) {
            RtcLog.verbose(TAG, e.getMessage());
        }

    }

    /**
     * 断开连接
     * @param userId
     */
    public void removeConnection(String userId) {
        // Does nothing for unknown ids. Because the key is present, a(userId) takes the plain
        // lookup path; b() is called on that client before the entry is removed.
        if (this.connections.containsKey(userId)) {
            RtcLog.warn(TAG, "removing peerconnecion for:" + userId);
            this.a(userId).b();
            this.connections.remove(userId);
        }
    }

    /**
     * @return 连接是否还在
     */
    @Override
    public boolean d() {
        // True when at least one user entry exists, even one whose value is null.
        return this.connections.size() != 0;
    }
}
