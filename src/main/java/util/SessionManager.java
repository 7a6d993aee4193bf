/*
 * Wraps one SharedPreferences file that stores strings, longs and booleans under the key constants
 * declared here. The preferences handle is static, so every instance, the singleton included,
 * shares it. init sets the handle from a Context; otherwise each accessor tries to open it lazily
 * from the RTC engine's context. Writes use commit and return the value that was written.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.rongcloud.rtc.RongRTCEngine;

public class SessionManager {
    // 网络探测相关
    public static final String KEY_CMP_TIME = "CMP_TIME";
    public static final String KEY_CMP_RESULT = "CMP_RESULT";
    public static final String KEY_SNIFFER_TIME = "SNIFFER_TIME";
    public static final String KEY_SNIFFER_RESULT = "SNIFFER_RESULT";

    // 配置文件相关
    public static final String KEY_CONFIG_PROFILE = "RongRTC_config_profile";
    public static final String KEY_CONFIG_VERSION = "RongRTC_config_version";

    private static final String PREFS_NAME = "RONGRTC_SETTIONS";
    private static SharedPreferences prefs;

    private static final SessionManager INSTANCE = new SessionManager();
    private final String TAG = "RongRTCSessionManager";

    public SessionManager() {

    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void ensurePrefs() {
        if (prefs == null) {
            if (RongRTCEngine.getInstance().getContext() != null) {
                prefs = RongRTCEngine.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            }
        }
    }

    public String putString(String key, String val) {
        ensurePrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, val);
        // commit writes synchronously, and its success result is ignored; the method returns the
        // input value either way.
        editor.commit();
        return val;
    }

    public long putLong(String key, Long value) {
        ensurePrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
        return value;
    }

    public boolean putBoolean(String key, Boolean value) {
        ensurePrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
        return value;
    }

    public String getString(String key) {
        ensurePrefs();
        RtcLog.error(TAG, "getString with key == " + key + "  &result == " + prefs.getString(key, ""));
        // A key that was never stored reads as an empty string, and the value is also logged at
        // error level on each call.
        return prefs.getString(key, "");
    }

    public Boolean getBoolean(String key) {
        ensurePrefs();
        // A key that was never stored reads as false here and as 0 in getLong.
        return prefs.getBoolean(key, false);
    }

    public Long getLong(String key) {
        ensurePrefs();
        return prefs.getLong(key, 0);
    }
}
