/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: a sink that frames are handed to. */
package cn.rongcloud.rtc.core;

public interface FrameSink {
    void onByteBufferFrame(byte[] data, int width, int height, int rotation, long timestampNs);

    void onTextureFrame(int width, int height, int oesTextureId, float[] transformMatrix, int rotation, long timestampNs);
}
