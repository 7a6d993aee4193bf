/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: a video track (plain object, no frames). */
package cn.rongcloud.rtc.core;

public class VideoTrack extends v_2 {
    public VideoTrack(String id) {
        super(id);
    }
}
