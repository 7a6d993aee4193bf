/*
 * Declares audio, video and speaker switches, per-user connection lookup, and teardown through
 * closeAll and release.
 */
package connection;

import cn.rongcloud.rtc.media.RongRTCConnectionClient;

public interface ConnectionManager {
    void setAudioEnabled(boolean enabled);

    void setVideoEnabled(boolean enabled);

    void setSpeakerOn(boolean on);

    void closeAll();
    RongRTCConnectionClient getConnection(String userId);
    void release();
}
