/*
 * Callback contract for per-user peer connection events: tracks added, connect, disconnect, close,
 * track-to-user mapping, stats reports and remote video tracks, each keyed by user id.
 */
package connection;

import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.core.RtcStats;
import cn.rongcloud.rtc.core.v_2;
import cn.rongcloud.rtc.stream.MediaType;

public interface P2PEventListener {
    void onTracksAdded(String userId, v_2[] tracks);

    void onTrackAdded(String userId, v_2 track);

    void onConnected(String userId);

    void onDisconnected(String userId);

    void onClosed(String userId);

    void onTrackIdMapped(String trackId,String userId);

    void onStatsReport(String userId, RtcStats[] reports);

    void onRemoteVideoTrack(String userId, String trackId, MediaType mediaType, VideoTrack track);
}
