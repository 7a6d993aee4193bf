/* Stand-in for the RongCloud RTC SDK's WebRTC-like core (an obfuscated name, kept): a() releases what
 * RongRTCConnectionFactory.initializeAndroidGlobals set up. */
package cn.rongcloud.rtc.core;

public class p_2 {
    public static void a() {
        RongRTCConnectionFactory.context = null;
    }
}
