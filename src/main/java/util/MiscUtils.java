/*
 * Static helpers: a URL opener, a command runner with a 20-second wait, BigDecimal rounding
 * helpers, locale-fixed formatting, and a lookup from video profile to min and max bitrate that is
 * applied to the RTC engine. It also holds public static flags for codec and capture settings,
 * written by setCodecConfig and setFeatureEnabled. execWithTimeout starts two draining threads and
 * a waiter thread for each command, and decides the outcome by whether the waiter recorded an exit
 * code.
 */
package util;

import cn.rongcloud.rtc.RongRTCConfig;
import cn.rongcloud.rtc.RongRTCEngine;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.TimeoutException;

public class MiscUtils {
    public static boolean defaultOffOption = false;
    public static boolean secondDefaultOffOption = false;
    public static boolean defaultOnOption = true;
    public static boolean mediaCodecHighProfile = true;
    public static boolean hdEncoder = true;
    public static boolean hdDecoder = true;
    public static boolean featureEnabled = true;
    public static int captureType = 0;


    public static InputStream openUrlStream(String url) throws IOException {
        URL urlObj = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
        // The connect timeout is 3000 ms, and the request carries a fixed browser-style User-Agent
        // header. The response body stream is returned for the caller to read and close.
        conn.setConnectTimeout(3000);
        conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
        return conn.getInputStream();
    }

    public static String bytesToString(byte[] data) {
        if (data == null) {
            return null;
        }
        // Decodes with the platform default charset; null input returns null.
        return new String(data);
    }

    public static double divideScaled(double a, double b) {
        BigDecimal b1 = new BigDecimal(a);
        BigDecimal b2 = new BigDecimal(b);
        // new BigDecimal(double) keeps the exact binary value, and the quotient is rounded half up
        // to 4 decimals: divideScaled(1, 3) gives 0.3333 and divideScaled(2, 3) gives 0.6667. A b
        // of 0 throws ArithmeticException.
        return b1.divide(b2, 4, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double roundTo4(double a) {
        BigDecimal b = new BigDecimal(a);
        // Example: 2.71828 becomes 2.7183. Because the input is taken at its exact binary value, a
        // literal that looks like a midpoint may sit just below it and round down.
        return b.setScale(4, RoundingMode.HALF_UP).doubleValue();
    }

    public static int roundToInt(double a) {
        BigDecimal b = new BigDecimal(a);
        // Rounds half away from zero, so 2.5 gives 3 and -2.5 gives -3. A result outside the int
        // range makes parseInt throw NumberFormatException.
        return Integer.parseInt(b.setScale(0, BigDecimal.ROUND_HALF_UP).toString());
    }

    /**
     * Waits up to 20 s for the process to exit. If it exits in time the process is returned. On
     * timeout or interrupt the process is destroyed and null returned, with the interrupt flag
     * restored. The process output and error streams are read and discarded.
     */
    public static Process execWithTimeout(String cmd) throws IOException, InterruptedException, TimeoutException {
        Process process = Runtime.getRuntime().exec(cmd);
        // Both output pipes are read on their own threads before waiting, so a process that writes
        // a lot cannot block on a full pipe and run past the deadline.
        drain(process.getInputStream());
        drain(process.getErrorStream());
        ProcessWaiter waiter = new ProcessWaiter(process);
        waiter.start();
        try {
            // exitCode is set only when waitFor returns, so a null value after join means the
            // process was still running at the deadline.
            waiter.join(20 * 1000);
            if (waiter.exitCode != null) {
                return process;
            }
        } catch (InterruptedException ex) {
            waiter.interrupt();
            Thread.currentThread().interrupt();
        }
        process.destroy();
        return null;
    }

    private static void drain(final InputStream in) {
        Thread t = new Thread() {
            @Override
            public void run() {
                byte[] buf = new byte[4096];
                try {
                    while (in.read(buf) != -1) {
                    }
                } catch (IOException ignore) {
                }
            }
        };
        // Daemon threads do not keep the JVM running if the process output never ends.
        t.setDaemon(true);
        t.start();
    }

    private static class ProcessWaiter extends Thread {
        private final Process process;
        /**
         * Boxed so that null can mean no exit yet; it stays null if waitFor is interrupted.
         */
        private Integer exitCode;

        private ProcessWaiter(Process process) {
            this.process = process;
        }

        @Override
        public void run() {
            try {
                exitCode = process.waitFor();
            } catch (InterruptedException ignore) {
            }
        }
    }

    public static void applyVideoProfile(RongRTCConfig.RongRTCVideoProfile profile) {
        // Both start at -1, so a profile not listed in the switch leaves them unset and the engine
        // config is not changed.
        int minbitrate = -1;
        int maxbitrate = -1;
        switch (profile) {
            case RONGRTC_VIDEO_PROFILE_144P_15f:
                maxbitrate = 350;
                minbitrate = 120;
                break;
            case RONGRTC_VIDEO_PROFILE_144P_24f:
            case RONGRTC_VIDEO_PROFILE_144P_30f:
                maxbitrate = 520;
                minbitrate = 180;
                break;
            case RONGRTC_VIDEO_PROFILE_240P_15f_1:
                maxbitrate = 300;
                minbitrate = 100;
                break;
            case RONGRTC_VIDEO_PROFILE_240P_24f_1:
            case RONGRTC_VIDEO_PROFILE_240P_30f_1:
                maxbitrate = 750;
                minbitrate = 220;
                break;
            case RONGRTC_VIDEO_PROFILE_360P_15f_1:
                maxbitrate = 650;
                minbitrate = 200;
                break;
            case RONGRTC_VIDEO_PROFILE_360P_24f_1:
            case RONGRTC_VIDEO_PROFILE_360P_30f_1:
                maxbitrate = 970;
                minbitrate = 300;
                break;

            case RONGRTC_VIDEO_PROFILE_480P_15f_1:
                maxbitrate = 1000;
                minbitrate = 350;
                break;

            case RONGRTC_VIDEO_PROFILE_240P_15f:
                maxbitrate = 500;
                minbitrate = 150;
                break;

            case RONGRTC_VIDEO_PROFILE_240P_24f:
            case RONGRTC_VIDEO_PROFILE_240P_30f:
                maxbitrate = 750;
                minbitrate = 220;
                break;

            case RONGRTC_VIDEO_PROFILE_360P_15f_2:
                maxbitrate = 800;
                minbitrate = 250;
                break;

            case RONGRTC_VIDEO_PROFILE_360P_24f_2:
            case RONGRTC_VIDEO_PROFILE_360P_30f_2:
                maxbitrate = 1200;
                minbitrate = 370;
                break;

            case RONGRTC_VIDEO_PROFILE_480P_15f_2:
                maxbitrate = 1200;
                minbitrate = 400;
                break;
            case RONGRTC_VIDEO_PROFILE_480P_24f_2:
            case RONGRTC_VIDEO_PROFILE_480P_30f_2:
                maxbitrate = 1800;
                minbitrate = 600;
                break;

            case RONGRTC_VIDEO_PROFILE_480P_24f_1:
            case RONGRTC_VIDEO_PROFILE_480P_30f_1:
                maxbitrate = 1500;
                minbitrate = 520;
                break;

            case RONGRTC_VIDEO_PROFILE_720P_15f:
                maxbitrate = 2500;
                minbitrate = 750;
                break;
            case RONGRTC_VIDEO_PROFILE_720P_24f:
            case RONGRTC_VIDEO_PROFILE_720P_30f:
                maxbitrate = 3750;
                minbitrate = 1070;
                break;

            case RONGRTC_VIDEO_PROFILE_1080P_15f:
                maxbitrate = 4500;
                minbitrate = 1500;
                break;

            case RONGRTC_VIDEO_PROFILE_1080P_24f:
            case RONGRTC_VIDEO_PROFILE_1080P_30f:
                maxbitrate = 6750;
                minbitrate = 2250;
                break;
            default:
                break;
        }
        // Example: RONGRTC_VIDEO_PROFILE_720P_30f sets 1070 and 3750, both positive, so a config
        // with just these two bitrates is built and set on the engine. An unlisted profile keeps
        // -1 and only logs.
        if (minbitrate > 0 && maxbitrate > 0) {
            RongRTCConfig config = new RongRTCConfig.Builder()
                    .setMinBitRate(minbitrate)
                    .setMaxBitRate(maxbitrate)
                    .build();
            RongRTCEngine.getInstance().setConfig(config);
        } else {
            if (minbitrate == -1 || maxbitrate == -1) {
                RtcLog.verbose("RongRTCUtils", "RongRTCVideoProfile 无效参数!");
            }
        }
    }

    public static String format(String format, Object... args) {
        // Locale.ENGLISH keeps digits and decimal points the same on every device: format("%.2f",
        // 1.5) gives "1.50" even where a comma is the usual separator.
        return String.format(Locale.ENGLISH, format, args);
    }

    public static void setCodecConfig(int captureTypeParam, boolean hdEncoderParam, boolean hdDecoderParam, boolean mediaCodecHighProfileParam) {
        // The values are stored unchecked in the public static fields that other code reads; the
        // log line reports whether captureType differs from 2.
        MiscUtils.captureType = captureTypeParam;
        MiscUtils.hdEncoder = hdEncoderParam;
        MiscUtils.hdDecoder = hdDecoderParam;
        MiscUtils.mediaCodecHighProfile = mediaCodecHighProfileParam;
        RtcLog.warn("RongRTCUtil", "isCaptureToTextureAvailable :" + (MiscUtils.captureType != 2) + ", hdEncoder :" + MiscUtils.hdEncoder + ", hdDecoder :" + MiscUtils.hdDecoder + ", mediaCodecHighProfile :" + MiscUtils.mediaCodecHighProfile);
    }

    public static void setFeatureEnabled(boolean flag) {
        featureEnabled = flag;
    }
}
