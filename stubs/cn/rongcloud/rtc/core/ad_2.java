/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: the frame processor of an app-fed video stream (an
 * obfuscated name, kept): a(...) takes one frame (texture, format, buffer type, matrix, rotation, time); it keeps the
 * latest and counts them. */
package cn.rongcloud.rtc.core;

public class ad_2 {
    int frames;
    int textureId;
    long timestampNs;

    public void a(int textureId, int format, int bufferType, float[] matrix, int rotation, long timestampNs) {
        this.textureId = textureId;
        this.timestampNs = timestampNs;
        frames++;
    }
}
