/*
 * Builds tagged event records for room operations and passes them to FwLog. A tag is a prefix (A-
 * for API, L- for local), then an operation name, then a suffix such as -R or -E. The content is a
 * key pattern like roomId|code followed by matching values. Info records go out at level 4 and
 * error records at level 2, all with type 4096.
 */
package util;

import io.rong.common.fwlog.FwLog;

public class RoomEventLog {

    /**
     * PREFIX LOCAL L- PREFIX API A- OPERATE -O SUCCESS -S TimeOut -T Response -R Error -E
     */

    // api log prefix 类型标识
    public static final String PREFIX_LOCAL = "L-";
    public static final String PREFIX_API = "A-";

    // api 后缀类型标识
    public static final String SUFFIX_OPERATE = "-O";
    public static final String SUFFIX_SUCCESS = "-S";
    public static final String SUFFIX_TIMEOUT = "-T";
    public static final String SUFFIX_RESPONSE = "-R";
    public static final String SUFFIX_ERROR = "-E";

    public static final String JOIN_ROOM = "joinRoom";
    public static final String LEAVE_ROOM = "leaveRoom";

    public static final String PUBLISH_AV_STREAM = "publishAVStream";
    public static final String UNPUBLISH_AV_STREAM = "unpublishAVStream";
    public static final String SUBSCRIBE_AV_STREAMS = "subscribeAVStreams";
    public static final String UNSUBSCRIBE_AV_STREAMS = "unsubscribeAVStreams";


    public static final String RESET_ICE = "resetICE";

    public static final String KEY_ROOM_ID = "roomId";
    public static final String KEY_CODE = "code";
    public static final String KEY_ROOM_ID_CODE = KEY_ROOM_ID + "|" + KEY_CODE;


    public static void logApiResult(String candidate, String roomId, int code) {
        // Example: logApiResult(JOIN_ROOM, "r1", 0) writes the tag A-joinRoom-R with keys
        // roomId|code and values r1 and 0 at the info level.
        RoomEventLog.logInfo(PREFIX_API + candidate + SUFFIX_RESPONSE, KEY_ROOM_ID_CODE, roomId, code);
    }

    public static void logApi(String candidate, String suffix, String contentFormat, Object... handleContent) {
        RoomEventLog.logInfo(PREFIX_API + candidate + suffix, contentFormat, handleContent);
    }

    public static void logLocal(String candidate, String suffix, String contentFormat, Object... handleContent) {
        RoomEventLog.logInfo(PREFIX_LOCAL + candidate + suffix, contentFormat, handleContent);
    }

    public static void logInfo(String candidate, String contentFormat, Object... handleContent) {
        write(4, candidate, contentFormat, handleContent);
    }

    public static void logApiError(String candidate, String roomId, int code) {
        RoomEventLog.write(2, PREFIX_API + candidate + SUFFIX_ERROR, KEY_ROOM_ID_CODE, roomId, code);
    }

    public static void logLocalError(String candidate, String roomId, int code) {
        RoomEventLog.write(2, PREFIX_LOCAL + candidate + SUFFIX_ERROR, KEY_ROOM_ID_CODE, roomId, code);
    }

    public static void logEvent(String candidate, String contentFormat, Object... handleContent) {
        // Unlike the other methods, this adds no prefix, only -E, and always writes at the error
        // level: logEvent(RESET_ICE, ...) gives the tag resetICE-E.
        RoomEventLog.write(2, candidate + SUFFIX_ERROR, contentFormat, handleContent);
    }

    private static void write(int level, String candidate, String contentFormat, Object... handleContent) {
        // The levels 4 and 2 and the type 4096 match the values of RtcLog's LEVEL_INFO,
        // LEVEL_ERROR and LOG_TYPE_CONTENT.
        FwLog.write(level, 4096, candidate, contentFormat, handleContent);
    }
}
