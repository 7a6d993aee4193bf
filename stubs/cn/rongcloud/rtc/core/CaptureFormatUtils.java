/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: a camera capture format (size, fps range in fps * 1000, NV21)
 * and picking the supported fps range and size closest to the wanted ones. */
package cn.rongcloud.rtc.core;

import android.graphics.ImageFormat;

import java.util.List;

public class CaptureFormatUtils {
    public static class CaptureFormat {
        public static class FpsRange {
            public final int min;
            public final int max;

            public FpsRange(int min, int max) {
                this.min = min;
                this.max = max;
            }
        }

        public final int width;
        public final int height;
        public final FpsRange fpsRange;
        public final int imageFormat = ImageFormat.NV21;

        public CaptureFormat(int width, int height, FpsRange fpsRange) {
            this.width = width;
            this.height = height;
            this.fpsRange = fpsRange;
        }

        /** Bytes of one frame. */
        public int frameSize() {
            return width * height * ImageFormat.getBitsPerPixel(imageFormat) / 8;
        }
    }

    /** The range whose top is nearest the frame rate, the lower bottom on a tie. */
    public static CaptureFormat.FpsRange chooseFpsRange(List<CaptureFormat.FpsRange> ranges, int fps) {
        CaptureFormat.FpsRange best = null;
        for (CaptureFormat.FpsRange range : ranges) {
            if (best == null || Math.abs(range.max - fps * 1000) < Math.abs(best.max - fps * 1000)
                    || Math.abs(range.max - fps * 1000) == Math.abs(best.max - fps * 1000) && range.min < best.min) {
                best = range;
            }
        }
        return best;
    }

    public static Size chooseSize(List<Size> sizes, int width, int height) {
        Size best = null;
        for (Size size : sizes) {
            if (best == null || Math.abs(size.width - width) + Math.abs(size.height - height)
                    < Math.abs(best.width - width) + Math.abs(best.height - height)) {
                best = size;
            }
        }
        return best;
    }
}
