/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: the connection factory - it makes audio and video sources,
 * tracks and streams as plain objects (no codecs, no network) and keeps its settings. */
package cn.rongcloud.rtc.core;

import android.content.Context;

public class RongRTCConnectionFactory {
    /** Options (fields h and i, as the SDK names them). */
    public static class a_2 {
        public boolean h;
        public boolean i;
    }

    static Context context;
    static String fieldTrials;

    private final a_2 options;
    private boolean videoHwAcceleration;
    private int frameRate;
    private boolean disposed;

    /** False without a context. */
    public static boolean initializeAndroidGlobals(Context context, boolean audio, boolean video, boolean hwAcceleration) {
        RongRTCConnectionFactory.context = context;
        return context != null;
    }

    public static void initializeFieldTrials(String trials) {
        fieldTrials = trials;
    }

    public RongRTCConnectionFactory(a_2 options) {
        this.options = options;
    }

    /** Hardware video acceleration with these EGL contexts; on only when both are given. */
    public boolean a(Object localEglContext, Object remoteEglContext) {
        videoHwAcceleration = localEglContext != null && remoteEglContext != null;
        return videoHwAcceleration;
    }

    public void a(int frameRate) {
        this.frameRate = frameRate;
    }

    public MediaStream b(String id) {
        return new MediaStream(id);
    }

    /** The connection state toward the endpoint: 0, none, as no media server is reached here. */
    public int c(String endpoint) {
        return 0;
    }

    /** The engine state: 1 running, 0 disposed. */
    public int e() {
        return disposed ? 0 : 1;
    }

    public cn.rongcloud.rtc.core.a_2 a(x_2 constraints) {
        return new cn.rongcloud.rtc.core.a_2(constraints);
    }

    public b_2 a(String id, cn.rongcloud.rtc.core.a_2 source) {
        return new b_2(id);
    }

    public VideoSource a(k_2 capturer) {
        return new VideoSource(capturer);
    }

    public VideoSource a(ad_2 frameProcessor) {
        return new VideoSource(frameProcessor);
    }

    public VideoSource a(w_2 controller) {
        return new VideoSource(controller);
    }

    public VideoTrack a(String id, VideoSource source) {
        return new VideoTrack(id);
    }

    public void b() {
        disposed = true;
    }
}
