/* Stand-in for the RongCloud RTC SDK's voice engine: its audio manager; a(flag) sets its global feature flag. */
package cn.rongcloud.rtc.core.voiceengine;

public class RongRTCAudioManager {
    static boolean enabled;

    public static void a(boolean flag) {
        enabled = flag;
    }
}
