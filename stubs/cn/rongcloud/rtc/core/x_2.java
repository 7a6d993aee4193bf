/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: media constraints (an obfuscated name, kept): the list a of
 * key / value pairs. */
package cn.rongcloud.rtc.core;

import java.util.ArrayList;
import java.util.List;

public class x_2 {
    public static class a_2 {
        final String key;
        final String value;

        public a_2(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public final List<a_2> a = new ArrayList<>();
}
