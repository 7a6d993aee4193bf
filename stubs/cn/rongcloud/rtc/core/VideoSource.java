/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: a video source fed by a capturer, a capturer controller or a
 * frame processor; a(w, h, fps) sets its output format, b() disposes it. */
package cn.rongcloud.rtc.core;

public class VideoSource {
    final Object capturer;
    int width, height, frameRate;
    boolean disposed;

    VideoSource(Object capturer) {
        this.capturer = capturer;
    }

    public void a(int width, int height, int frameRate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }

    public void b() {
        disposed = true;
    }
}
