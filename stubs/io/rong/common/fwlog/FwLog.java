/* Stand-in for the RongCloud IM SDK (common): its structured log. Each entry goes to logcat at the given priority
 * (FwLog's levels run from 1 fatal and 2 error to 6 verbose,
 * the reverse of android.util.Log's priorities) under the tag, its '|'-separated keys paired with the values. */
package io.rong.common.fwlog;

import android.util.Log;

public class FwLog {
    /** type: where the SDK files the entry (content or file log); logcat takes both here. */
    public static void write(int level, int type, String tag, String keys, Object... values) {
        StringBuilder entry = new StringBuilder();
        String[] names = keys == null ? new String[0] : keys.split("\\|");
        for (int i = 0; i < Math.max(names.length, values == null ? 0 : values.length); i++) {
            if (i > 0) entry.append(", ");
            entry.append(i < names.length ? names[i] : "").append('=').append(values != null && i < values.length ? values[i] : "");
        }
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, Log.ASSERT + 1 - level)), tag, entry.toString());
    }
}
