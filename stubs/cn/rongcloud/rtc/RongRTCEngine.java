/* Stand-in for the RongCloud RTC SDK: the engine's public face over its core (a_2). */
package cn.rongcloud.rtc;

import android.content.Context;

import user.LocalUser;

public class RongRTCEngine {
    private static final RongRTCEngine INSTANCE = new RongRTCEngine();

    public static RongRTCEngine getInstance() {
        return INSTANCE;
    }

    /** The SDK's start: the engine keeps the application context. */
    public void init(Context context) {
        a_2.b().context = context.getApplicationContext();
    }

    /** The user this device is in a room as; the SDK's own join sets it, which the call layer leaves to its caller. */
    public void setLocalUser(LocalUser localUser) {
        a_2.b().localUser = localUser;
    }

    public void setConfig(RongRTCConfig config) {
        a_2.b().a(config);
    }

    public Context getContext() {
        return a_2.b().m();
    }
}
