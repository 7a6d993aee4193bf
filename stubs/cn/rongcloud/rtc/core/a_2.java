/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: an audio source built with its constraints (an obfuscated
 * name, kept); b() disposes it. */
package cn.rongcloud.rtc.core;

public class a_2 {
    final x_2 constraints;
    boolean disposed;

    a_2(x_2 constraints) {
        this.constraints = constraints;
    }

    public void b() {
        disposed = true;
    }
}
