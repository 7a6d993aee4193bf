/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: g() tells whether the device has an H.264 encoder. */
package cn.rongcloud.rtc.core;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public class MediaCodecVideoEncoder {
    public static boolean g() {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) continue;
            for (String type : info.getSupportedTypes()) if (type.equalsIgnoreCase("video/avc")) return true;
        }
        return false;
    }
}
