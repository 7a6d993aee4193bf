/* Stand-in for the RongCloud IM kit: the kit's entry point over RongIMClient and the in-memory IM (InMemoryIMServer).
 *
 * Start-up: RongIM.init(context) once (the Application), then registerMessageType(...) for the app's own message
 * classes and registerMessageTemplate(...) for their providers; RongIM.connect(token, callback) with a token from
 * InMemoryIMServer.issueToken(userId).
 *
 * startConversation / startPrivateChat / startGroupChat start the conversation screen with this intent:
 *   action  android.intent.action.VIEW, package = the app's package,
 *   data    rong://<app package>/conversation/<type name>?targetId=<id>&title=<title>   (type name: "private", "group" ...)
 *   extras  "targetId" and "TargetId" (String), "conversationType" (Conversation.ConversationType, Serializable),
 *           "title" (String), and, from the 5-argument startConversation, "indexMessageTime" (long, the sent time of
 *           the message to show).
 * The activity receiving it declares in the manifest:
 *   <intent-filter><action android:name="android.intent.action.VIEW"/><category android:name="android.intent.category.DEFAULT"/>
 *     <data android:scheme="rong" android:host="<app package>" android:pathPrefix="/conversation/"/></intent-filter>
 * and hosts io.rong.imkit.fragment.ConversationFragment, which reads the same extras. */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RongIM {

    public interface UserInfoProvider {
        /** The user's info, or null when not known yet (refreshUserInfoCache may supply it later). */
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    private static final RongIM INSTANCE = new RongIM();
    private final Map<IUnReadMessageObserver, ConversationType[]> unreadObservers = new ConcurrentHashMap<>();
    private final InMemoryIMServer.Listener unreadListener = userId -> {
        if (userId.equals(RongIMClient.getInstance().getCurrentUserId())) post(this::countUnread);
    };

    public static void init(Context context) {
        RongContext.init(context);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    /** Disconnects and stops receiving. */
    public void logout() {
        RongIMClient.getInstance().logout();
        post(this::countUnread);
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
        post(this::countUnread);
    }

    /**
     * isCacheUserInfo is ignored in this stub; in the kit it decides whether the kit keeps the
     * provider's answers in its own cache.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider);
    }

    /**
     * isCacheGroupInfo is ignored in this stub; in the kit it decides whether the kit keeps the
     * provider's group answers in its own cache.
     */
    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongUserInfoManager.getInstance().setGroupInfoProvider(provider);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    /** Needs init first. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        RongContext.getInstance().registerMessageTemplate(provider);
    }

    // ---- user / group info ----

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
        infoChanged();
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().setGroupInfo(group);
        infoChanged();
    }

    /** As in the kit, the conversation list and the conversation on screen show the new name. */
    private static void infoChanged() {
        String userId = RongIMClient.getInstance().getCurrentUserId();
        if (userId != null) InMemoryIMServer.notifyChanged(userId);
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    // ---- conversation screen ----

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, ConversationType.PRIVATE, targetId, title);
    }

    public void startGroupChat(Context context, String groupId, String title) {
        startConversation(context, ConversationType.GROUP, groupId, title);
    }

    public void startConversation(Context context, ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, 0);
    }

    /** fixedMsgSentTime: the sent time of the message the screen should show (0: the newest). */
    public void startConversation(Context context, ConversationType type, String targetId, String title, long fixedMsgSentTime) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title == null ? "" : title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName())
                .putExtra("targetId", targetId).putExtra("TargetId", targetId).putExtra("conversationType", type).putExtra("title", title);
        if (fixedMsgSentTime > 0) intent.putExtra("indexMessageTime", fixedMsgSentTime);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ---- messages and conversations ----

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void sendDirectionalMessage(ConversationType type, String targetId, MessageContent content, String[] userIds,
                                       String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendDirectionalMessage(type, targetId, content, userIds, pushContent, pushData, callback);
    }

    public void clearMessages(ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public void removeConversation(ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void getConversation(ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback, ConversationType... types) {
        RongIMClient.getInstance().getConversationList(callback, types);
    }

    public void setConversationToTop(ConversationType type, String targetId, boolean top, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, top, callback);
    }

    public void getConversationNotificationStatus(ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(type, targetId, callback);
    }

    public void setConversationNotificationStatus(ConversationType type, String targetId, ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().setNotificationQuietHours(startTime, spanMinutes, callback);
    }

    public void removeNotificationQuietHours(RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().removeNotificationQuietHours(callback);
    }

    public void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getTotalUnreadCount(callback);
    }

    // ---- unread observers ----

    /** The observer hears the unread total of the given types (all when none given) now and after every change. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, ConversationType... types) {
        if (observer == null) return;
        InMemoryIMServer.addListener(unreadListener);
        unreadObservers.put(observer, types == null ? new ConversationType[0] : types);
        post(this::countUnread);
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        if (observer != null) unreadObservers.remove(observer);
    }

    /** Drops the observers (InMemoryIMServer.reset). */
    public void reset() {
        unreadObservers.clear();
    }

    private void countUnread() {
        String userId = RongIMClient.getInstance().getCurrentUserId();
        for (Map.Entry<IUnReadMessageObserver, ConversationType[]> entry : unreadObservers.entrySet()) {
            entry.getKey().onCountChanged(userId == null ? 0 : InMemoryIMServer.getUnreadCount(userId, entry.getValue()));
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
