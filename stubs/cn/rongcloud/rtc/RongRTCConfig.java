/* Stand-in for the RongCloud RTC SDK: the engine's settings - video profile (capture size and frame rate), bitrates. */
package cn.rongcloud.rtc;

public class RongRTCConfig {

    public enum RongRTCVideoProfile {
        RONGRTC_VIDEO_PROFILE_144P_15f(176, 144, 15), RONGRTC_VIDEO_PROFILE_144P_24f(176, 144, 24),
        RONGRTC_VIDEO_PROFILE_144P_30f(176, 144, 30),
        RONGRTC_VIDEO_PROFILE_240P_15f(424, 240, 15), RONGRTC_VIDEO_PROFILE_240P_24f(424, 240, 24),
        RONGRTC_VIDEO_PROFILE_240P_30f(424, 240, 30),
        RONGRTC_VIDEO_PROFILE_240P_15f_1(320, 240, 15), RONGRTC_VIDEO_PROFILE_240P_24f_1(320, 240, 24),
        RONGRTC_VIDEO_PROFILE_240P_30f_1(320, 240, 30),
        RONGRTC_VIDEO_PROFILE_360P_15f_1(480, 360, 15), RONGRTC_VIDEO_PROFILE_360P_24f_1(480, 360, 24),
        RONGRTC_VIDEO_PROFILE_360P_30f_1(480, 360, 30),
        RONGRTC_VIDEO_PROFILE_360P_15f_2(640, 360, 15), RONGRTC_VIDEO_PROFILE_360P_24f_2(640, 360, 24),
        RONGRTC_VIDEO_PROFILE_360P_30f_2(640, 360, 30),
        RONGRTC_VIDEO_PROFILE_480P_15f_1(640, 480, 15), RONGRTC_VIDEO_PROFILE_480P_24f_1(640, 480, 24),
        RONGRTC_VIDEO_PROFILE_480P_30f_1(640, 480, 30),
        RONGRTC_VIDEO_PROFILE_480P_15f_2(720, 480, 15), RONGRTC_VIDEO_PROFILE_480P_24f_2(720, 480, 24),
        RONGRTC_VIDEO_PROFILE_480P_30f_2(720, 480, 30),
        RONGRTC_VIDEO_PROFILE_720P_15f(1280, 720, 15), RONGRTC_VIDEO_PROFILE_720P_24f(1280, 720, 24),
        RONGRTC_VIDEO_PROFILE_720P_30f(1280, 720, 30),
        RONGRTC_VIDEO_PROFILE_1080P_15f(1920, 1080, 15), RONGRTC_VIDEO_PROFILE_1080P_24f(1920, 1080, 24),
        RONGRTC_VIDEO_PROFILE_1080P_30f(1920, 1080, 30);

        final int width, height, frameRate;

        RongRTCVideoProfile(int width, int height, int frameRate) {
            this.width = width;
            this.height = height;
            this.frameRate = frameRate;
        }
    }

    RongRTCVideoProfile profile = RongRTCVideoProfile.RONGRTC_VIDEO_PROFILE_480P_15f_1;
    private int minBitRate;
    private int maxBitRate;

    /** Capture width. */
    public int i() {
        return profile.width;
    }

    /** Capture height. */
    public int h() {
        return profile.height;
    }

    /** Frame rate. */
    public int j() {
        return profile.frameRate;
    }

    /** Whether a tiny (small simulcast) video stream is published beside the normal one. */
    public boolean c() {
        return true;
    }

    /** The scale the stats apply to audio bitrates. */
    public double l() {
        return 1.0;
    }

    public static class Builder {
        private final RongRTCConfig config = new RongRTCConfig();

        public Builder setMinBitRate(int kbps) {
            config.minBitRate = kbps;
            return this;
        }

        public Builder setMaxBitRate(int kbps) {
            config.maxBitRate = kbps;
            return this;
        }

        public RongRTCConfig build() {
            return config;
        }
    }
}
