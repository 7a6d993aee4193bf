/* Stand-in for the RongCloud RTC SDK's voice engine: the recorder that app-fed PCM goes to; a(buffer, samples) takes
 * one buffer and counts the samples (nothing is sent). */
package cn.rongcloud.rtc.core.voiceengine;

public class RongRTCAudioRecord {
    long samples;

    public void a(byte[] buffer, int samples) {
        this.samples += samples;
    }
}
