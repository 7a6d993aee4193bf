/* Stand-in for the RongCloud IM SDK (imlib): the client. It connects with a token issued by InMemoryIMServer and then
 * works on the connected user's store there. Every callback is posted to the main Looper, as the SDK does. */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;

import java.util.List;

/**
 * Keeps one connected user id, set by connect and cleared by disconnect, that every other call
 * reads; each call works on that user's store in InMemoryIMServer right away but posts its
 * callback to the main Looper, so results arrive later even though the work is already done.
 * Received messages take the same path: the server's change notice for the connected user posts
 * deliverPending, which drains the pending queue into the receive listener.
 */
public class RongIMClient {

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        /** The token was not issued by the IM server. */
        public abstract void onTokenIncorrect();
    }

    public static abstract class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { CONNECTED, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more received messages follow in this batch. */
        boolean onReceived(Message message, int left);
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"), PARAMETER_ERROR(33003, "parameter error"),
        NOT_CONNECTED(30001, "not connected to the IM server"), NOT_IN_GROUP(22406, "not a member of the group"),
        NOT_IN_RTC_ROOM(40001, "not a member of the RTC room");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static volatile String currentUserId;
    private static ConnectionStatusListener connectionStatusListener;
    private static OnReceiveMessageListener onReceiveMessageListener;

    /** Messages that reach the connected user are handed to the receive listener on the main thread. */
    private static final InMemoryIMServer.Listener DELIVERY = userId -> {
        if (userId.equals(currentUserId)) post(RongIMClient::deliverPending);
    };

    static {
        InMemoryIMServer.addListener(DELIVERY);
    }

    /** Back to a client that never connected (InMemoryIMServer.reset). */
    static void reset() {
        currentUserId = null;
        InMemoryIMServer.addListener(DELIVERY);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void deliverPending() {
        String userId = currentUserId;
        if (userId == null) return;
        List<Message> messages = InMemoryIMServer.takePending(userId);
        OnReceiveMessageListener listener = onReceiveMessageListener;
        for (int i = 0; i < messages.size(); i++) {
            if (listener != null) listener.onReceived(messages.get(i), messages.size() - 1 - i);
        }
    }

    // ---- connection ----

    /** Connects as the user the token was issued to; messages that came while away are then delivered. */
    public static RongIMClient connect(String token, ConnectCallback callback) {
        String userId = InMemoryIMServer.userIdOf(token);
        if (TextUtils.isEmpty(token)) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
        } else if (userId == null) {
            post(() -> {
                status(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                if (callback != null) callback.onTokenIncorrect();
            });
        } else {
            currentUserId = userId;
            post(() -> {
                status(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                if (callback != null) callback.onSuccess(userId);
            });
            InMemoryIMServer.notifyChanged(userId);
        }
        return INSTANCE;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * Only CONNECTED or DISCONNECTED comes back here, whatever status was last reported; the SDK
     * also reports states such as CONNECTING.
     */
    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return currentUserId == null ? ConnectionStatusListener.ConnectionStatus.DISCONNECTED : ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    public void disconnect() {
        if (currentUserId == null) return;
        currentUserId = null;
        post(() -> status(ConnectionStatusListener.ConnectionStatus.DISCONNECTED));
    }

    public void logout() {
        disconnect();
    }

    private static void status(ConnectionStatusListener.ConnectionStatus status) {
        if (connectionStatusListener != null) connectionStatusListener.onChanged(status);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        onReceiveMessageListener = listener;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        InMemoryIMServer.registerMessageType(type);
    }

    // ---- callbacks ----

    private static <T> void ok(ResultCallback<T> callback, T value) {
        if (callback != null) post(() -> callback.onSuccess(value));
    }

    private static void fail(ResultCallback<?> callback, ErrorCode code) {
        if (callback != null) post(() -> callback.onError(code));
    }

    static void done(OperationCallback callback, ErrorCode code) {
        if (callback != null) post(() -> {
            if (code == null) callback.onSuccess();
            else callback.onError(code);
        });
    }

    /** The connected user, or null after reporting NOT_CONNECTED to the callback. */
    private static String user(ResultCallback<?> callback) {
        String userId = currentUserId;
        if (userId == null) fail(callback, ErrorCode.NOT_CONNECTED);
        return userId;
    }

    // ---- conversations ----

    public void getConversationList(ResultCallback<List<Conversation>> callback, ConversationType... types) {
        String userId = user(callback);
        if (userId != null) ok(callback, InMemoryIMServer.getConversations(userId, types));
    }

    public void getConversation(ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        String userId = user(callback);
        if (userId != null) ok(callback, InMemoryIMServer.getConversation(userId, type, targetId));
    }

    public void removeConversation(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        String userId = user(callback);
        if (userId != null) ok(callback, InMemoryIMServer.removeConversation(userId, type, targetId));
    }

    public void setConversationToTop(ConversationType type, String targetId, boolean top, ResultCallback<Boolean> callback) {
        String userId = user(callback);
        if (userId == null) return;
        InMemoryIMServer.setTop(userId, type, targetId, top);
        ok(callback, true);
    }

    public void getConversationNotificationStatus(ConversationType type, String targetId, ResultCallback<ConversationNotificationStatus> callback) {
        String userId = user(callback);
        if (userId != null) ok(callback, InMemoryIMServer.getNotificationStatus(userId, type, targetId));
    }

    public void setConversationNotificationStatus(ConversationType type, String targetId, ConversationNotificationStatus status,
                                                  ResultCallback<ConversationNotificationStatus> callback) {
        String userId = user(callback);
        if (userId == null) return;
        InMemoryIMServer.setNotificationStatus(userId, type, targetId, status);
        ok(callback, status);
    }

    /** Quiet hours: from startTime ("HH:mm:ss") for spanMinutes every day, no notifications. */
    public void setNotificationQuietHours(String startTime, int spanMinutes, OperationCallback callback) {
        String userId = currentUserId;
        if (userId != null) InMemoryIMServer.setQuietHours(userId, startTime, spanMinutes);
        done(callback, userId == null ? ErrorCode.NOT_CONNECTED : null);
    }

    public void removeNotificationQuietHours(OperationCallback callback) {
        setNotificationQuietHours(null, 0, callback);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        String userId = user(callback);
        if (userId != null) ok(callback, InMemoryIMServer.getUnreadCount(userId));
    }

    public void clearMessagesUnreadStatus(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        String userId = user(callback);
        if (userId == null) return;
        InMemoryIMServer.clearUnread(userId, type, targetId);
        ok(callback, true);
    }

    // ---- messages ----

    public void clearMessages(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        String userId = user(callback);
        if (userId == null) return;
        InMemoryIMServer.clearMessages(userId, type, targetId, Long.MAX_VALUE);
        ok(callback, true);
    }

    /** Deletes this user's history of the conversation sent before recordTime (the store is the cloud copy here). */
    public void cleanRemoteHistoryMessages(ConversationType type, String targetId, long recordTime, OperationCallback callback) {
        String userId = currentUserId;
        if (userId != null) InMemoryIMServer.clearMessages(userId, type, targetId, recordTime);
        done(callback, userId == null ? ErrorCode.NOT_CONNECTED : null);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        String userId = user(callback);
        if (userId != null) ok(callback, InMemoryIMServer.deleteMessages(userId, messageIds));
    }

    public void sendMessage(ConversationType type, String targetId, MessageContent content, String pushContent, String pushData,
                            SendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                if (callback != null) callback.onSuccess(message.getMessageId());
            }

            @Override
            public void onError(Message message, ErrorCode errorCode) {
                if (callback != null) callback.onError(message.getMessageId(), errorCode);
            }
        });
    }

    /**
     * pushContent and pushData are ignored here, so no push text or extra data goes with the
     * message; in the SDK they set the remote push notification's text and data.
     */
    public void sendMessage(ConversationType type, String targetId, MessageContent content, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        send(Message.obtain(targetId, type, content), null, callback);
    }

    /**
     * pushContent and pushData are dropped here as well, unlike the SDK, where they feed the
     * remote push notification.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        send(message, null, callback);
    }

    /** Sends into the conversation, but only the listed users of it receive the message. */
    public void sendDirectionalMessage(ConversationType type, String targetId, MessageContent content, String[] userIds,
                                       String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // The push arguments are ignored here too; a null userIds list becomes an empty array, so
        // the store gets no target users at all.
        send(Message.obtain(targetId, type, content), userIds == null ? new String[0] : userIds, callback);
    }

    private static void send(Message message, String[] onlyTo, IRongCallback.ISendMessageCallback callback) {
        String userId = currentUserId;
        ErrorCode error = userId == null ? ErrorCode.NOT_CONNECTED
                : message.getContent() == null || TextUtils.isEmpty(message.getTargetId()) || message.getConversationType() == null
                ? ErrorCode.PARAMETER_ERROR : null;
        Message sent = message;
        if (error == null) {
            try {
                sent = InMemoryIMServer.send(userId, message.getConversationType(), message.getTargetId(), message.getContent(), onlyTo);
            } catch (IllegalStateException e) {
                error = ErrorCode.NOT_IN_GROUP;
            }
        }
        if (callback == null) return;
        Message result = sent;
        ErrorCode code = error;
        post(() -> {
            if (code != null) {
                callback.onError(result, code);
            } else {
                callback.onAttached(result);
                callback.onSuccess(result);
            }
        });
    }

    // ---- search ----

    public void searchConversations(String keyword, ConversationType[] types, String[] objectNames,
                                    ResultCallback<List<SearchConversationResult>> callback) {
        String userId = user(callback);
        if (userId != null) ok(callback, InMemoryIMServer.searchConversations(userId, keyword, types, objectNames));
    }

    /** Matches in one conversation sent before beginTime (0: from the newest), newest first, at most count. */
    public void searchMessages(ConversationType type, String targetId, String keyword, int count, long beginTime,
                               ResultCallback<List<Message>> callback) {
        String userId = user(callback);
        if (userId != null) ok(callback, InMemoryIMServer.searchMessages(userId, type, targetId, keyword, count, beginTime));
    }
}
