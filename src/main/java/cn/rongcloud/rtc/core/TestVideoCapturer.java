/*
 * Drives camera 0 on its own handler thread and feeds its frames to the capturer observer given to
 * initialize. startCapture queues an open that previews into the supplied texture source and
 * forwards each texture frame; openCamera instead previews into a private SurfaceTexture and hands
 * each preview byte buffer to a FrameCallback or, without one, to the observer. Opening must
 * happen on the handler thread. stopInternal releases the camera and ends the worker thread, so
 * capture for one instance cannot be started again afterwards. Frames are requested at about
 * 640x480 and 15 fps, using the closest format the camera supports.
 */
package cn.rongcloud.rtc.core;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.opengl.GLES11Ext;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.RtcLog;

public class TestVideoCapturer implements VideoSource2 {

    private static final String TAG = "TestVideoCapture";

    /**
     * Starts a dedicated HandlerThread named by TAG; every queued open and stop runs on its
     * looper.
     */
    public TestVideoCapturer(String label) {
        this.label = label;
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Delegates to the labelled constructor, so this also starts the worker thread.
     */
    public TestVideoCapturer() {
        this("");
    }

    /**
     * Set by initialize; startCapture, stopCapture and every frame path call it without a null
     * check, so initialize must come first.
     */
    VideoCapturer.CapturerObserver capturerObserver;
    TextureSource textureSource;
    private String label;
    /**
     * Bound to the worker thread's looper; openCameraInternal checks that it runs there.
     */
    Handler handler = null;

    @Override
    public void setSink(FrameSink sink) {
    }

    @Override
    public void setListener(VideoSourceListener listener) {
    }

    @Override
    public void initialize(TextureSource textureSource, Context applicationContext, VideoCapturer.CapturerObserver capturerObserver) {
        this.capturerObserver = capturerObserver;
        this.textureSource = textureSource;
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
    }

    @Override
    public void dispose() {

    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        // The open is only queued here. onCapturerStarted then reports on the handler thread
        // whether the camera opened.
        handler.post(new Runnable() {
            @Override
            public void run() {
                openCameraInternal(true, null);
                capturerObserver.onCapturerStarted(camera != null);
            }
        });
    }

    /**
     * The observer hears of the stop at once on the calling thread, while the camera release runs
     * later on the worker thread.
     */
    @Override
    public void stopCapture() throws InterruptedException {
        capturerObserver.onCapturerStopped();
        started = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                stopInternal();
            }
        });
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    /**
     * Skips the camera if none is open. Quitting the looper last means nothing posted afterwards
     * will run.
     */
    private void stopInternal() {
        RtcLog.verbose(TAG, "Stop internal");
        if (textureSource != null)
            textureSource.stopListening();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        handler.getLooper().quit();
        RtcLog.verbose(TAG, "Stop done");
    }

    /**
     * Written in the open and stop paths; null when no camera is open, after a failed open or
     * after a stop.
     */
    Camera camera;
    /**
     * Chosen preview size, reported as the size of byte-buffer frames.
     */
    int previewWidth;
    int previewHeight;
    boolean started = false;
    /**
     * Serialises texture-frame delivery to the observer.
     */
    private final Object lock = new Object();

    /**
     * Points the camera preview at the texture source's SurfaceTexture; an IOException is only
     * printed and the frame listener is still installed.
     */
    private void listenForTextureFrames() {
        RtcLog.verbose(TAG, "listenForTextureFrames");
        try {
            camera.setPreviewTexture(textureSource.getSurfaceTexture());
        } catch (IOException e) {
            e.printStackTrace();
        }
        textureSource.setTextureFrameListener(new TextureSource.TextureFrameListener() {

            @Override
            public void onTextureFrame(int textureId, float[] textureTransform, long timestampNS) {
                RtcLog.verbose(TAG, "textureId=" + textureId + "  timestampNS=" + timestampNS);
                // Texture frames are reported as 640x480 rotated 90 degrees, whatever preview size
                // was chosen.
                TestVideoCapturer.this.onTextureFrame(640, 480, textureId, textureTransform, 90, timestampNS);
            }
        });
    }

    SurfaceTexture surfaceTexture;
    int textureId = 0;

    /**
     * Latches the newest camera image into the private texture, then reports it as 640x480 at
     * rotation 0 with the SurfaceTexture's timestamp, or the elapsed-realtime clock in nanoseconds
     * below API 14.
     */
    private void deliverTextureFrame() {
        updateTexImage();

        final float[] transformMatrix = new float[16];
        surfaceTexture.getTransformMatrix(transformMatrix);
        long timestampNS;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            timestampNS = surfaceTexture.getTimestamp();
        } else {
            timestampNS = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
        }
        RtcLog.verbose(TAG, "textureId=" + textureId + "  timestampNS=" + timestampNS);
        onTextureFrame(640, 480, textureId, transformMatrix, 0, timestampNS);
    }

    public void onTextureFrame(int width, int height, int oesTextureId, float[] transformMatrix, int rotation, long timestamp) {
        // Held so that only one texture frame at a time reaches the observer.
        synchronized (lock) {
            capturerObserver.onTextureFrameCaptured(width, height, oesTextureId, transformMatrix, rotation, timestamp);
        }

    }

    public void onByteBufferFrame(byte[] data, int width, int height, int rotation, long timestamp) {
        capturerObserver.onByteBufferFrameCaptured(data, width, height, rotation, timestamp);
    }

    /**
     * Takes the shared GL lock so this texture update cannot overlap other code that holds
     * GlLock.LOCK.
     */
    private void updateTexImage() {
        synchronized (GlLock.LOCK) {
            surfaceTexture.updateTexImage();
        }
    }

    /**
     * Runs the stop on the calling thread rather than the worker thread, releasing the camera and
     * quitting the looper directly.
     */
    public void release() {
        stopInternal();
    }


    /**
     * Receives raw preview buffers; the buffer is handed back to the camera right after onFrame
     * returns, so the camera may overwrite it with a later frame.
     */
    public interface FrameCallback {
        void onFrame(byte[] frame);
    }

    /**
     * Queues a byte-buffer open with the given callback; a null callback routes frames to the
     * observer instead.
     */
    public void openCamera(final FrameCallback frameCallback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                openCameraInternal(false, frameCallback);
            }
        });
    }

    /**
     * Precondition: runs on the worker thread; otherwise the IllegalStateException is caught
     * together with open failures and the method returns without opening anything.
     */
    public void openCameraInternal(boolean useSurfaceTexture, final FrameCallback frameCallback) {
        try {

            Looper currentLoop = handler.getLooper();
            if (currentLoop.getThread() != Thread.currentThread()) {
                throw new IllegalStateException("Wrong thread.");
            }
            // Camera index 0 is opened; when this fails camera keeps its earlier value, which is
            // null on a first start, so startCapture then reports that capture did not start.
            camera = Camera.open(0);
        } catch (RuntimeException e) {
            e.printStackTrace();
            RtcLog.verbose(TAG, "open camera failed" + e);
            return;
        }
        CameraInfo cameraInfo = new CameraInfo();
        Camera.getCameraInfo(0, cameraInfo);
        Parameters parameters = camera.getParameters();
        // Targets 640x480 at 15 fps; the closest supported preview size and fps range win, so
        // previewWidth and previewHeight may differ from 640x480.
        CaptureFormatUtils.CaptureFormat captureFormat = chooseCaptureFormat(parameters, 640, 480, 15);
        previewWidth = captureFormat.width;
        previewHeight = captureFormat.height;
        Size pictureSize = choosePictureSize(parameters, 640, 480);
        applyParameters(camera, parameters, captureFormat, pictureSize, false);
        final int frameSize = captureFormat.frameSize();
        // Three buffers of one frame each are queued so the camera can fill one while others are
        // in use; with setPreviewCallbackWithBuffer the camera delivers frames only into buffers
        // added this way.
        for (int i = 0; i < 3; i++) {
            ByteBuffer buffer = ByteBuffer.allocateDirect(frameSize);
            camera.addCallbackBuffer(buffer.array());
        }
        int rotation = 0;
        camera.setDisplayOrientation(rotation);

        // The startCapture path previews into the external texture source; the openCamera path
        // creates its own OES texture and SurfaceTexture as the preview target and listens for
        // byte frames.
        if (useSurfaceTexture) {
            listenForTextureFrames();
        } else {
            try {
                textureId = GlTextureUtils.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
                surfaceTexture = new SurfaceTexture(textureId);
                camera.setPreviewTexture(surfaceTexture);
            } catch (IOException e) {
                e.printStackTrace();
            }
            listenForByteBufferFrames(frameCallback);
        }

        try {
            // If preview cannot start, stopInternal releases the camera and quits the worker
            // looper.
            camera.startPreview();
        } catch (RuntimeException e) {
            stopInternal();
            return;
        }
    }

    private void listenForByteBufferFrames(final FrameCallback frameCallback) {
        RtcLog.verbose(TAG, "listenForBytebufferFrames");
        // Each delivered buffer goes back to the camera with addCallbackBuffer after use, so the
        // pool of three keeps circulating.
        camera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] frame, Camera camera1) {
                RtcLog.warn(TAG, "onPreviewFrame------>" + frame.length);
                if (frameCallback != null) {
                    frameCallback.onFrame(frame);
                    camera.addCallbackBuffer(frame);
                } else {
                    long captureTimeNs = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
                    RtcLog.verbose(TAG, "captureTimeNs=" + captureTimeNs);
                    // Reports the chosen preview size at rotation 0, stamped in nanoseconds on arrival.
                    onByteBufferFrame(frame, previewWidth, previewHeight, 0, captureTimeNs);
                    camera.addCallbackBuffer(frame);
                }
            }
        });
    }

    /**
     * Picks the fps range for the target rate and the supported preview size closest to w by h,
     * both through CaptureFormatUtils.
     */
    private static CaptureFormatUtils.CaptureFormat chooseCaptureFormat(
            Parameters params, int w, int h, int fps) {
        // Find closest supported format for |w| x |h| @ |fps|.
        List<CaptureFormatUtils.CaptureFormat.FpsRange> supportedFpsRanges = CameraUtils.convertFpsRanges(params.getSupportedPreviewFpsRange());
        RtcLog.warn(TAG, "Available fps ranges: " + supportedFpsRanges);
        CaptureFormatUtils.CaptureFormat.FpsRange fpsRange = CaptureFormatUtils.chooseFpsRange(supportedFpsRanges, fps);

        Size previewSize = CaptureFormatUtils.chooseSize(CameraUtils.convertSizes(params.getSupportedPreviewSizes()), w, h);

        return new CaptureFormatUtils.CaptureFormat(previewSize.width, previewSize.height, fpsRange);
    }

    /**
     * Uses the same closest-size rule for still picture sizes.
     */
    private static Size choosePictureSize(Parameters params, int w, int h) {
        // Find closest supported size.
        List<Size> supportedSizes = CameraUtils.convertSizes(params.getSupportedPictureSizes());

        Size pictureSize = CaptureFormatUtils.chooseSize(supportedSizes, w, h);
        return pictureSize;
    }


    /**
     * Writes the fps range, preview and picture sizes and, unless isDemoMode, the preview image
     * format; stabilization and continuous-video focus are turned on only when the camera lists
     * them, and nothing reaches the camera until setParameters at the end.
     */
    private static void applyParameters(Camera camera, Parameters parameters,
                                        CaptureFormatUtils.CaptureFormat captureFormat, Size pictureSize, boolean isDemoMode) {
        // Find supported focus modes.
        List<String> focusModes = parameters.getSupportedFocusModes();

        // Set frame rate.
        parameters.setPreviewFpsRange(captureFormat.fpsRange.min, captureFormat.fpsRange.max);

        // Set preview size.
        parameters.setPreviewSize(captureFormat.width, captureFormat.height);

        // Set picture size.
        parameters.setPictureSize(pictureSize.width, pictureSize.height);

        // Set preview format.
        if (!isDemoMode) {
            parameters.setPreviewFormat(captureFormat.imageFormat);
        }

        // Enable video stabilization
        if (parameters.isVideoStabilizationSupported()) {
            parameters.setVideoStabilization(true);
        }

        // Enable auto focus
        if (focusModes.contains(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }

        camera.setParameters(parameters);
    }
}
