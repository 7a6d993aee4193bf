// Stand-in for bga-qrcode's QRCodeView (a camera scanner view). There is no camera: the
// "picture in front of the camera" is the image file that the setting niuniu.scan.image (system
// property) names. startSpot decodes it off the main thread and hands the text to the delegate
// on the main thread; with no picture, or none that decodes, nothing is reported, as a camera
// that sees no code keeps looking.
package cn.bingoogolapple.qrcode.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private boolean cameraOpen;
    private volatile boolean spotting;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Opens the camera; without the CAMERA permission it fails as Camera.open does. */
    public void startCamera() {
        if (cameraOpen) {
            return;
        }
        if (getContext().checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        cameraOpen = true;
    }

    public void stopCamera() {
        stopSpot();
        cameraOpen = false;
    }

    /** Starts recognising what the camera sees; opens the camera first if needed. */
    public void startSpot() {
        startCamera();
        if (!cameraOpen || spotting) {
            return;
        }
        spotting = true;
        final String picture = System.getProperty("niuniu.scan.image");
        if (picture == null || picture.isEmpty()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String text = processData(picture);
                if (text == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (spotting && delegate != null) {
                            spotting = false;
                            delegate.onScanQRCodeSuccess(text);
                        }
                    }
                });
            }
        }, "qrcode-spot").start();
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpot() {
        spotting = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** Decodes the picture file; null when it holds no readable code. */
    protected abstract String processData(String picturePath);
}
