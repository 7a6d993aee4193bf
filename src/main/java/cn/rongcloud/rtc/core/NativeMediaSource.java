/*
 * Wraps a native media source handle as a MediaSource by passing the long straight to the
 * superclass.
 */
package cn.rongcloud.rtc.core;

public class NativeMediaSource extends MediaSource {
    public NativeMediaSource(long nativeMediaSource) {
        super(nativeMediaSource);
    }
}
