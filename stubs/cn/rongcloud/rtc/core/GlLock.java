/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: the lock around GL calls. */
package cn.rongcloud.rtc.core;

public class GlLock {
    public static final Object LOCK = new Object();
}
