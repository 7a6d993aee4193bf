/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: the native log's severities. */
package cn.rongcloud.rtc.core;

public class Logging {
    public enum Severity { LS_NONE }
}
