/* Stand-in for the RongCloud IM SDK (imlib): the RTC signalling of the connected user, on InMemoryRTCServer - join
 * (answering the members with their data), quit, keep-alive ping, outer data. Callbacks are posted to the main
 * Looper, as RongIMClient's are. */
package io.rong.imlib;

import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.RTCUser;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class IMLibRTCClient {
    private static final IMLibRTCClient INSTANCE = new IMLibRTCClient();

    public static IMLibRTCClient getInstance() {
        return INSTANCE;
    }

    private static RongIMClient.ErrorCode check(boolean done) {
        return RongIMClient.getInstance().getCurrentUserId() == null ? RongIMClient.ErrorCode.NOT_CONNECTED
                : done ? null : RongIMClient.ErrorCode.NOT_IN_RTC_ROOM;
    }

    private static String user() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public void joinRTCRoomAndGetData(String roomId, IRongCallback.IRTCJoinRoomCallback callback) {
        String userId = user();
        List<RTCUser> users = userId == null ? null : InMemoryRTCServer.join(roomId, userId);
        // The token here is a random UUID made in this stub, whereas the RongCloud SDK hands back
        // the RTC token its server issues for the join.
        String token = UUID.randomUUID().toString();
        RongIMClient.post(() -> {
            if (users == null) callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
            else callback.onSuccess(users, token);
        });
    }

    /** The media service the IM connection announces; empty while not connected. */
    public String getVoIPInfo() {
        // A fixed string in this stub, whereas the RongCloud SDK returns the media service
        // configuration that its server supplies.
        return user() == null ? "" : "{\"mediaServer\":\"in-memory\"}";
    }

    public void exitRTCRoom(String roomId, RongIMClient.OperationCallback callback) {
        RongIMClient.done(callback, check(user() != null && InMemoryRTCServer.quit(roomId, user())));
    }

    public void sendRTCPing(String roomId, RongIMClient.OperationCallback callback) {
        RongIMClient.done(callback, check(user() != null && InMemoryRTCServer.ping(roomId, user())));
    }

    /** With an objectName, the content (a body of that type) is also sent into the room, telling the members. */
    public void rtcPutOuterDatum(String roomId, int scope, String key, String value, String objectName, String content,
                                 RongIMClient.OperationCallback callback) {
        boolean done = user() != null && InMemoryRTCServer.putOuterData(roomId, scope, user(), key, value);
        if (done) tell(roomId, objectName, content);
        RongIMClient.done(callback, check(done));
    }

    public void rtcDeleteOuterData(String roomId, int scope, String[] keys, String objectName, String content,
                                   RongIMClient.OperationCallback callback) {
        boolean done = user() != null && InMemoryRTCServer.deleteOuterData(roomId, scope, user(), keys);
        if (done) tell(roomId, objectName, content);
        RongIMClient.done(callback, check(done));
    }

    public void rtcGetOuterData(String roomId, int scope, String[] keys, IRongCallback.IRtcIODataCallback callback) {
        Map<String, String> data = user() == null ? null : InMemoryRTCServer.getOuterData(roomId, scope, user(), keys);
        RongIMClient.ErrorCode code = check(data != null);
        RongIMClient.post(() -> {
            if (code == null) callback.onSuccess(data);
            else callback.onError(code);
        });
    }

    private static void tell(String roomId, String objectName, String content) {
        MessageContent message = content == null ? null : InMemoryIMServer.decode(objectName, content.getBytes(StandardCharsets.UTF_8));
        if (message != null) InMemoryIMServer.send(user(), ConversationType.RTC_ROOM, roomId, message, null);
    }
}
