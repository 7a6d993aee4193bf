/* Stand-in for the RongCloud IM cloud's RTC rooms, beside InMemoryIMServer (one JVM): who is in which room with what
 * data (a member's "uris" lists the streams it publishes), the keep-alive pings each member sent, and the rooms'
 * outer data (scope 1: the room's, scope 2: each user's). Another user's device is played through these calls. */
package io.rong.imlib;

import io.rong.imlib.model.RTCUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InMemoryRTCServer {

    public static final int SCOPE_ROOM = 1;
    public static final int SCOPE_USER = 2;

    private static final class Room {
        final Map<String, Map<String, String>> members = new LinkedHashMap<>();
        final Map<String, Integer> pings = new HashMap<>();
        final Map<String, String> outer = new LinkedHashMap<>();
        final Map<String, Map<String, String>> userOuter = new HashMap<>();
    }

    private static final Map<String, Room> ROOMS = new HashMap<>();

    private InMemoryRTCServer() {
    }

    /** Forgets every room (InMemoryIMServer.reset). */
    static synchronized void reset() {
        ROOMS.clear();
    }

    private static Room room(String roomId) {
        Room room = ROOMS.get(roomId);
        if (room == null) ROOMS.put(roomId, room = new Room());
        return room;
    }

    /** Adds the user (keeping its data when already in) and returns every member, the user among them. */
    public static synchronized List<RTCUser> join(String roomId, String userId) {
        Room room = room(roomId);
        if (!room.members.containsKey(userId)) room.members.put(userId, new HashMap<>());
        List<RTCUser> users = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> member : room.members.entrySet()) {
            users.add(new RTCUser(member.getKey(), new HashMap<>(member.getValue())));
        }
        return users;
    }

    /** Takes the user out of the room with its data; false when it was not in. */
    public static synchronized boolean quit(String roomId, String userId) {
        Room room = room(roomId);
        room.userOuter.remove(userId);
        return room.members.remove(userId) != null;
    }

    public static synchronized boolean isMember(String roomId, String userId) {
        return room(roomId).members.containsKey(userId);
    }

    public static synchronized List<String> members(String roomId) {
        return new ArrayList<>(room(roomId).members.keySet());
    }

    /** Counts the ping; it succeeds only for a member. */
    public static synchronized boolean ping(String roomId, String userId) {
        Room room = room(roomId);
        Integer count = room.pings.get(userId);
        room.pings.put(userId, count == null ? 1 : count + 1);
        return room.members.containsKey(userId);
    }

    public static synchronized int pings(String roomId, String userId) {
        Integer count = room(roomId).pings.get(userId);
        return count == null ? 0 : count;
    }

    /** A member's own data (the streams it publishes under "uris"); false when it is not in the room. */
    public static synchronized boolean putUserData(String roomId, String userId, String key, String value) {
        Map<String, String> data = room(roomId).members.get(userId);
        if (data != null) data.put(key, value);
        return data != null;
    }

    public static synchronized Map<String, String> userData(String roomId, String userId) {
        Map<String, String> data = room(roomId).members.get(userId);
        return data == null ? null : new HashMap<>(data);
    }

    private static Map<String, String> outer(String roomId, int scope, String userId) {
        Room room = room(roomId);
        if (scope == SCOPE_ROOM) return room.outer;
        Map<String, String> data = room.userOuter.get(userId);
        if (data == null) room.userOuter.put(userId, data = new LinkedHashMap<>());
        return data;
    }

    /** Outer data of the room (scope 1) or of the user (scope 2); false when the user is not in the room. */
    public static synchronized boolean putOuterData(String roomId, int scope, String userId, String key, String value) {
        if (!isMember(roomId, userId)) return false;
        outer(roomId, scope, userId).put(key, value);
        return true;
    }

    public static synchronized boolean deleteOuterData(String roomId, int scope, String userId, String[] keys) {
        if (!isMember(roomId, userId)) return false;
        for (String key : keys) outer(roomId, scope, userId).remove(key);
        return true;
    }

    /** The values of the keys that are set (all of them for null keys); null when the user is not in the room. */
    public static synchronized Map<String, String> getOuterData(String roomId, int scope, String userId, String[] keys) {
        if (!isMember(roomId, userId)) return null;
        Map<String, String> data = outer(roomId, scope, userId);
        if (keys == null) return new LinkedHashMap<>(data);
        Map<String, String> found = new LinkedHashMap<>();
        for (String key : keys) if (data.containsKey(key)) found.put(key, data.get(key));
        return found;
    }
}
