/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: a video source's listener (only passed around). */
package cn.rongcloud.rtc.core;

public interface VideoSourceListener {
}
