/*
 * Turns arrays of RtcStats reports into per-track send and receive figures, packet loss,
 * round-trip time and audio levels, and hands them to one static listener. parseStats runs
 * parseReport and then posts the audio level map and local level; parseReport posts the assembled
 * ReportStats itself. Cumulative counters are differenced against state kept on the instance from
 * the previous call, previousReport for per-track bytes and packets and the prev int fields for
 * summed packet totals, so one parser should receive successive reports for the same connection in
 * order.
 */
package stats;

import android.text.TextUtils;

import cn.rongcloud.rtc.a_2;
import cn.rongcloud.rtc.core.RtcStats;
import app.rtc.callback.ResultCallback;
import app.media.CameraCapture;
import util.RtcLog;

import java.util.HashMap;
import java.util.Map;

public class StatusReportParser {
    /**
     * User id to level string, filled by parseReport and handed to the listener by reference;
     * entries are overwritten per user but never removed.
     */
    private HashMap<String, String> audioLevels = new HashMap<>();
    /**
     * Both percentages are reset to 0 on each parse and stay 0 when the counter deltas rule out a
     * computation.
     */
    private int recvLossPercent = 0;
    private int sendLossPercent = 0;
    /**
     * Send counters: the current pair takes the values of whichever outbound report comes last,
     * and the prev pair keeps the previous parse's values.
     */
    int sentPackets = 0;
    int sentLostPackets = 0;
    int prevSentPackets = 0;
    int prevSentLost = 0;
    /**
     * Receive counters: the current pair is reset and summed over every inbound report on each
     * parse; the prev pair keeps the previous parse's sums.
     */
    int recvPackets = 0;
    int recvLostPackets = 0;
    int prevRecvPackets = 0;
    int prevRecvLost = 0;
    /**
     * Lookup indexed by an audio level divided by 1000; 33 entries, so levels 0 to 32999 are
     * valid, e.g. 5000 gives index 5 and value 4. Values of 33000 or more, or -1000 or less,
     * throw, and the per-report catch logs it.
     */
    int[] levelTable = {0, 1, 2, 3, 4, 4, 5, 5, 5, 5, 6, 6, 6, 6, 6, 7, 7, 7, 7, 8, 8, 8, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9};
    /**
     * Baseline for bitrate and quality. It starts empty, so the first parse compares video tracks
     * against null and audio send against a zeroed StreamStats.
     */
    private ReportStats previousReport = new ReportStats();
    /**
     * Level from the last outbound audio report; such a report lacking audioInputLevel sets it to
     * "0", and it is null until the first one.
     */
    private String localAudioLevel;

    private static final String KEY_PACKETS_SENT = "packetsSent";

    /**
     * 视频画面的高
     */
    private static final String KEY_FRAME_HEIGHT_SENT = "googFrameHeightSent";
    /**
     * 视频画面的帧率
     */
    private static final String KEY_FRAME_RATE_SENT = "googFrameRateSent";
    /**
     * 视频画面的宽
     */
    private static final String KEY_FRAME_WIDTH_SENT = "googFrameWidthSent";

    private static final String KEY_BYTES_SENT = "bytesSent";

    private static final String KEY_CANDIDATE_PAIR = "googCandidatePair";

    /**
     * Matched against the whole report's toString rather than one value, as is AUDIO_MEDIA_TYPE;
     * both depend on the bracketed name: value form.
     */
    private static final String KEY_ACTIVE_CONNECTION = "[googActiveConnection: true]";

    private static final String KEY_AUDIO_OUTPUT_LEVEL = "audioOutputLevel";
    private static final String KEY_AUDIO_INPUT_LEVEL = "audioInputLevel";

    private static final String KEY_SSRC = "ssrc";

    private static final String KEY_PACKETS_RECEIVED = "packetsReceived";

    private static final String KEY_TRACK_ID = "googTrackId";

    private static final String KEY_CODEC_NAME = "googCodecName";

    private static final String KEY_MEDIA_TYPE = "mediaType";

    private static final String KEY_RTT = "googRtt";

    private static final String KEY_BYTES_RECEIVED = "bytesReceived";

    /**
     * 视频帧率
     */
    private static final String KEY_FRAME_RATE_RECEIVED = "googFrameRateReceived";
    /**
     * 视频画面宽度
     */
    private static final String KEY_FRAME_WIDTH_RECEIVED = "googFrameWidthReceived";
    /**
     * 视频画面高度
     */
    private static final String KEY_FRAME_HEIGHT_RECEIVED = "googFrameHeightReceived";

    private static final String KEY_PACKETS_LOST = "packetsLost";

    private static final String AUDIO_MEDIA_TYPE = "[mediaType: audio]";

    /**
     * Single listener shared by every parser instance; parseStats skips all parsing while it is
     * null.
     */
    public static ResultCallback statsListener = null;

    /**
     * map is keyed by track id and yields user ids. The posted Runnable re-reads statsListener
     * because it may be removed between posting and running, and the local level is withheld while
     * CameraCapture reports the microphone muted.
     */
    public void parseStats(RtcStats[] reports, final HashMap<String, String> map) {
        if (statsListener != null) {
            parseReport(reports, map);
            a_2.b().n()
                    .post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (StatusReportParser.statsListener != null) {
                                        statsListener.onResultMap(audioLevels);
                                        //if mute, does not post local audio level.
                                        if (!CameraCapture.getInstance().isMicrophoneMuted()) {
                                            statsListener.onResult(localAudioLevel);
                                        }
                                    }
                                }
                            });
        }
    }

    /**
     * A failure inside one report is logged and skips only the rest of that report. Outbound
     * streams get bitrate and quality inside the loop against previousReport; inbound ones are
     * first merged per user and get them after the loop.
     */
    private void parseReport(RtcStats[] reports, HashMap<String, String> userIdByTrackId) {
        recvPackets = 0;
        recvLostPackets = 0;
        sendLossPercent = 0;
        recvLossPercent = 0;
        // Fresh snapshot for this parse; it is posted to the listener and then becomes the next
        // baseline.
        final ReportStats report = new ReportStats();
        report.totalLostPackets = 0L;
        report.totalPackets = 0L;
        for (RtcStats msg : reports) {
            try {
                // Stays empty when a report has no googTrackId, so such an inbound stream is kept
                // only if the id map has an entry for the empty id.
                String trackId = "";
                if (msg.type.equals(KEY_SSRC)) {
                    // Inbound stream: values go into a new StreamStats, and packet counts are also
                    // added to the parse-wide receive sums.
                    if (msg.toString().contains(KEY_PACKETS_RECEIVED)) {
                        StreamStats recvStats = new StreamStats();

                        recvStats.outgoing = false;
                        for (RtcStats.RtcStatValue value : msg.values) {
                            switch (value.name) {
                                case KEY_TRACK_ID:
                                    trackId = value.value;
                                    break;
                                case KEY_CODEC_NAME:
                                    recvStats.codecName = value.value;
                                    break;
                                case KEY_MEDIA_TYPE:
                                    recvStats.mediaType = value.value;
                                    break;
                                case KEY_RTT:
                                    recvStats.roundTripTime = toInt(value.value);
                                    break;
                                case KEY_BYTES_RECEIVED:
                                    // Bytes are converted to kilobits in long arithmetic. For
                                    // example, 128000 bytes * 8 / 1024 = 1000.
                                    recvStats.kilobits = (int) ((toInt(value.value) * 8L) / 1024);
                                    break;
                                case KEY_FRAME_RATE_RECEIVED:
                                    recvStats.frameRate = toInt(value.value);
                                    break;
                                case KEY_FRAME_WIDTH_RECEIVED:
                                    recvStats.frameWidth = toInt(value.value);
                                    break;
                                case KEY_FRAME_HEIGHT_RECEIVED:
                                    recvStats.frameHeight = toInt(value.value);
                                    break;
                                case KEY_PACKETS_LOST:
                                    recvStats.packetsLost = toInt(value.value);
                                    recvLostPackets += toInt(value.value);
                                    break;
                                case KEY_PACKETS_RECEIVED:
                                    recvStats.packetCount = toInt(value.value);
                                    recvPackets += toInt(value.value);
                                    break;
                            }
                        }

                        // Only tracks in the id map are kept, and trackId is replaced by the user
                        // id, so streams of one user share a key. A user already present has
                        // kilobits and packetsLost added in, e.g. 40 and 60 kilobits give 100;
                        // packetCount is not added, so calcLossPercent sees only the later
                        // stream's count.
                        if (userIdByTrackId.containsKey(trackId)) {
                            recvStats.trackId = userIdByTrackId.get(trackId);
                            if (msg.toString().contains(AUDIO_MEDIA_TYPE)) {
                                if ((report.prevAudioRecvStats.get(recvStats.trackId)) == null) {
                                    report.prevAudioRecvStats.put(recvStats.trackId, recvStats);
                                } else {
                                    recvStats.kilobits += report.prevAudioRecvStats.get(recvStats.trackId).kilobits;
                                    recvStats.packetsLost += report.prevAudioRecvStats.get(recvStats.trackId).packetsLost;
                                    report.prevAudioRecvStats.put(recvStats.trackId, recvStats);
                                }
                            } else {
                                if ((report.prevVideoRecvStats.get(recvStats.trackId)) == null) {
                                    report.prevVideoRecvStats.put(recvStats.trackId, recvStats);
                                } else {
                                    recvStats.kilobits += report.prevVideoRecvStats.get(recvStats.trackId).kilobits;
                                    recvStats.packetsLost += report.prevVideoRecvStats.get(recvStats.trackId).packetsLost;
                                    report.prevVideoRecvStats.put(recvStats.trackId, recvStats);
                                }
                            }
                        }
                    }

                    // Outbound stream: sentPackets and sentLostPackets take this report's values
                    // instead of summing them.
                    if (msg.toString().contains(KEY_PACKETS_SENT)) {
                        StreamStats sendStats = new StreamStats();

                        sendStats.outgoing = true;
                        for (RtcStats.RtcStatValue value : msg.values) {
                            switch (value.name) {
                                case KEY_CODEC_NAME:
                                    sendStats.codecName = value.value;
                                    break;
                                case KEY_TRACK_ID:
                                    trackId = value.value;
                                    break;
                                case KEY_MEDIA_TYPE:
                                    sendStats.mediaType = value.value;
                                    break;
                                case KEY_FRAME_HEIGHT_SENT:
                                    sendStats.frameHeight = toInt(value.value);
                                    break;
                                case KEY_FRAME_RATE_SENT:
                                    sendStats.frameRate = toInt(value.value);
                                    break;
                                case KEY_FRAME_WIDTH_SENT:
                                    sendStats.frameWidth = toInt(value.value);
                                    break;
                                case KEY_RTT:
                                    sendStats.roundTripTime = toInt(value.value);
                                    break;
                                case KEY_BYTES_SENT:
                                    sendStats.kilobits = (int) ((toInt(value.value) * 8L) / 1024);
                                    break;
                                case KEY_PACKETS_LOST:
                                    sendStats.packetsLost = toInt(value.value);
                                    sentLostPackets = toInt(value.value);
                                    break;
                                case KEY_PACKETS_SENT:
                                    sendStats.packetCount = toInt(value.value);
                                    sentPackets = toInt(value.value);
                                    break;
                            }
                        }

                        // Outbound streams keep the raw track id. Audio compares with the single
                        // previous audio send entry, video with the previous entry of the same
                        // track id; audio bitrate is scaled by a_2.b().f().l() and truncated to a
                        // long. totalPackets accumulates these send bitrates, not packet counts.
                        sendStats.trackId = trackId;
                        if (msg.toString().contains(AUDIO_MEDIA_TYPE)) {
                            sendStats.quality = calcLossPercent(sendStats, previousReport.prevAudioSendStats);
                            sendStats.bitrate = Double.valueOf(calcBitrate(sendStats, previousReport.prevAudioSendStats) * a_2.b().f().l()).longValue();
                            report.totalPackets += sendStats.bitrate;
                            report.prevAudioSendStats = sendStats;
                        } else {
                            sendStats.quality = calcLossPercent(sendStats, previousReport.prevVideoSendStats.get(sendStats.trackId));
                            sendStats.bitrate = calcBitrate(sendStats, previousReport.prevVideoSendStats.get(sendStats.trackId));
                            report.totalPackets += sendStats.bitrate;
                            report.prevVideoSendStats.put(sendStats.trackId, sendStats);
                        }
                    }
                }
                // Round-trip time comes only from a candidate pair whose string form marks it
                // active; if several match, the last one wins.
                if (msg.type.equals(KEY_CANDIDATE_PAIR) && msg.toString().contains(KEY_ACTIVE_CONNECTION)) {
                    for (RtcStats.RtcStatValue value : msg.values) {
                        if (value.name.equals(KEY_RTT)) {
                            report.rttMs = toInt(value.value);
                        }
                    }
                }
                // Audio level pass: inbound audio reports set the level of the user mapped from
                // their track id, outbound ones set the local level; a report without a level
                // value yields the default "0".
                if (msg.type.equals(KEY_SSRC) && msg.toString().contains(AUDIO_MEDIA_TYPE)) {
                    if (msg.toString().contains(KEY_PACKETS_RECEIVED)) {
                        StringStats audioLevelStats = new StringStats();
                        for (RtcStats.RtcStatValue value : msg.values) {
                            switch (value.name) {
                                case KEY_TRACK_ID:
                                    audioLevelStats.trackId = value.value;
                                    break;
                                case KEY_AUDIO_OUTPUT_LEVEL:
                                    // Integer division before the lookup, so 5999 also gives index
                                    // 5; non-numeric text throws and ends this report's
                                    // processing.
                                    int sourceLevel = Integer.valueOf(value.value) / 1000;
                                    audioLevelStats.audioLevel = String.valueOf(levelTable[sourceLevel]);
                                    break;
                            }
                        }
                        // An unmapped track id gives a null user id, which HashMap accepts as a
                        // key.
                        audioLevelStats.userId = userIdByTrackId.get(audioLevelStats.trackId);
                        audioLevels.put(audioLevelStats.userId, audioLevelStats.audioLevel);
                    }
                    if (msg.toString().contains(KEY_PACKETS_SENT)) {
                        StringStats localAudioLevelStats = new StringStats();
                        for (RtcStats.RtcStatValue value : msg.values) {
                            if (value.name.equals(KEY_AUDIO_INPUT_LEVEL)) {
                                int sourceLevel = Integer.valueOf(value.value) / 1000;
                                localAudioLevelStats.audioLevel = String.valueOf(levelTable[sourceLevel]);
                            }
                        }
                        localAudioLevel = localAudioLevelStats.audioLevel;
                    }
                }
            } catch (Exception e) {
                RtcLog.verbose("StatusReportParser", e.getMessage());
            }
        }

        // Receive loss over the change since the last parse, e.g. from 1000 received and 10 lost
        // to 1090 and 20: 10 * 100 / (90 + 10) = 10. No new packets yields 100; a counter that
        // went down leaves the 0 from the reset.
        if (((recvPackets - prevRecvPackets) >= 0) && ((recvLostPackets - prevRecvLost) >= 0)) {
            if (recvPackets - prevRecvPackets == 0) {
                recvLossPercent = 100;
            } else {
                recvLossPercent = ((recvLostPackets - prevRecvLost) * 100) / ((recvPackets - prevRecvPackets) + (recvLostPackets - prevRecvLost));
            }
        }
        // Baselines advance on every parse, even when no percentage was computed.
        prevRecvPackets = recvPackets;
        prevRecvLost = recvLostPackets;
        // Send loss needs both deltas strictly positive; otherwise sendLossPercent keeps the 0 set
        // at the top.
        if (((sentPackets - prevSentPackets) > 0) && ((sentLostPackets - prevSentLost) > 0)) {
            sendLossPercent = ((sentLostPackets - prevSentLost) * 100) / ((sentPackets - prevSentPackets) + (sentLostPackets - prevSentLost));
        }
        prevSentPackets = sentPackets;
        prevSentLost = sentLostPackets;

        // Inbound bitrate and quality are computed after merging, against the same user key in
        // previousReport, with audio scaled like outbound audio. totalLostPackets ends up holding
        // the summed receive bitrate, not a packet count.
        long videoBitrate = 0L;
        long audioBitrate = 0L;
        for (Map.Entry<String, StreamStats> entry : report.prevVideoRecvStats.entrySet()) {
            StreamStats videoRecvStats = entry.getValue();
            StreamStats videoPrevStats = previousReport.prevVideoRecvStats.get(entry.getKey());
            videoRecvStats.bitrate = calcBitrate(videoRecvStats, videoPrevStats);
            videoRecvStats.quality = calcLossPercent(videoRecvStats, videoPrevStats);
            videoBitrate += videoRecvStats.bitrate;
        }
        for (Map.Entry<String, StreamStats> entry : report.prevAudioRecvStats.entrySet()) {
            StreamStats audioRecvStats = entry.getValue();
            StreamStats audioPrevStats = previousReport.prevAudioRecvStats.get(entry.getKey());
            audioRecvStats.bitrate = Double.valueOf(calcBitrate(audioRecvStats, audioPrevStats) * a_2.b().f().l()).longValue();
            audioRecvStats.quality = calcLossPercent(audioRecvStats, audioPrevStats);
            audioBitrate += audioRecvStats.bitrate;
        }
        report.totalLostPackets = videoBitrate + audioBitrate;

        // The Runnable re-checks the listener, which may have been removed by the time it runs.
        if (statsListener != null) {
            a_2.b().n().post(new Runnable() {
                @Override
                public void run() {
                    if (statsListener != null) {
                        statsListener.onResultInfo(report);
                    }
                }
            });
        }

        previousReport = report;
    }

    /**
     * Returns 0 for null, empty or unparsable text, logging parse failures; numbers outside int
     * range fail to parse and also give 0.
     */
    private int toInt(String number) {
        try {
            if (!TextUtils.isEmpty(number)) {
                return Integer.valueOf(number);
            }
        } catch (Exception e) {
            RtcLog.verbose("StatusReportParser", e.getMessage());
        }
        return 0;
    }

    /**
     * Loss share between two snapshots: 0 if either is missing, 100 if the packet count did not
     * change, else 100 * lost / (packets + lost) on absolute deltas, e.g. 200 to 300 packets and 5
     * to 10 lost gives 500 / 105 = 4.
     */
    private long calcLossPercent(StreamStats current, StreamStats prev) {
        long lostPercent = 100;
        if (current != null && prev != null) {
            long diffPackets = Math.abs(current.packetCount - prev.packetCount);
            long diffLost = Math.abs(current.packetsLost - prev.packetsLost);
            if (diffPackets == 0)
                return 100;
            else
                lostPercent = (100 * diffLost) / (diffPackets + diffLost);
        } else {
            lostPercent = 0;
        }
        return lostPercent;
    }

    /**
     * Kilobits added since prev, or the whole count when there is no prev; no growth gives 0. E.g.
     * 900 then 1000 kilobits gives 100; the value is not divided by elapsed time.
     */
    private long calcBitrate(StreamStats current, StreamStats prev) {
        long bitrate = 0;
        if (prev != null) {
            if (current.kilobits - prev.kilobits > 0)
                bitrate = (current.kilobits - prev.kilobits);
        } else {
            if (current.kilobits > 0)
                bitrate = current.kilobits;
        }
        return bitrate;
    }

    /**
     * Replaces any current listener; passing null clears it.
     */
    public static void setStatsListener(ResultCallback listener) {
        if (statsListener != listener) {
            statsListener = listener;
        }
    }

    /**
     * Clears only when the given listener is the installed one, so a stale removal does not drop a
     * newer listener.
     */
    public static void removeStatsListener(ResultCallback listener) {
        if (statsListener == listener) {
            statsListener = null;
        }
    }
}
