/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: a media track (an obfuscated name, kept). A plain object
 * keeping its id and whether it is enabled; no media flows. */
package cn.rongcloud.rtc.core;

public class v_2 {
    private final String id;
    boolean enabled = true;

    public v_2(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public boolean enabled() {
        return enabled;
    }
}
