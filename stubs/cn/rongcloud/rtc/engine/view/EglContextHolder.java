/* Stand-in for the RongCloud RTC SDK: binds tracks to views. There is no GL here: attaching makes the view keep the
 * track, and the EGL context (b()) is null. */
package cn.rongcloud.rtc.engine.view;

import cn.rongcloud.rtc.core.VideoTrack;

public class EglContextHolder {
    private static final EglContextHolder INSTANCE = new EglContextHolder();

    public static EglContextHolder getInstance() {
        return INSTANCE;
    }

    public void attachVideoTrack(VideoTrack videoTrack, RongRTCVideoView view, String userId, String uri) {
        view.videoTrack = videoTrack;
        view.refresh();
    }

    /** attachVideoTrack (the twin's name). */
    public void a(VideoTrack videoTrack, RongRTCVideoView view, String userId, String uri) {
        attachVideoTrack(videoTrack, view, userId, uri);
    }

    /** The shared EGL context: none. */
    public Object b() {
        return null;
    }
}
