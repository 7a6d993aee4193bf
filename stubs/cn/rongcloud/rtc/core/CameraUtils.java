/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: converts android.hardware.Camera's ranges and sizes. */
package cn.rongcloud.rtc.core;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

public class CameraUtils {
    public static List<CaptureFormatUtils.CaptureFormat.FpsRange> convertFpsRanges(List<int[]> ranges) {
        List<CaptureFormatUtils.CaptureFormat.FpsRange> converted = new ArrayList<>();
        for (int[] range : ranges) {
            converted.add(new CaptureFormatUtils.CaptureFormat.FpsRange(range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                    range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]));
        }
        return converted;
    }

    public static List<Size> convertSizes(List<Camera.Size> sizes) {
        List<Size> converted = new ArrayList<>();
        for (Camera.Size size : sizes) converted.add(new Size(size.width, size.height));
        return converted;
    }
}
