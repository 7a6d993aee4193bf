/*
 * Receives one stats report as an array of RtcStats objects.
 */
package cn.rongcloud.rtc.core;

public interface StatsCallback {
    public void onStats(RtcStats[] report);
}
