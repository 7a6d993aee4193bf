/*
 * Represents one received audio or video stream and ties it to an on-screen renderer. Once both a
 * VideoTrack and a RongRTCVideoView are set, in either order, the track is attached to the view
 * through EglContextHolder. The class also holds the requested stream level and a state, and it
 * clears the view on release or when the state goes back to INIT. Changes to render permission are
 * posted to the view's own thread.
 */
package stream;

import android.util.Log;

import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.engine.view.EglContextHolder;
import cn.rongcloud.rtc.engine.view.RongRTCVideoView;
import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.ResourceState;
import cn.rongcloud.rtc.stream.RongRTCAVInputStreamState;
import cn.rongcloud.rtc.stream.Stream;

public class AVInputStream extends Stream {
    private static final String TAG = "RongRTCAVInputStream";
    private RongRTCVideoView videoView;
    private VideoTrack videoTrack;
    private RongRTCAVInputStreamState state = RongRTCAVInputStreamState.INIT;
    // "1" 为大流, "2" 为小流
    private String streamLevel = "2";

    public AVInputStream(String msid, MediaType mediaType, String uri, String streamId, String userId, ResourceState resourceState) {
        super(msid, mediaType, uri, streamId, userId, resourceState);
    }

    /**
     * 设置VideoTrack
     */
    public void setVideoTrack(VideoTrack videoTrack) {
        Log.i(TAG, "setRongRTCVideoTrack()");
        this.videoTrack = videoTrack;
        // Attaching only when a view exists lets callers set the track and the view in any order;
        // whichever setter runs second does the attach.
        if (this.videoView != null) {
            EglContextHolder.getInstance().attachVideoTrack(videoTrack, this.videoView, getUserId(), getUri());
        }
    }

    /**
     * 设置渲染View
     */
    public void setVideoView(RongRTCVideoView videoView) {
        Log.i(TAG, "setRongRTCVideoView()");
        this.videoView = videoView;
        // This mirrors setVideoTrack: if the track arrived first, it is attached now that a view
        // exists.
        if(this.videoTrack != null) {
            EglContextHolder.getInstance().attachVideoTrack(videoTrack, this.videoView, getUserId(), getUri());
        }
    }

    /**
     * 获取渲染View
     */
    public RongRTCVideoView getVideoView() {
        return this.videoView;
    }

    /**
     * @description 设置渲染窗口是否能渲染
     */
    public void setAllowRenderer(final boolean allowRenderer) {
        // With no view set, the call does nothing. Otherwise the change is posted to the view's
        // thread, and the runnable reads the field again when it runs, so it acts on whatever view
        // is set at that moment.
        if (this.videoView != null)
            this.videoView.post(new Runnable() {
                @Override
                public void run() {
                    if (videoView != null) {
                        videoView.setAllowRenderer(allowRenderer);
                        videoView.refresh();
                    }
                }
            });
    }

    @Override
    public void release() {
        super.release();
        if (this.videoView != null) {
            this.videoView.clear();
        }
    }

    /**
     * 获取当前的流信息
     */
    public String getStreamLevel() {
        return streamLevel;
    }

    /**
     * 设置当前的流信息
     */
    public void setStreamLevel(String rongStreamLevel) {
        this.streamLevel = rongStreamLevel;
    }

    public RongRTCAVInputStreamState getState() {
        return state;
    }

    public void setState(RongRTCAVInputStreamState state) {
        this.state = state;
        if(state == RongRTCAVInputStreamState.INIT && this.videoView != null) {
            this.videoView.clear();
        }
    }
}
