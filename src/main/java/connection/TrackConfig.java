/*
 * Stores a sample rate, channel count and bitrate exactly as given; the package-private source
 * field is not set here.
 */
package connection;

import cn.rongcloud.rtc.core.ad_2;

public class TrackConfig {
    ad_2 source;
    /**
     * 采样率
     */
    private int sampleRateHz;
    /**
     * 通道数
     */
    private int channels;
    private int bitrate;

    public TrackConfig(int sampleRateHz, int channels, int bitrate) {
        this.sampleRateHz = sampleRateHz;
        this.channels = channels;
        this.bitrate = bitrate;
    }
}
