/*
 * Feeds StatusReportParser two successive stats reports built from RtcStats entries and checks
 * what it hands a registered ResultCallback: one ReportStats per report, plus audio levels. The
 * listener is registered statically on the parser, so removeListener runs after each test to keep
 * it from hearing later reports. The main looper is idled after each parse before the collected
 * results are read.
 */
package stats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.rtc.callback.ResultCallback;
import cn.rongcloud.rtc.core.RtcStats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StatusReportParserTest {

    private final List<ReportStats> reports = new ArrayList<>();
    /**
     * onResultMap maps and onResult strings, in the order they arrive; the map is copied so later
     * changes to the passed map cannot alter what the test checks.
     */
    private final List<Object> levels = new ArrayList<>();
    private final ResultCallback listener = new ResultCallback() {
        @Override
        public void onResultInfo(ReportStats callInfo) {
            reports.add(callInfo);
        }

        @Override
        public void onResult(String result) {
            levels.add(result);
        }

        @Override
        public void onResultMap(HashMap<String, String> params) {
            levels.add(new HashMap<>(params));
        }
    };

    @After
    public void removeListener() {
        StatusReportParser.removeStatsListener(listener);
    }

    /** One stats entry: type, then name / value pairs. */
    private static RtcStats stats(String type, String... pairs) {
        // Arguments are taken as name/value pairs, and an odd last one is dropped by the integer
        // division. The id is the type plus the count of values; the received video entry, for
        // instance, becomes ssrc5.
        RtcStats.RtcStatValue[] values = new RtcStats.RtcStatValue[pairs.length / 2];
        for (int i = 0; i < values.length; i++) values[i] = new RtcStats.RtcStatValue(pairs[2 * i], pairs[2 * i + 1]);
        return new RtcStats(type + values.length, type, 0, values);
    }

    /** B sends video and audio, the local user sends both too; bytes and packets are totals since the call began. */
    private static RtcStats[] report(String videoBytesIn, String videoPacketsIn, String videoLostIn, String videoBytesOut) {
        return new RtcStats[]{
                stats("ssrc", "googTrackId", "tB", "mediaType", "video", "bytesReceived", videoBytesIn,
                        "packetsReceived", videoPacketsIn, "packetsLost", videoLostIn),
                stats("ssrc", "googTrackId", "tBa", "mediaType", "audio", "bytesReceived", "12800",
                        "packetsReceived", "45", "packetsLost", "5", "audioOutputLevel", "12345"),
                stats("ssrc", "googTrackId", "A_video", "mediaType", "video", "bytesSent", videoBytesOut,
                        "packetsSent", "190", "packetsLost", "10"),
                stats("ssrc", "googTrackId", "A_audio", "mediaType", "audio", "bytesSent", "6400",
                        "packetsSent", "100", "packetsLost", "0", "audioInputLevel", "5000"),
                stats("googCandidatePair", "googActiveConnection", "true", "googRtt", "42")};
    }

    @Test
    public void aReportGivesBitratesLossRoundTripAndAudioLevels() {
        StatusReportParser.setStatsListener(listener);
        // Both of B's tracks map to B, so their stats are reported under that user. The local
        // tracks A_video and A_audio are not in the map.
        HashMap<String, String> users = new HashMap<>();
        users.put("tB", "B");
        users.put("tBa", "B");
        StatusReportParser parser = new StatusReportParser();

        parser.parseStats(report("128000", "90", "10", "256000"), users);
        shadowOf(Looper.getMainLooper()).idle();
        ReportStats first = reports.get(0);
        assertEquals(42, first.rttMs);
        assertEquals(2000 + 50, first.totalPackets);
        assertEquals(1000 + 100, first.totalLostPackets);
        assertEquals(0, first.prevVideoRecvStats.get("B").quality);
        assertEquals(Collections.singletonMap("B", "6"), levels.get(0));
        assertEquals("4", levels.get(1));

        // Against the first report, B's video has 32000 more bytes (256000 bits, and 256000 / 1024
        // gives the expected bitrate of 250), 100 more packets and 10 more lost. The expected
        // quality is 100 * 10 / 110, which is 9 in integer division.
        parser.parseStats(report("160000", "190", "20", "320000"), users);
        shadowOf(Looper.getMainLooper()).idle();
        ReportStats second = reports.get(1);
        assertEquals(500, second.totalPackets);
        assertEquals(250, second.totalLostPackets);
        assertEquals(250, second.prevVideoRecvStats.get("B").bitrate);
        assertEquals(100 * 10 / (100 + 10), second.prevVideoRecvStats.get("B").quality);
    }
}
