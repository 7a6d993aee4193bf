/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: a camera capturer (an obfuscated name, kept). It keeps its
 * device, format and whether it captures; a() stops, a(w, h, fps) starts, a(callback) switches to the next camera,
 * a(controller) attaches the controller of the tiny stream. No frames are produced. */
package cn.rongcloud.rtc.core;

import java.util.Arrays;
import java.util.List;

public class k_2 {
    /** Switch result: a(isFront) done, a(error) failed. */
    public interface c_2 {
        void a(boolean isFront);

        void a(String errorDescription);
    }

    private final h_2 enumerator;
    String deviceName;
    int width, height, frameRate;
    boolean capturing;
    w_2 controller;

    k_2(h_2 enumerator, String deviceName) {
        this.enumerator = enumerator;
        this.deviceName = deviceName;
    }

    public void a() {
        capturing = false;
    }

    public void a(int width, int height, int frameRate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        capturing = true;
    }

    public void a(c_2 callback) {
        List<String> names = Arrays.asList(enumerator.a());
        if (names.size() < 2) {
            if (callback != null) callback.a("No camera to switch to");
            return;
        }
        deviceName = names.get((names.indexOf(deviceName) + 1) % names.size());
        if (callback != null) callback.a(enumerator.a(deviceName));
    }

    public void a(w_2 controller) {
        this.controller = controller;
    }
}
