/* Stand-in for the RongCloud RTC SDK: the video view. A plain view that keeps what it would render - the attached
 * track, mirror, whether it may render - and draws nothing. */
package cn.rongcloud.rtc.engine.view;

import android.content.Context;
import android.view.View;

import cn.rongcloud.rtc.core.VideoTrack;

public class RongRTCVideoView extends View {
    VideoTrack videoTrack;
    private boolean mirror;
    private boolean allowRenderer = true;

    public RongRTCVideoView(Context context) {
        super(context);
    }

    /** The track it shows; null when cleared. */
    public VideoTrack getVideoTrack() {
        return videoTrack;
    }

    public boolean isMirror() {
        return mirror;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public boolean isAllowRenderer() {
        return allowRenderer;
    }

    public void setAllowRenderer(boolean allowRenderer) {
        this.allowRenderer = allowRenderer;
    }

    public void refresh() {
        invalidate();
    }

    /** Shows nothing until a track is attached again. */
    public void clear() {
        videoTrack = null;
        invalidate();
    }

    /** Release. */
    public void a() {
        clear();
    }
}
