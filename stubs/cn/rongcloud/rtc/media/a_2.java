/* Stand-in for the RongCloud RTC SDK: the base of its connection managers (an obfuscated name, kept): c() closes
 * every connection, a(userId) gives a user's connection, d() tells whether any is open. */
package cn.rongcloud.rtc.media;

public abstract class a_2 {
    protected abstract void c();

    public abstract RongRTCConnectionClient a(String userId);

    public abstract boolean d();
}
