/*
 * Holds a video track, a render view and a lazily created frame processor for an outgoing stream.
 * Track and view can be set in either order: whichever setter runs second binds the two through
 * the view-package a_2 helper. Each setter keeps the first value it received until f() clears all
 * three fields. pushFrame forwards frames only after getFrameProcessor has created the processor.
 */
package app.media;

import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.core.ad_2;
import cn.rongcloud.rtc.engine.view.RongRTCVideoView;
import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.c_2;

import util.RtcLog;

public class VideoOutputStream extends c_2 {

    private static final String TAG = "RongRTCAVOutputStream";

    private VideoTrack videoTrack;
    protected RongRTCVideoView videoView;
    private ad_2 frameProcessor;

    public VideoOutputStream() {
    }

    public VideoOutputStream(MediaType mediaType, String tag) {
        // The parent receives null here, and the tag is handed to c(tag) after construction.
        super(null, mediaType);
        c(tag);
    }

    public void setVideoTrack(VideoTrack videoTrack) {
        RtcLog.error(TAG, "setRongRTCVideoTrack() rongRTCVideoView " + videoView
                + "videoTrack: " + this.videoTrack);
        // A second track is ignored while one is held; only f() clears the field.
        if (this.videoTrack == null) {
            this.videoTrack = videoTrack;
            if (videoView != null) {
                cn.rongcloud.rtc.engine.view.a_2.a().a(this.videoTrack,
                        videoView, cn.rongcloud.rtc.a_2.b().i(), "RongCloudRTC");
            }
        }
    }

    public void setVideoView(RongRTCVideoView videoView) {
        RtcLog.error(TAG, "setRongRTCVideoView()"+" videoTrack: "+ videoTrack + " videoView: " + videoView);
        // Same rule as the track: the first view wins until f() clears it.
        if (this.videoView == null) {
            this.videoView = videoView;

            if (videoTrack != null) {
                cn.rongcloud.rtc.engine.view.a_2.a().a(this.videoTrack,
                        this.videoView, cn.rongcloud.rtc.a_2.b().i(), "RongCloudRTC");
            }
        }
    }

    @Override
    public void f() {
        super.f();
        // The view's a() is called before the reference is dropped, and the track and processor
        // are cleared as well.
        if (videoView != null) {
            videoView.a();
            videoView = null;
        }
        videoTrack = null;
        frameProcessor = null;
    }

    public ad_2 getFrameProcessor() {
        if (frameProcessor == null) {
            frameProcessor = new ad_2();
        }
        return frameProcessor;
    }

    public void pushFrame(int textureId, int format, int bufferType, float[] matrix, int rotation, long timestampNs){
        // Frames that arrive before getFrameProcessor has run, or after f(), are dropped without
        // notice.
        if(frameProcessor != null){
            frameProcessor.a(textureId, format, bufferType, matrix, rotation, timestampNs);
        }
    }

}
