/* Stand-in for the RongCloud IM cloud: an in-process server that both ends of a chat share (one JVM).
 * It issues login tokens, keeps group membership, routes each message into the store of every receiver and keeps one
 * store per user id (conversations, messages, unread marks, pin, do-not-disturb, quiet hours, messages not yet handed
 * to the client). Everything lives in memory. Listeners hear which user's store changed. */
package io.rong.imlib;

import android.text.TextUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InMemoryIMServer {

    /** Told, outside the server lock, whose store changed (a message arrived, was read, removed ...). */
    public interface Listener {
        void onStoreChanged(String userId);
    }

    private static final class Conv {
        final ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        final Set<Integer> unread = new HashSet<>();
        boolean top;
        long updated;

        Conv(ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    private static final class Store {
        final Map<String, Conv> convs = new LinkedHashMap<>();
        final Map<String, ConversationNotificationStatus> notification = new HashMap<>();
        final List<Message> pending = new ArrayList<>();
        String quietStart;
        int quietSpanMinutes;
    }

    private static final Object LOCK = new Object();
    private static final Map<String, String> TOKENS = new HashMap<>();
    private static final Map<String, Set<String>> GROUPS = new HashMap<>();
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    private static final List<Listener> LISTENERS = new CopyOnWriteArrayList<>();
    private static int nextMessageId = 1;
    private static long lastSentTime;

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(ContactNotificationMessage.class);
        registerMessageType(GroupNotificationMessage.class);
    }

    private InMemoryIMServer() {
    }

    /** Forgets every token, group, store, RTC room and listener, and the client's and kit's state, as a new cloud would. */
    public static void reset() {
        synchronized (LOCK) {
            TOKENS.clear();
            GROUPS.clear();
            STORES.clear();
        }
        InMemoryRTCServer.reset();
        LISTENERS.clear();
        RongIMClient.reset();
        RongIM.getInstance().reset();
        RongUserInfoManager.getInstance().reset();
    }

    // ---- accounts and groups (the backend stand-in calls these) ----

    /** A fresh random token for the user; RongIM.connect accepts it from now on. */
    public static String issueToken(String userId) {
        if (TextUtils.isEmpty(userId)) throw new IllegalArgumentException("userId is empty");
        String token = UUID.randomUUID().toString().replace("-", "");
        synchronized (LOCK) {
            TOKENS.put(token, userId);
        }
        return token;
    }

    /** The user a token was issued to, or null for a token this server never issued. */
    public static String userIdOf(String token) {
        synchronized (LOCK) {
            return token == null ? null : TOKENS.get(token);
        }
    }

    /** Adds members to a group (creating it). Group messages reach the members at send time. */
    public static void joinGroup(String groupId, String... userIds) {
        synchronized (LOCK) {
            Set<String> members = GROUPS.get(groupId);
            if (members == null) GROUPS.put(groupId, members = new LinkedHashSet<>());
            members.addAll(Arrays.asList(userIds));
        }
    }

    public static void quitGroup(String groupId, String... userIds) {
        synchronized (LOCK) {
            Set<String> members = GROUPS.get(groupId);
            if (members != null) members.removeAll(Arrays.asList(userIds));
        }
    }

    // ---- message types ----

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        synchronized (LOCK) {
            TYPES.put(tag.value(), type);
        }
    }

    public static String objectNameOf(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? content.getClass().getName() : tag.value();
    }

    private static int flagOf(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISCOUNTED : tag.flag();
    }

    /** Rebuilds a body through the (byte[]) constructor of the type registered under objectName; null if unknown. */
    public static MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type;
        synchronized (LOCK) {
            type = objectName == null ? null : TYPES.get(objectName);
        }
        return type == null || data == null ? null : construct(type, data);
    }

    private static MessageContent construct(Class<? extends MessageContent> type, byte[] data) {
        try {
            return type.getConstructor(byte[].class).newInstance(data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " cannot be decoded from its encode() bytes", e);
        }
    }

    /** What a receiver gets: the body encoded by the sender and decoded again (an unregistered type keeps its class). */
    private static MessageContent transmit(String objectName, MessageContent content) {
        MessageContent copy = decode(objectName, content.encode());
        return copy != null ? copy : construct(content.getClass(), content.encode());
    }

    // ---- sending ----

    /**
     * Sends content from senderId into the conversation (type, targetId); for a group every member but the sender
     * receives it, limited to onlyTo when that is not null. A group the server has never heard of is created with the
     * sender as its first member. Returns the sender's copy.
     *
     * @throws IllegalStateException when the sender is not a member of the group
     */
    public static Message send(String senderId, ConversationType type, String targetId, MessageContent content, String[] onlyTo) {
        String objectName = objectNameOf(content);
        int flag = flagOf(content);
        boolean persisted = (flag & MessageTag.ISPERSISTED) != 0, counted = (flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED;
        Set<String> receivers = new LinkedHashSet<>();
        Message sent;
        synchronized (LOCK) {
            boolean group = type == ConversationType.GROUP || type == ConversationType.DISCUSSION || type == ConversationType.CHATROOM
                    || type == ConversationType.RTC_ROOM;
            if (type == ConversationType.RTC_ROOM) {
                receivers.addAll(InMemoryRTCServer.members(targetId));
                if (!receivers.contains(senderId)) throw new IllegalStateException(senderId + " is not in room " + targetId);
            } else if (group) {
                Set<String> members = GROUPS.get(targetId);
                if (members == null) GROUPS.put(targetId, members = new LinkedHashSet<>(Collections.singleton(senderId)));
                if (!members.contains(senderId)) throw new IllegalStateException(senderId + " is not in group " + targetId);
                receivers.addAll(members);
            } else {
                receivers.add(targetId);
            }
            receivers.remove(senderId);
            if (onlyTo != null) receivers.retainAll(Arrays.asList(onlyTo));
            long now = System.currentTimeMillis();
            long time = lastSentTime = Math.max(now, lastSentTime + 1);
            String uid = UUID.randomUUID().toString();
            sent = message(uid, type, targetId, senderId, Message.MessageDirection.SEND, time, objectName, content);
            if (persisted) conv(senderId, type, targetId, time).messages.add(sent);
            for (String receiver : receivers) {
                Message copy = message(uid, type, group ? targetId : senderId, senderId, Message.MessageDirection.RECEIVE, time,
                        objectName, transmit(objectName, content));
                copy.setReceivedTime(now);
                Store store = store(receiver);
                store.pending.add(copy);
                if (persisted) {
                    Conv conv = conv(receiver, type, copy.getTargetId(), time);
                    conv.messages.add(copy);
                    if (counted) conv.unread.add(copy.getMessageId());
                }
            }
        }
        notifyChanged(senderId);
        for (String receiver : receivers) notifyChanged(receiver);
        return sent;
    }

    private static Message message(String uid, ConversationType type, String targetId, String senderId,
                                   Message.MessageDirection direction, long time, String objectName, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        message.setMessageId(nextMessageId++);
        message.setUId(uid);
        message.setSenderUserId(senderId);
        message.setMessageDirection(direction);
        message.setSentTime(time);
        message.setObjectName(objectName);
        return message;
    }

    /** Hands over (and forgets) the messages that reached the user since the last call, oldest first. */
    public static List<Message> takePending(String userId) {
        synchronized (LOCK) {
            Store store = store(userId);
            List<Message> taken = new ArrayList<>(store.pending);
            store.pending.clear();
            return taken;
        }
    }

    // ---- store reading ----

    /** The user's conversations of the given types (all when none given): pinned first, then newest first. */
    public static List<Conversation> getConversations(String userId, ConversationType... types) {
        List<Conversation> result;
        synchronized (LOCK) {
            result = getConversationsLocked(userId, types);
        }
        for (Conversation conversation : result) describe(conversation);
        return result;
    }

    /** One conversation, or null when the user has none with that target. */
    public static Conversation getConversation(String userId, ConversationType type, String targetId) {
        Conversation result;
        synchronized (LOCK) {
            Conv conv = store(userId).convs.get(key(type, targetId));
            result = conv == null ? null : snapshot(userId, conv, null);
        }
        if (result != null) describe(result);
        return result;
    }

    /** The conversation's messages, oldest first. */
    public static List<Message> getMessages(String userId, ConversationType type, String targetId) {
        synchronized (LOCK) {
            Conv conv = store(userId).convs.get(key(type, targetId));
            return conv == null ? new ArrayList<>() : new ArrayList<>(conv.messages);
        }
    }

    public static int getUnreadCount(String userId, ConversationType... types) {
        int count = 0;
        synchronized (LOCK) {
            for (Conv conv : store(userId).convs.values()) {
                if (types == null || types.length == 0 || Arrays.asList(types).contains(conv.type)) count += conv.unread.size();
            }
        }
        return count;
    }

    public static ConversationNotificationStatus getNotificationStatus(String userId, ConversationType type, String targetId) {
        synchronized (LOCK) {
            ConversationNotificationStatus status = store(userId).notification.get(key(type, targetId));
            return status == null ? ConversationNotificationStatus.NOTIFY : status;
        }
    }

    /** The user's quiet hours as "start,spanMinutes", or null when none are set. */
    public static String getQuietHours(String userId) {
        synchronized (LOCK) {
            Store store = store(userId);
            return store.quietStart == null ? null : store.quietStart + "," + store.quietSpanMinutes;
        }
    }

    // ---- store changes ----

    public static void setNotificationStatus(String userId, ConversationType type, String targetId, ConversationNotificationStatus status) {
        synchronized (LOCK) {
            store(userId).notification.put(key(type, targetId), status);
        }
        notifyChanged(userId);
    }

    public static void setTop(String userId, ConversationType type, String targetId, boolean top) {
        synchronized (LOCK) {
            conv(userId, type, targetId, System.currentTimeMillis()).top = top;
        }
        notifyChanged(userId);
    }

    public static void setQuietHours(String userId, String start, int spanMinutes) {
        synchronized (LOCK) {
            Store store = store(userId);
            store.quietStart = start;
            store.quietSpanMinutes = start == null ? 0 : spanMinutes;
        }
    }

    /** Marks the conversation read; listeners hear of it only when something was unread. */
    public static boolean clearUnread(String userId, ConversationType type, String targetId) {
        boolean changed;
        synchronized (LOCK) {
            Conv conv = store(userId).convs.get(key(type, targetId));
            changed = conv != null && !conv.unread.isEmpty();
            if (changed) conv.unread.clear();
        }
        if (changed) notifyChanged(userId);
        return changed;
    }

    /** Deletes the conversation's messages sent before the time (all of them for Long.MAX_VALUE); the conversation stays. */
    public static void clearMessages(String userId, ConversationType type, String targetId, long before) {
        synchronized (LOCK) {
            Conv conv = store(userId).convs.get(key(type, targetId));
            if (conv != null) {
                for (Message message : new ArrayList<>(conv.messages)) {
                    if (message.getSentTime() < before) {
                        conv.messages.remove(message);
                        conv.unread.remove(message.getMessageId());
                    }
                }
            }
        }
        notifyChanged(userId);
    }

    public static boolean deleteMessages(String userId, int[] messageIds) {
        boolean found = false;
        synchronized (LOCK) {
            for (Conv conv : store(userId).convs.values()) {
                for (int id : messageIds) {
                    for (Message message : new ArrayList<>(conv.messages)) {
                        if (message.getMessageId() == id) {
                            conv.messages.remove(message);
                            conv.unread.remove(id);
                            found = true;
                        }
                    }
                }
            }
        }
        notifyChanged(userId);
        return found;
    }

    /** Removes the conversation from the list (its messages go with it in this store). */
    public static boolean removeConversation(String userId, ConversationType type, String targetId) {
        boolean removed;
        synchronized (LOCK) {
            removed = store(userId).convs.remove(key(type, targetId)) != null;
        }
        notifyChanged(userId);
        return removed;
    }

    // ---- search ----

    /** Conversations with messages of the given object names whose text contains the keyword (case-insensitive). */
    public static List<SearchConversationResult> searchConversations(String userId, String keyword, ConversationType[] types, String[] objectNames) {
        List<SearchConversationResult> results = new ArrayList<>();
        synchronized (LOCK) {
            for (Conversation listed : getConversationsLocked(userId, types)) {
                Conv conv = store(userId).convs.get(key(listed.getConversationType(), listed.getTargetId()));
                List<Message> hits = matching(conv, keyword, objectNames, 0);
                if (hits.isEmpty()) continue;
                SearchConversationResult result = new SearchConversationResult();
                result.setConversation(snapshot(userId, conv, hits.get(0)));
                result.setMatchCount(hits.size());
                results.add(result);
            }
        }
        for (SearchConversationResult result : results) describe(result.getConversation());
        return results;
    }

    /** Matching messages of one conversation sent before beginTime (0: no limit), newest first, at most count (0: all). */
    public static List<Message> searchMessages(String userId, ConversationType type, String targetId, String keyword, int count, long beginTime) {
        synchronized (LOCK) {
            List<Message> hits = matching(store(userId).convs.get(key(type, targetId)), keyword, null, beginTime);
            return count > 0 && hits.size() > count ? new ArrayList<>(hits.subList(0, count)) : hits;
        }
    }

    private static List<Conversation> getConversationsLocked(String userId, ConversationType[] types) {
        List<Conversation> result = new ArrayList<>();
        List<Conv> convs = new ArrayList<>(store(userId).convs.values());
        Collections.sort(convs, (a, b) -> a.top != b.top ? (a.top ? -1 : 1) : Long.compare(b.updated, a.updated));
        for (Conv conv : convs) {
            if (types == null || types.length == 0 || Arrays.asList(types).contains(conv.type)) result.add(snapshot(userId, conv, null));
        }
        return result;
    }

    private static List<Message> matching(Conv conv, String keyword, String[] objectNames, long beginTime) {
        List<Message> hits = new ArrayList<>();
        if (conv == null || TextUtils.isEmpty(keyword)) return hits;
        String needle = keyword.toLowerCase();
        for (int i = conv.messages.size() - 1; i >= 0; i--) {
            Message message = conv.messages.get(i);
            if (beginTime > 0 && message.getSentTime() >= beginTime) continue;
            if (objectNames != null && !Arrays.asList(objectNames).contains(message.getObjectName())) continue;
            String text = message.getContent() instanceof TextMessage ? ((TextMessage) message.getContent()).getContent() : null;
            if (text != null && text.toLowerCase().contains(needle)) hits.add(message);
        }
        return hits;
    }

    // ---- listeners ----

    public static void addListener(Listener listener) {
        if (!LISTENERS.contains(listener)) LISTENERS.add(listener);
    }

    public static void removeListener(Listener listener) {
        LISTENERS.remove(listener);
    }

    /** Tells every listener that the user's store should be read again. */
    public static void notifyChanged(String userId) {
        for (Listener listener : LISTENERS) listener.onStoreChanged(userId);
    }

    // ---- helpers (callers hold LOCK) ----

    private static String key(ConversationType type, String targetId) {
        return type.getName() + ":" + targetId;
    }

    private static Store store(String userId) {
        Store store = STORES.get(userId);
        if (store == null) STORES.put(userId, store = new Store());
        return store;
    }

    private static Conv conv(String userId, ConversationType type, String targetId, long time) {
        Store store = store(userId);
        Conv conv = store.convs.get(key(type, targetId));
        if (conv == null) store.convs.put(key(type, targetId), conv = new Conv(type, targetId));
        conv.updated = Math.max(conv.updated, time);
        return conv;
    }

    /** A Conversation view of the store entry; shown is the message it presents (default: the latest). */
    private static Conversation snapshot(String userId, Conv conv, Message shown) {
        Conversation conversation = new Conversation();
        conversation.setConversationType(conv.type);
        conversation.setTargetId(conv.targetId);
        conversation.setTop(conv.top);
        conversation.setUnreadMessageCount(conv.unread.size());
        ConversationNotificationStatus status = store(userId).notification.get(key(conv.type, conv.targetId));
        if (status != null) conversation.setNotificationStatus(status);
        if (shown == null && !conv.messages.isEmpty()) shown = conv.messages.get(conv.messages.size() - 1);
        if (shown != null) {
            conversation.setLatestMessage(shown.getContent());
            conversation.setLatestMessageId(shown.getMessageId());
            conversation.setObjectName(shown.getObjectName());
            conversation.setSenderUserId(shown.getSenderUserId());
            conversation.setSentTime(shown.getSentTime());
            conversation.setReceivedTime(shown.getReceivedTime());
        }
        return conversation;
    }

    /** Fills title and portrait from the kit's user / group info cache (outside the lock: it may ask the app). */
    private static void describe(Conversation conversation) {
        String id = conversation.getTargetId(), title = id, portrait = null;
        if (conversation.getConversationType() == ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(id);
            if (group != null) {
                title = group.getName();
                portrait = group.getPortraitUri() == null ? null : group.getPortraitUri().toString();
            }
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(id);
            if (user != null) {
                title = user.getName();
                portrait = user.getPortraitUri() == null ? null : user.getPortraitUri().toString();
            }
        }
        conversation.setConversationTitle(title);
        conversation.setPortraitUrl(portrait);
    }
}
