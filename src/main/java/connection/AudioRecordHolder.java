/*
 * Keeps a sample rate and channel count for shared audio, and passes pushed buffers to an attached
 * RongRTCAudioRecord through its a method; buffers pushed while none is attached are dropped.
 */
package connection;

import cn.rongcloud.rtc.core.voiceengine.RongRTCAudioRecord;

/**
 * RTC 的 连接共享 音频流 的类
 */
public class AudioRecordHolder {
    RongRTCAudioRecord audioRecord;
    // 采样率
    private int sampleRate;
    // 通道数量
    private int channelCount;

    public AudioRecordHolder(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        // Counts outside 1 to 2 leave channelCount at 0, which getChannelCount reports as 1; e.g.
        // 6 yields 1. The sample rate is stored unchecked.
        if (channels > 0 && channels <= 2) {
            this.channelCount = channels;
        }
    }

    /**
     * 获取采样率
     * @return 采样率
     */
    public int getSampleRate() {
        return this.sampleRate;
    }

    /**
     * 获取通道数量
     * @return 通道数量
     */
    public int getChannelCount() {
        return this.channelCount != 0 ? this.channelCount : 1;
    }

    public void setAudioRecord(RongRTCAudioRecord audioRecord) {
        this.audioRecord = audioRecord;
    }

    public void pushAudioData(byte[] buffer,int samplesInt) {
        if (this.audioRecord != null) {
            this.audioRecord.a(buffer,samplesInt);
        }

    }
}
