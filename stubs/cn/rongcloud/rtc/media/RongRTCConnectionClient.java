/* Stand-in for the RongCloud RTC SDK: one peer connection (plain object, no media): field b names it, b() closes it. */
package cn.rongcloud.rtc.media;

public class RongRTCConnectionClient {
    public String b;
    private boolean closed;

    public void b() {
        closed = true;
    }
}
