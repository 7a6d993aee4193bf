/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: the capturer's observer (start, stop, frames). */
package cn.rongcloud.rtc.core;

public interface VideoCapturer {
    interface CapturerObserver {
        void onCapturerStarted(boolean success);

        void onCapturerStopped();

        void onByteBufferFrameCaptured(byte[] data, int width, int height, int rotation, long timestampNs);

        void onTextureFrameCaptured(int width, int height, int oesTextureId, float[] transformMatrix, int rotation, long timestampNs);
    }
}
