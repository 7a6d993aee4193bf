/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: a camera enumerator (an obfuscated name, kept): a() the
 * device names, a(name) whether it faces front, a(name, eventsHandler) a capturer for it. */
package cn.rongcloud.rtc.core;

public interface h_2 {
    String[] a();

    boolean a(String deviceName);

    k_2 a(String deviceName, Object eventsHandler);
}
