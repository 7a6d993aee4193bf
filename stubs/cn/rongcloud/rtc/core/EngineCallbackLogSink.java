/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: where the native engine's log goes, from this severity up. */
package cn.rongcloud.rtc.core;

public class EngineCallbackLogSink {
    final Logging.Severity severity;

    public EngineCallbackLogSink(Logging.Severity severity) {
        this.severity = severity;
    }
}
