/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: a width and height. */
package cn.rongcloud.rtc.core;

public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
