/*
 * Routes tagged log lines at five levels to FwLog, adding an RTCLog- prefix to the tag and
 * choosing the log type from the level.
 */
package util;

import io.rong.common.fwlog.FwLog;

/**
 * 功能描述: 日志统一管理类.
 * <p>
 */
public class RtcLog {
    private final static String LOG_TAG_PREFIX = "RTCLog-";
    private final static int LEVEL_VERBOSE = 6;
    private final static int LEVEL_DEBUG = 5;
    private final static int LEVEL_INFO = 4;
    private final static int LEVEL_WARN = 3;
    private final static int LEVEL_ERROR = 2;
    private final static int LOG_TYPE_CONTENT = 4096;
    private final static int LOG_TYPE_FILE = 1024;

    public static void error(String seg, String content) {
        log(seg, content, LEVEL_ERROR);
    }

    public static void info(String seg, String content) {
        log(seg, content, LEVEL_INFO);
    }

    public static void debug(String seg, String content) {
        log(seg, content, LEVEL_DEBUG);
    }

    public static void warn(String seg, String content) {
        log(seg, content, LEVEL_WARN);
    }

    public static void verbose(String seg, String content) {
        log(seg, content, LEVEL_VERBOSE);
    }

    private static void log(String seg, String content, int priority) {
        // Levels 4 and above (info, debug, verbose) get type 4096, and lower ones (warn, error)
        // get 1024: warn at 3 gives 1024, verbose at 6 gives 4096.
        int logType = priority >= LEVEL_INFO ? LOG_TYPE_CONTENT : LOG_TYPE_FILE;
        // The calling thread's name fills the argument that RoomEventLog uses for its key pattern,
        // and the content follows it.
        FwLog.write(priority, logType, LOG_TAG_PREFIX + seg, Thread.currentThread().getName(), content);
    }

    public static void errorContent(String seg, String content) {
        // Always written at error level with type 1024; the literal "content" takes the place of
        // the thread name.
        FwLog.write(LEVEL_ERROR, LOG_TYPE_FILE, LOG_TAG_PREFIX + seg, "content", content);
    }
}
