/* Stand-in for the RongCloud RTC SDK: where a remote stream stands: not subscribed (INIT) or subscribed. */
package cn.rongcloud.rtc.stream;

public enum RongRTCAVInputStreamState {
    INIT, SUBSCRIBED
}
