/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: a media source over a native handle (kept as given). */
package cn.rongcloud.rtc.core;

public class MediaSource {
    final long nativeSource;

    public MediaSource(long nativeSource) {
        this.nativeSource = nativeSource;
    }
}
