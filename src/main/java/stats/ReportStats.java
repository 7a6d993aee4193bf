/*
 * One parsed stats snapshot: active-connection round-trip time, two running totals, and send and
 * receive StreamStats keyed by track or user id.
 */
package stats;

import java.util.HashMap;

public class ReportStats {
    /**
     * rtt信息
     */
    public int rttMs;
    public long totalPackets;
    public long totalLostPackets;
    long prevLostPackets;
    long prevPackets;

    public HashMap<String, StreamStats> prevVideoSendStats = new HashMap();
    public StreamStats prevAudioSendStats = new StreamStats();
    public HashMap<String, StreamStats> prevVideoRecvStats = new HashMap();
    public HashMap<String, StreamStats> prevAudioRecvStats = new HashMap();
}
