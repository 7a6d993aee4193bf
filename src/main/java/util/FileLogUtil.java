/*
 * Appends timestamped lines to a log file, by default Log/Log.log under a RongRTC folder on
 * external storage, but only after enable has been called; until then, writeLog returns at once.
 * Each write opens the file in append mode, writes one entry and closes it, creating parent
 * folders and the file when they do not exist.
 */
package util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileLogUtil {
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static boolean enabled = false;
    private static String logPath = new StringBuffer(Environment.getExternalStorageDirectory().toString() + File.separator)
            .append("RongRTC")
            .append(File.separator)
            .append("Log")
            .append(File.separator)
            .append("Log")
            .append(".log").toString();
    /**
     * Gives each thread its own SimpleDateFormat, since one instance must not be shared between
     * threads; it holds the day-only pattern.
     */
    private static ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createFormatter();
        }

        protected synchronized SimpleDateFormat createFormatter() {

            return new SimpleDateFormat(DATE_FORMAT);
        }
    };

    public static void enable(String customPath) {
        enabled = true;
        // 传入路径为空时沿用默认路径
        if (!TextUtils.isEmpty(customPath)) {
            Log.i("FileLogUtil", "file log path = " + customPath);
            logPath = customPath;
        }
    }

    private static String getTodayDate() {
        SimpleDateFormat formatter = dateFormatHolder.get();
        Date date = new Date(System.currentTimeMillis());
        return formatter.format(date);

    }

    /**
     * @param time time in milliseconds
     * @return string, format is "yyyy-MM-dd HH:mm:ss"
     */
    public static String formatTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(time));
    }

    public static void deleteLogFile() {
        File file = new File(logPath);
        // Creating the parent folders before the existence check means the folder exists after
        // this call, even when there was no file to delete.
        file.getParentFile().mkdirs();

        if (file.exists()) {
            file.delete();
        }
    }

    public static void writeLog(String log) {
        if (!enabled) {
            return;
        }
        try {
            StringBuffer buffer = new StringBuffer();
            // Each entry starts on a new line, with the time and the message each in square
            // brackets; the time uses the yyyy-MM-dd HH:mm:ss pattern from formatTime.
            buffer.append("\n")
                    .append("[")
                    .append(formatTime(System.currentTimeMillis()))
                    .append("]")
                    .append("[").append(log).append("]");
            File file = new File(logPath);
            file.getParentFile().mkdirs();
            if (!file.exists()) {
                file.createNewFile();
            }
            FileWriter writer = new FileWriter(file, true/*文件是否采用追加的方式*/);
            try {
                writer.append(buffer);
                writer.flush();
            } finally {
                writer.close();
            }

        } catch (IOException e) {
            // I/O failures are not thrown; they are passed to RtcLog at verbose level.
            RtcLog.verbose("FileLogUtil", e.getMessage());
        }
    }
}
