/* Stand-in for the RongCloud RTC SDK: the media-server session (an obfuscated name, kept); it keeps the RTC token
 * that the room join answered. */
package cn.rongcloud.rtc.media;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    private String token;

    public static d_2 a() {
        return INSTANCE;
    }

    public void b(String token) {
        this.token = token;
    }
}
