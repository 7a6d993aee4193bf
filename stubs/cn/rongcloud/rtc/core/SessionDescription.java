/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: an SDP session description (only passed around). */
package cn.rongcloud.rtc.core;

public class SessionDescription {
}
