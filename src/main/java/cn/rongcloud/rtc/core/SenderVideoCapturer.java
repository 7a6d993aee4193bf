/*
 * Acts as a video source that captures nothing itself. Outside code pushes byte-buffer or texture
 * frames in through onByteBufferFrame and onTextureFrame, and each frame goes first to the
 * capturer observer set by initialize, then to the sink set by setSink. startCapture and
 * stopCapture only report the start or stop to that observer and ignore the requested format.
 * Either target may be absent, and a null one is skipped on every call.
 */
package cn.rongcloud.rtc.core;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import util.RtcLog;

public class SenderVideoCapturer implements VideoSource2 {

    private final String tag = "SenderVideoCapture";
    /**
     * Set only by initialize; until then starts, stops and frames skip it.
     */
    VideoCapturer.CapturerObserver capturerObserver;
    FrameSink sink;

    public SenderVideoCapturer() {

    }

    @Override
    public void setSink(FrameSink sink) {
        this.sink = sink;
    }

    @Override
    public void setListener(VideoSourceListener listener) {

    }

    @Override
    public void initialize(TextureSource textureSource, Context applicationContext, VideoCapturer.CapturerObserver capturerObserver) {
        RtcLog.error(tag,"initialize () capturerObserver = " + capturerObserver);
        this.capturerObserver = capturerObserver;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        if (capturerObserver != null)
            capturerObserver.onCapturerStarted(true);
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
    }

    @Override
    public void stopCapture() throws InterruptedException {
        if (capturerObserver != null)
            capturerObserver.onCapturerStopped();
    }

    @Override
    public void dispose() {

    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    public void onByteBufferFrame(byte[] data, int width, int height, int rotation) {
        // Byte-buffer frames are stamped on arrival from elapsedRealtime milliseconds turned into
        // nanoseconds, so 1500 ms becomes 1500000000 ns, and observer and sink get the same stamp.
        long captureTimeNs =
                TimeUnit.MILLISECONDS.toNanos(android.os.SystemClock.elapsedRealtime());
        if (capturerObserver != null)
            capturerObserver.onByteBufferFrameCaptured(data, width, height, rotation, captureTimeNs);
        if (sink != null)
            sink.onByteBufferFrame(data, width, height, rotation, captureTimeNs);
    }

    /**
     * Texture frames keep the caller's timestamp unchanged instead of being restamped.
     */
    public void onTextureFrame(int width, int height, int oesTextureId, float[] transformMatrix, int rotation, long timestamp) {
        if (capturerObserver != null) {
            Log.i(tag,"onTextureFrameCaptured()");
            capturerObserver.onTextureFrameCaptured(width, height, oesTextureId, transformMatrix, rotation, timestamp);

        }
        if (sink != null) {
            sink.onTextureFrame(width, height, oesTextureId, transformMatrix, rotation, timestamp);

        }

    }
}
