/*
 * Stand-in for the app's own backend, social area: friendships with remarks, friend requests, search
 * by phone, and group chats (members, owner, name, notice, per-member nickname and "saved to
 * contacts" flag).
 */
package backend;

import backend.Accounts.User;
import backend.BackendServer.Req;
import backend.BackendServer.Route;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.rong.imlib.InMemoryIMServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.obj;

/**
 * Serves the social routes of an in-memory backend: register maps each route path to a handler,
 * and every handler first resolves the caller through server.accounts. Friendships are stored as
 * per-user maps of Link entries kept in both directions, pending requests sit in a list, and
 * groups sit in an insertion-ordered map whose ids count up from 50001. When someone asks a user
 * who has already asked them, both become friends at once, and befriend drops pending requests in
 * both directions. Group membership changes are passed on to InMemoryIMServer through joinGroup
 * and quitGroup. friendView and groupView shape each reply from the caller's side, showing that
 * caller's own remark, group nickname, owner flag and saved flag.
 */
final class Social {

    /** One side of a friendship: the remark (and remark phone) the owner keeps for the friend. */
    static final class Link {
        String remark = "", phone = "";
    }

    static final class Request {
        String from, to, remark, txt;
    }

    static final class Group {
        String id, name, note = "", owner;
        final Map<String, Member> members = new LinkedHashMap<>();
    }

    static final class Member {
        String myname = "", saved = "0";
    }

    private final BackendServer server;
    private final Map<String, Map<String, Link>> friends = new HashMap<>();
    private final List<Request> requests = new ArrayList<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    private int nextGroup = 50001;

    Social(BackendServer server) {
        this.server = server;
    }

    void register(Map<String, Route> routes) {
        String f = "user/user-service/friend/", g = "group/group-service/red/Rong/";
        routes.put(f + "myfriends", this::myFriends);
        routes.put(f + "find_me_friend", this::requestsToMe);
        routes.put(f + "addfriend", this::addFriend);
        routes.put(f + "agree", this::agree);
        routes.put(f + "delfid", this::deleteFriend);
        routes.put(f + "refid", this::remark);
        routes.put(f + "findphone", this::findPhone);
        routes.put(f + "findphones", this::findPhones);
        routes.put(g + "igroup", this::createGroup);
        routes.put(g + "igrouper", this::changeMembers);
        routes.put(g + "iquitgrouper", this::quitGroup);
        routes.put(g + "upnamegrouper", this::renameGroup);
        routes.put(g + "mynamegrouper", this::myGroupName);
        routes.put(g + "isavegrouper", this::saveGroup);
        routes.put(g + "igetgroupe_id", r -> groupView(member(r), server.accounts.caller(r, "user_id")));
        routes.put(g + "getgrouper", this::savedGroups);
        routes.put("group/group-service/red/im/nick_all", this::imInfo);
    }

    // ---------------------------------------------------------------- friends

    boolean areFriends(String a, String b) {
        Map<String, Link> m = friends.get(a);
        return m != null && m.containsKey(b);
    }

    private Map<String, Link> linksOf(String uid) {
        Map<String, Link> m = friends.get(uid);
        if (m == null) friends.put(uid, m = new LinkedHashMap<>());
        return m;
    }

    private void befriend(String a, String aRemark, String b, String bRemark) {
        if (!areFriends(a, b)) linksOf(a).put(b, new Link());
        if (!areFriends(b, a)) linksOf(b).put(a, new Link());
        if (aRemark != null && !aRemark.isEmpty()) linksOf(a).get(b).remark = aRemark;
        if (bRemark != null && !bRemark.isEmpty()) linksOf(b).get(a).remark = bRemark;
        for (Iterator<Request> it = requests.iterator(); it.hasNext(); ) {
            Request q = it.next();
            if ((q.from.equals(a) && q.to.equals(b)) || (q.from.equals(b) && q.to.equals(a))) it.remove();
        }
    }

    /** The Friends model of target as viewer sees it (remark in nick, own name in netname). */
    Map<String, Object> friendView(User viewer, User target) {
        Link l = areFriends(viewer.id, target.id) ? friends.get(viewer.id).get(target.id) : null;
        boolean friend = l != null || viewer.id.equals(target.id);
        return obj("uid", target.id, "user_id", viewer.id, "nick", l == null ? "" : l.remark, "netname", target.name,
                "hardpic", target.hardpic, "backpic", target.backpic, "mobile", l == null ? "" : l.phone,
                "if_my_friend", friend ? "1" : "0");
    }

    private Object myFriends(Req r) {
        User me = server.accounts.caller(r, "uid");
        List<Object> out = new ArrayList<>();
        for (String fid : linksOf(me.id).keySet()) out.add(friendView(me, server.accounts.user(fid)));
        return out;
    }

    private Object requestsToMe(Req r) {
        User me = server.accounts.caller(r, "uid");
        List<Object> out = new ArrayList<>();
        for (int i = requests.size() - 1; i >= 0; i--) {
            Request q = requests.get(i);
            if (!q.to.equals(me.id)) continue;
            User from = server.accounts.user(q.from);
            out.add(obj("fid", from.id, "nick", from.name, "hardpic", from.hardpic, "note", q.txt));
        }
        return out;
    }

    /** "1": friends now (already, or the other side had asked first); "0": the request waits. */
    private Object addFriend(Req r) {
        User me = server.accounts.caller(r, "uid");
        User to = server.accounts.user(r.need("fid"));
        if (to.id.equals(me.id)) throw fail("不能添加自己为好友");
        if (areFriends(me.id, to.id)) return "1";
        for (Request q : requests) {
            if (q.from.equals(to.id) && q.to.equals(me.id)) {
                befriend(me.id, r.opt("nick_name"), to.id, q.remark);
                return "1";
            }
        }
        for (Iterator<Request> it = requests.iterator(); it.hasNext(); ) {
            Request q = it.next();
            if (q.from.equals(me.id) && q.to.equals(to.id)) it.remove();
        }
        Request q = new Request();
        q.from = me.id;
        q.to = to.id;
        q.remark = r.opt("nick_name");
        q.txt = r.opt("txt");
        requests.add(q);
        return "0";
    }

    private Object agree(Req r) {
        User me = server.accounts.caller(r, "uid");
        User from = server.accounts.user(r.need("fid"));
        if (areFriends(me.id, from.id)) return null;
        for (Request q : requests) {
            if (q.from.equals(from.id) && q.to.equals(me.id)) {
                befriend(me.id, r.opt("nick_name"), from.id, q.remark);
                return null;
            }
        }
        throw fail("好友申请不存在或已过期");
    }

    private Object deleteFriend(Req r) {
        User me = server.accounts.caller(r, "uid");
        String fid = r.need("fid");
        if (!areFriends(me.id, fid)) throw fail("对方不是你的好友");
        linksOf(me.id).remove(fid);
        linksOf(fid).remove(me.id);
        return null;
    }

    private Object remark(Req r) {
        User me = server.accounts.caller(r, "uid");
        String fid = r.need("fid");
        if (!areFriends(me.id, fid)) throw fail("对方不是你的好友");
        Link l = friends.get(me.id).get(fid);
        l.remark = r.opt("nick");
        l.phone = r.opt("phone");
        return null;
    }

    private Map<String, Object> found(User me, User u) {
        Map<String, Object> m = server.accounts.info(u);
        m.remove("balance");
        m.remove("ali_name");
        m.remove("avatar");
        m.put("if_my_friend", areFriends(me.id, u.id) || me.id.equals(u.id) ? "1" : "0");
        return m;
    }

    private Object findPhone(Req r) {
        User me = server.accounts.caller(r, "uid");
        User u = server.accounts.byPhone(r.need("phone"));
        if (u == null) throw fail("该用户不存在");
        return found(me, u);
    }

    private Object findPhones(Req r) {
        User me = server.accounts.caller(r, "uid");
        List<Object> out = new ArrayList<>();
        for (String phone : r.all("phones")) {
            User u = server.accounts.byPhone(phone.replace(" ", ""));
            if (u != null && !u.id.equals(me.id)) out.add(found(me, u));
        }
        return out;
    }

    // ---------------------------------------------------------------- groups

    private Group member(Req r) {
        User me = server.accounts.caller(r, "user_id");
        Group g = groups.get(r.need("group_id"));
        if (g == null) throw fail("群聊不存在");
        if (!g.members.containsKey(me.id)) throw fail("你不在该群聊中");
        return g;
    }

    boolean inGroup(String groupId, String uid) {
        Group g = groups.get(groupId);
        return g != null && g.members.containsKey(uid);
    }

    /** GroupChatModel as the viewer sees it: own nickname, owner flag and saved flag. */
    Map<String, Object> groupView(Group g, User viewer) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Member> e : g.members.entrySet()) {
            User u = server.accounts.user(e.getKey());
            list.add(obj("groupId", g.id, "user_id", u.id, "friend_nick", e.getValue().myname.isEmpty() ? u.name : e.getValue().myname,
                    "hard_pic", u.hardpic));
        }
        Member me = g.members.get(viewer.id);
        return obj("group", g.id, "groupname", g.name, "note", g.note, "myname", me == null ? "" : me.myname,
                "power", viewer.id.equals(g.owner) ? "1" : "0", "dfe", me == null ? "0" : me.saved, "group_friend", list);
    }

    private Object createGroup(Req r) {
        User me = server.accounts.caller(r, "user_id");
        Group g = new Group();
        g.members.put(me.id, new Member());
        for (String id : r.all("friend_user_id")) {
            if (!g.members.containsKey(id)) g.members.put(server.accounts.user(id).id, new Member());
        }
        if (g.members.size() < 2) throw fail("请选择群成员");
        g.id = String.valueOf(nextGroup++);
        g.owner = me.id;
        StringBuilder name = new StringBuilder();
        int n = 0;
        for (String id : g.members.keySet()) {
            if (n++ == 3) {
                name.append("...");
                break;
            }
            name.append(name.length() > 0 ? "、" : "").append(server.accounts.user(id).name);
        }
        g.name = name.toString();
        groups.put(g.id, g);
        InMemoryIMServer.joinGroup(g.id, g.members.keySet().toArray(new String[0]));
        return groupView(g, me);
    }

    /** dfe "1" adds the listed users (any member may), "0" removes them (the owner only). */
    private Object changeMembers(Req r) {
        Group g = member(r);
        User me = server.accounts.caller(r, "user_id");
        if ("0".equals(r.opt("dfe"))) {
            if (!me.id.equals(g.owner)) throw fail("只有群主可以移除群成员");
            for (String id : r.all("friend_user_id")) {
                if (!id.equals(g.owner) && g.members.remove(id) != null) InMemoryIMServer.quitGroup(g.id, id);
            }
        } else {
            for (String id : r.all("friend_user_id")) {
                if (!g.members.containsKey(id)) g.members.put(server.accounts.user(id).id, new Member());
            }
            InMemoryIMServer.joinGroup(g.id, g.members.keySet().toArray(new String[0]));
        }
        return "";
    }

    private Object quitGroup(Req r) {
        Group g = member(r);
        String me = server.accounts.caller(r, "user_id").id;
        g.members.remove(me);
        InMemoryIMServer.quitGroup(g.id, me);
        if (g.members.isEmpty()) groups.remove(g.id);
        else if (!g.members.containsKey(g.owner)) g.owner = g.members.keySet().iterator().next();
        return null;
    }

    /** A field the app leaves out (null) is left unchanged; name and notice are the owner's. */
    private Object renameGroup(Req r) {
        Group g = member(r);
        if (!server.accounts.caller(r, "user_id").id.equals(g.owner)) throw fail("只有群主可以修改");
        if (r.get("note") != null) g.note = r.opt("note");
        if (r.get("groupname") != null) {
            if (r.opt("groupname").isEmpty()) throw fail("群名称不能为空");
            g.name = r.opt("groupname");
        }
        return null;
    }

    private Object myGroupName(Req r) {
        Group g = member(r);
        g.members.get(server.accounts.caller(r, "user_id").id).myname = r.opt("myname");
        return null;
    }

    private Object saveGroup(Req r) {
        Group g = member(r);
        g.members.get(server.accounts.caller(r, "user_id").id).saved = "1".equals(r.opt("dfe")) ? "1" : "0";
        return null;
    }

    /** The group chats the user saved to contacts. */
    private Object savedGroups(Req r) {
        User me = server.accounts.caller(r, "user_id");
        List<Object> out = new ArrayList<>();
        for (Group g : groups.values()) {
            Member m = g.members.get(me.id);
            if (m != null && m.saved.equals("1")) out.add(groupView(g, me));
        }
        return out;
    }

    /** JSON body {"id":[{key:value}...],"user_id":...}: an ImModel for each group_id or user id asked. */
    private Object imInfo(Req r) {
        User me = server.accounts.caller(r, "user_id");
        List<Object> out = new ArrayList<>();
        JsonElement body = new JsonParser().parse(r.json == null || r.json.isEmpty() ? "{}" : r.json);
        JsonElement ids = body.isJsonObject() ? ((JsonObject) body).get("id") : null;
        if (ids == null || !ids.isJsonArray()) throw fail("缺少参数id");
        for (JsonElement e : ids.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) {
                String id = en.getValue().getAsString();
                if (en.getKey().contains("group")) {
                    Group g = groups.get(id);
                    if (g == null || !g.members.containsKey(me.id)) continue;
                    List<String> pics = new ArrayList<>();
                    for (String uid : g.members.keySet()) pics.add(server.accounts.user(uid).hardpic);
                    out.add(obj("id", g.id, "name", g.name, "hardpic", pics.get(0), "groupurl", pics));
                } else if (server.accounts.users.containsKey(id)) {
                    User u = server.accounts.user(id);
                    out.add(obj("id", u.id, "name", u.name, "hardpic", u.hardpic, "phone", ""));
                }
            }
        }
        if (out.isEmpty()) throw fail("未找到相关信息");
        return out;
    }
}
