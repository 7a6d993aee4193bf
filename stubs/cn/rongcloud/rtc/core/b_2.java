/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: an audio track (an obfuscated name, kept); a(enabled). */
package cn.rongcloud.rtc.core;

public class b_2 extends v_2 {
    public b_2(String id) {
        super(id);
    }

    public void a(boolean enabled) {
        this.enabled = enabled;
    }
}
