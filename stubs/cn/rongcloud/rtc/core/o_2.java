/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: EGL helpers (an obfuscated name, kept); l(): EGL14 is there. */
package cn.rongcloud.rtc.core;

import android.os.Build;

public class o_2 {
    public static boolean l() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
}
