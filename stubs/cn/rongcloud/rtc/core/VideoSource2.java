/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: what a video capturer implements. */
package cn.rongcloud.rtc.core;

import android.content.Context;

public interface VideoSource2 {
    void setSink(FrameSink sink);

    void setListener(VideoSourceListener listener);

    void initialize(TextureSource textureSource, Context applicationContext, VideoCapturer.CapturerObserver capturerObserver);

    void startCapture(int width, int height, int framerate);

    void changeCaptureFormat(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    void dispose();

    boolean isScreencast();
}
