/*
 * Per-stream figures from one report; kilobits, packetCount and packetsLost are cumulative, and
 * the parser differences them into bitrate and quality.
 */
package stats;

public class StreamStats {
    public String mediaType;
    public String trackId;

    public String codecName;


    public boolean outgoing;
    public long bitrate;

    long kilobits;
    long packetCount;
    long packetsLost;

    public long quality;

    public int frameWidth;
    public int frameHeight;
    public int frameRate;
    public int roundTripTime;
}
