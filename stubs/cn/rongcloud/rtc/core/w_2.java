/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: the capturer controller feeding the tiny stream (an obfuscated
 * name, kept): a(w, h, fps) starts it with that format, a() stops it. */
package cn.rongcloud.rtc.core;

public class w_2 {
    int width, height, frameRate;
    boolean capturing;

    public void a(int width, int height, int frameRate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        capturing = true;
    }

    public void a() {
        capturing = false;
    }
}
