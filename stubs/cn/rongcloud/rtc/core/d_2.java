/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: the camera enumerator over android.hardware.Camera (an
 * obfuscated name, kept); the flag says whether frames are captured to a texture. */
package cn.rongcloud.rtc.core;

import android.hardware.Camera;

import java.util.Arrays;

public class d_2 implements h_2 {
    final boolean captureToTexture;

    public d_2(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
    }

    private static boolean front(int index) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(index, info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    public String[] a() {
        String[] names = new String[Camera.getNumberOfCameras()];
        for (int i = 0; i < names.length; i++) names[i] = "Camera " + i + ", Facing " + (front(i) ? "front" : "back");
        return names;
    }

    @Override
    public boolean a(String deviceName) {
        return deviceName.endsWith("front");
    }

    /** Null for a device that is not there. */
    @Override
    public k_2 a(String deviceName, Object eventsHandler) {
        return Arrays.asList(a()).contains(deviceName) ? new k_2(this, deviceName) : null;
    }
}
