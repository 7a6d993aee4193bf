/*
 * Stand-in for the app's own backend, feed area: moments ("circle": posts with pictures, likes,
 * comments and replies, seen by the author and the author's friends), blogs (public posts with
 * views, star ratings, comments and replies, favourites, follows, hot lists, search and blocking),
 * the contact pages that combine a user's profile with both, and content reports. A like or comment
 * on someone's moment or blog is pushed to the owner's device through JPush, as the real server does.
 */
package backend;

import backend.Accounts.User;
import backend.BackendServer.Req;
import backend.BackendServer.Route;
import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.PAGE_SIZE;
import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.page;

final class Feed {

    static final class Post {
        String id, uid, txt, pics, gps, find, pay, end, time;
        long at;
        final List<Comment> comments = new ArrayList<>();
        final Set<String> likes = new LinkedHashSet<>();
    }

    static final class Comment {
        String id, uid, toUid, txt, parent, time;
    }

    static final class Blog {
        int id, look;
        String uid, txt, pics, gps, created;
        long at;
        final Map<String, Integer> stars = new LinkedHashMap<>();
        final List<Comment> comments = new ArrayList<>();
    }

    private final BackendServer server;
    private final Map<String, Post> posts = new LinkedHashMap<>();
    private final Map<Integer, Blog> blogs = new LinkedHashMap<>();
    private final Map<String, List<Integer>> collections = new HashMap<>();
    private final Map<String, Set<String>> follows = new HashMap<>();
    private final Map<String, Set<Integer>> hiddenBlogs = new HashMap<>();
    private final Map<String, Set<String>> hiddenUsers = new HashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    private int nextPost = 1, nextComment = 1, nextBlog = 1;

    Feed(BackendServer server) {
        this.server = server;
    }

    void register(Map<String, Route> routes) {
        String c = "circle/circle-service/circle/", b = "circle/circle-service/blog/", k = "circle/circle-service/contact/";
        routes.put(c + "savecircle", this::savePost);
        routes.put(c + "getcircle", this::timeline);
        routes.put(c + "savecirclegive", this::like);
        routes.put(c + "savecirclecomment", r -> obj("cmid", comment(r, false)));
        routes.put(c + "savecirclecomment2", r -> comment(r, true));
        routes.put(c + "delcirclecomment", this::deleteComment);
        routes.put(c + "delcircle", this::deletePost);
        routes.put(c + "getreply", this::replies);
        routes.put(k + "getcircle", this::userPosts);
        routes.put(k + "finduid", this::profile);
        routes.put(k + "getblog", this::userBlogs);
        routes.put(b + "saveblog", this::saveBlog);
        routes.put(b + "getblog", r -> blogList(r, "getblog"));
        routes.put(b + "hots", r -> blogList(r, "hots"));
        routes.put(b + "hots_days", r -> blogList(r, "hots_days"));
        routes.put(b + "hots_weeks", r -> blogList(r, "hots_weeks"));
        routes.put(b + "findbytxt", r -> blogList(r, "findbytxt"));
        routes.put(b + "my_collection", this::myCollection);
        routes.put(b + "findbyid", r -> blogView(blog(r.need("bid")), server.accounts.caller(r, "uid")));
        routes.put(b + "look", this::look);
        routes.put(b + "del_give", this::rate);
        routes.put(b + "collection", r -> collect(r, true));
        routes.put(b + "del_collection", r -> collect(r, false));
        routes.put(b + "spotlove", r -> follow(r, true));
        routes.put(b + "spotdel", r -> follow(r, false));
        routes.put(b + "my_sopt", this::followed);
        routes.put(b + "getbidreply", this::blogComments);
        routes.put(b + "savereply1", r -> blogComment(r, false));
        routes.put(b + "savereply2", r -> blogComment(r, true));
        routes.put(b + "delreply", this::deleteBlogComment);
        routes.put(b + "delblog", this::deleteBlog);
        routes.put(b + "shielding", this::block);
        routes.put("utils/utils-service/red/report", this::report);
    }

    int postCount(String uid) {
        int n = 0;
        for (Post p : posts.values()) if (p.uid.equals(uid)) n++;
        return n;
    }

    int blogCount(String uid) {
        int n = 0;
        for (Blog b : blogs.values()) if (b.uid.equals(uid)) n++;
        return n;
    }

    // ---------------------------------------------------------------- moments

    private boolean visible(Post p, String viewer) {
        return p.uid.equals(viewer) || server.social.areFriends(viewer, p.uid);
    }

    private Post post(String cid, User viewer) {
        Post p = posts.get(cid);
        if (p == null || !visible(p, viewer.id)) throw fail("该动态不存在或已删除");
        return p;
    }

    private List<Post> newestFirst(String author, String viewer) {
        List<Post> out = new ArrayList<>();
        for (Post p : posts.values()) {
            if ((author == null || p.uid.equals(author)) && visible(p, viewer)) out.add(p);
        }
        Collections.reverse(out);
        return out;
    }

    /** BasicDatas of a post: comments and likes newest first, as the app inserts its own. */
    private Map<String, Object> postView(Post p, User viewer) {
        User author = server.accounts.user(p.uid);
        List<Object> replies = new ArrayList<>(), likes = new ArrayList<>();
        for (int i = p.comments.size() - 1; i >= 0; i--) {
            Comment c = p.comments.get(i);
            User from = server.accounts.user(c.uid), to = server.accounts.users.get(c.toUid);
            replies.add(obj("comment_id", c.id, "comment_text", c.txt, "fid1", c.uid, "fid2", c.toUid,
                    "friend_nick1", from.name, "friend_nick2", to == null ? "" : to.name, "circle_id", p.id,
                    "time", c.time, "ccmid", c.parent, "hardpic", from.hardpic));
        }
        List<String> likers = new ArrayList<>(p.likes);
        Collections.reverse(likers);
        for (String uid : likers) {
            User u = server.accounts.user(uid);
            likes.add(obj("give_name", u.name, "fid1", u.id, "circle_id", p.id, "hardpic", u.hardpic));
        }
        List<String> urls = new ArrayList<>();
        for (String s : p.pics.split(",")) if (!s.isEmpty()) urls.add(s);
        Map<String, Object> dynamic = obj("circle_id", p.id, "friend_id", p.uid, "name_nick", author.name,
                "hard_pic", author.hardpic, "txt_meta", p.txt, "pic_meta", p.pics, "gps", p.gps, "time", p.time,
                "find", p.find, "type", 1, "urlList", urls);
        return obj("circle_id", p.id, "userId", viewer.id, "style", "Dynamic", "date", p.time.substring(0, 10),
                "me_give", p.likes.contains(viewer.id), "dynamic", dynamic, "Reply", replies, "give", likes);
    }

    private List<Object> postViews(List<Post> list, User viewer) {
        List<Object> out = new ArrayList<>();
        for (Post p : list) out.add(postView(p, viewer));
        return out;
    }

    private Object savePost(Req r) {
        User me = server.accounts.caller(r, "uid");
        String pics = server.storeAll(r);
        if (pics.isEmpty()) pics = r.opt("picmFile");
        if (pics.isEmpty() && r.opt("txt").isEmpty()) throw fail("内容不能为空");
        Post p = new Post();
        p.id = String.valueOf(nextPost++);
        p.uid = me.id;
        p.txt = r.opt("txt");
        p.pics = pics;
        p.gps = r.opt("gps");
        p.find = r.opt("find").matches("\\d+") ? r.opt("find") : "0";
        p.pay = r.opt("pay");
        p.end = r.opt("end");
        p.at = System.currentTimeMillis();
        p.time = BackendServer.time(p.at);
        posts.put(p.id, p);
        return obj("cid", p.id);
    }

    private Object timeline(Req r) {
        User me = server.accounts.caller(r, "uid");
        return postViews(page(newestFirst(null, me.id), r.page(), PAGE_SIZE), me);
    }

    /** Toggles the caller's like: "1" liked, "0" no longer liked. */
    private Object like(Req r) {
        User me = server.accounts.caller(r, "uid");
        Post p = post(r.need("cid"), me);
        if (p.likes.remove(me.id)) return "0";
        p.likes.add(me.id);
        push("circle", p.uid, me, p.id, "give", null);
        return "1";
    }

    /** A comment on a post, or (reply) an answer to the comment cmid; returns the new comment id. */
    private String comment(Req r, boolean reply) {
        User me = server.accounts.caller(r, "uid");
        Post p = post(r.need("cid"), me);
        String txt = r.need("txt");
        Comment c = new Comment();
        c.parent = "";
        if (reply) {
            Comment parent = null;
            for (Comment x : p.comments) if (x.id.equals(r.opt("cmid"))) parent = x;
            if (parent == null) throw fail("该评论不存在或已删除");
            c.parent = parent.id;
            c.toUid = r.opt("fid").isEmpty() ? parent.uid : r.opt("fid");
        } else {
            c.toUid = r.opt("fid").isEmpty() ? p.uid : r.opt("fid");
        }
        c.id = String.valueOf(nextComment++);
        c.uid = me.id;
        c.txt = txt;
        c.time = BackendServer.now();
        p.comments.add(c);
        push("circle", p.uid, me, p.id, "comment", c);
        return c.id;
    }

    private Object deleteComment(Req r) {
        User me = server.accounts.caller(r, "uid");
        String id = r.need("cmid");
        for (Post p : posts.values()) {
            for (Comment c : p.comments) {
                if (!c.id.equals(id)) continue;
                if (!c.uid.equals(me.id) && !p.uid.equals(me.id)) throw fail("只能删除自己的评论");
                p.comments.remove(c);
                return null;
            }
        }
        throw fail("该评论不存在或已删除");
    }

    private Object deletePost(Req r) {
        User me = server.accounts.caller(r, "uid");
        Post p = post(r.need("cid"), me);
        if (!p.uid.equals(me.id)) throw fail("只能删除自己的动态");
        posts.remove(p.id);
        return null;
    }

    private Object replies(Req r) {
        User me = server.accounts.caller(r, "uid");
        List<Object> out = new ArrayList<>();
        out.add(postView(post(r.need("cid"), me), me));
        return out;
    }

    /**
     * Pushes a like or comment notice to the owner's device (JPush alias = user id) as a custom
     * message whose extra holds, under "circle" or "blogs", a BaseResponse JSON of the notice.
     */
    private void push(String kind, String owner, User from, String cid, String types, Comment c) {
        if (owner.equals(from.id)) return;
        Map<String, Object> notice = obj("cid", cid, "fid", from.id, "nick", from.name, "txt", c == null ? "" : c.txt,
                "cmid", c == null ? "" : c.id, "ccmid", c == null ? "" : c.parent, "types", types, "uid", owner);
        String response = server.gson.toJson(obj("state", "1", "message", BackendServer.OK, "data", notice));
        JPushInterface.sendCustomMessage(owner, "", "", server.gson.toJson(obj(kind, response)));
    }

    // ---------------------------------------------------------------- contact pages

    private Map<String, Object> person(Req r, List<Object> circle, List<Object> blogList) {
        User me = server.accounts.caller(r, "uid");
        Map<String, Object> m = server.social.friendView(me, server.accounts.user(r.need("fid")));
        m.put("circle", circle);
        m.put("blog", blogList);
        return m;
    }

    private Object userPosts(Req r) {
        User me = server.accounts.caller(r, "uid");
        return person(r, postViews(page(newestFirst(server.accounts.user(r.need("fid")).id, me.id), r.page(), PAGE_SIZE), me),
                new ArrayList<>());
    }

    private Object userBlogs(Req r) {
        User me = server.accounts.caller(r, "uid");
        return person(r, new ArrayList<>(), blogViews(page(blogsBy(server.accounts.user(r.need("fid")).id), r.page(), PAGE_SIZE), me));
    }

    private Object profile(Req r) {
        User me = server.accounts.caller(r, "uid");
        String fid = server.accounts.user(r.need("fid")).id;
        return person(r, postViews(page(newestFirst(fid, me.id), 1, PAGE_SIZE), me), blogViews(page(blogsBy(fid), 1, PAGE_SIZE), me));
    }

    // ---------------------------------------------------------------- blogs

    private Blog blog(String bid) {
        Blog b = null;
        try {
            b = blogs.get(Integer.parseInt(bid));
        } catch (NumberFormatException ignored) {
        }
        if (b == null) throw fail("该博客不存在或已删除");
        return b;
    }

    private int stars(Blog b) {
        int n = 0;
        for (int s : b.stars.values()) n += s;
        return n;
    }

    private Map<String, Object> blogView(Blog b, User viewer) {
        User author = server.accounts.user(b.uid);
        List<Object> comments = new ArrayList<>();
        for (int i = b.comments.size() - 1; i >= 0; i--) comments.add(blogCommentView(b, b.comments.get(i)));
        Integer mine = b.stars.get(viewer.id);
        List<Integer> saved = collections.get(viewer.id);
        Set<String> followed = follows.get(viewer.id);
        return obj("id", b.id, "uid", b.uid, "netname", author.name, "hardpic", author.hardpic, "txt", b.txt,
                "pic", b.pics, "gps", b.gps, "created", b.created, "look", String.valueOf(b.look),
                "givecount", stars(b), "megive", mine == null ? 0 : mine,
                "mespot", followed != null && followed.contains(b.uid),
                "mecollection", saved != null && saved.contains(b.id), "comment", comments);
    }

    private Map<String, Object> blogCommentView(Blog b, Comment c) {
        User from = server.accounts.user(c.uid), to = server.accounts.users.get(c.toUid);
        return obj("id", Integer.parseInt(c.id), "bcid", c.parent, "uid", c.uid, "fid", c.toUid, "nick1", from.name,
                "nick2", to == null ? "" : to.name, "txt", c.txt, "created", c.time, "hardpic", from.hardpic);
    }

    private List<Object> blogViews(List<Blog> list, User viewer) {
        List<Object> out = new ArrayList<>();
        for (Blog b : list) out.add(blogView(b, viewer));
        return out;
    }

    private List<Blog> blogsBy(String uid) {
        List<Blog> out = new ArrayList<>();
        for (Blog b : blogs.values()) if (b.uid.equals(uid)) out.add(b);
        Collections.reverse(out);
        return out;
    }

    private boolean hidden(Blog b, String viewer) {
        Set<Integer> hb = hiddenBlogs.get(viewer);
        Set<String> hu = hiddenUsers.get(viewer);
        return (hb != null && hb.contains(b.id)) || (hu != null && hu.contains(b.uid));
    }

    private Object saveBlog(Req r) {
        User me = server.accounts.caller(r, "uid");
        String pics = server.storeAll(r);
        if (pics.isEmpty() && r.opt("txt").isEmpty()) throw fail("内容不能为空");
        Blog b = new Blog();
        b.id = nextBlog++;
        b.uid = me.id;
        b.txt = r.opt("txt");
        b.pics = pics;
        b.gps = r.opt("gps");
        b.at = System.currentTimeMillis();
        b.created = BackendServer.time(b.at);
        blogs.put(b.id, b);
        return String.valueOf(b.id);
    }

    /** The blog feed (newest first), the hot lists (all time, last day, last week) and the text search. */
    private Object blogList(Req r, final String kind) {
        User me = server.accounts.caller(r, "uid");
        long now = System.currentTimeMillis();
        String txt = r.opt("txt").toLowerCase();
        if (kind.equals("findbytxt") && txt.isEmpty()) throw fail("请输入搜索内容");
        List<Blog> list = new ArrayList<>();
        for (Blog b : blogs.values()) {
            if (hidden(b, me.id)) continue;
            if (kind.equals("hots_days") && now - b.at > 24 * 3600 * 1000L) continue;
            if (kind.equals("hots_weeks") && now - b.at > 7 * 24 * 3600 * 1000L) continue;
            if (kind.equals("findbytxt") && !b.txt.toLowerCase().contains(txt)
                    && !server.accounts.user(b.uid).name.toLowerCase().contains(txt)) continue;
            list.add(b);
        }
        Collections.reverse(list);
        if (kind.startsWith("hots")) {
            Collections.sort(list, (x, y) -> Integer.compare(y.look + stars(y) + y.comments.size(), x.look + stars(x) + x.comments.size()));
        }
        return blogViews(page(list, r.page(), PAGE_SIZE), me);
    }

    private Object myCollection(Req r) {
        User me = server.accounts.caller(r, "uid");
        List<Blog> list = new ArrayList<>();
        List<Integer> ids = collections.get(me.id);
        if (ids != null) for (int i = ids.size() - 1; i >= 0; i--) list.add(blogs.get(ids.get(i)));
        return blogViews(page(list, r.page(), PAGE_SIZE), me);
    }

    /** Counts a view; the app sends only the blog id. Returns the new view count. */
    private Object look(Req r) {
        Blog b = blog(r.need("id"));
        return ++b.look;
    }

    /** Sets the caller's star rating (give_count2, 0..5; 0 takes it back); returns the blog's star total. */
    private Object rate(Req r) {
        User me = server.accounts.caller(r, "uid");
        Blog b = blog(r.need("bid"));
        int stars;
        try {
            stars = Math.round(Float.parseFloat(r.need("give_count2")));
        } catch (NumberFormatException e) {
            throw fail("评分无效");
        }
        if (stars < 0 || stars > 5) throw fail("评分无效");
        if (stars == 0) b.stars.remove(me.id);
        else b.stars.put(me.id, stars);
        if (stars > 0) push("blogs", b.uid, me, String.valueOf(b.id), "give", null);
        return stars(b);
    }

    private Object collect(Req r, boolean add) {
        User me = server.accounts.caller(r, "uid");
        Blog b = blog(r.need("bid"));
        List<Integer> ids = collections.get(me.id);
        if (ids == null) collections.put(me.id, ids = new ArrayList<>());
        ids.remove(Integer.valueOf(b.id));
        if (add) ids.add(b.id);
        return null;
    }

    private Object follow(Req r, boolean add) {
        User me = server.accounts.caller(r, "uid");
        User author = server.accounts.user(r.need("fid"));
        if (author.id.equals(me.id)) throw fail("不能关注自己");
        Set<String> set = follows.get(me.id);
        if (set == null) follows.put(me.id, set = new LinkedHashSet<>());
        if (add) set.add(author.id);
        else set.remove(author.id);
        return "";
    }

    /** The users the caller follows, each with its newest blog (an empty one when there is none). */
    private Object followed(Req r) {
        User me = server.accounts.caller(r, "uid");
        List<Object> out = new ArrayList<>();
        Set<String> set = follows.get(me.id);
        if (set == null) return out;
        for (String uid : set) {
            User u = server.accounts.user(uid);
            List<Blog> theirs = blogsBy(uid);
            Map<String, Object> latest = theirs.isEmpty() ? obj("id", 0, "uid", uid, "netname", "", "hardpic", "", "txt", "",
                    "pic", "", "gps", "", "look", "0", "givecount", 0, "megive", 0, "mespot", true, "mecollection", false)
                    : blogView(theirs.get(0), me);
            out.add(obj("uid", u.id, "fid", u.id, "name", u.name, "netname", u.name, "hardpic", u.hardpic, "blogs", latest));
        }
        return out;
    }

    private Object blogComments(Req r) {
        User me = server.accounts.caller(r, "uid");
        Blog b = blog(r.need("bid"));
        List<Object> all = new ArrayList<>();
        for (int i = b.comments.size() - 1; i >= 0; i--) all.add(blogCommentView(b, b.comments.get(i)));
        return page(all, r.page(), 20);
    }

    /** A comment on a blog, or (reply) an answer to comment bcid; returns the new comment id. */
    private Object blogComment(Req r, boolean reply) {
        User me = server.accounts.caller(r, "uid");
        Blog b = blog(r.need("bid"));
        Comment c = new Comment();
        c.parent = "";
        c.toUid = r.opt("fid").isEmpty() ? b.uid : r.opt("fid");
        if (reply) {
            Comment parent = null;
            for (Comment x : b.comments) if (x.id.equals(r.opt("bcid"))) parent = x;
            if (parent == null) throw fail("该评论不存在或已删除");
            c.parent = parent.id;
            if (r.opt("fid").isEmpty()) c.toUid = parent.uid;
        }
        c.txt = r.need("txt");
        c.id = String.valueOf(nextComment++);
        c.uid = me.id;
        c.time = BackendServer.now();
        b.comments.add(c);
        push("blogs", b.uid, me, String.valueOf(b.id), "comment", c);
        return c.id;
    }

    private Object deleteBlogComment(Req r) {
        User me = server.accounts.caller(r, "uid");
        String id = r.need("id");
        for (Blog b : blogs.values()) {
            for (Comment c : b.comments) {
                if (!c.id.equals(id)) continue;
                if (!c.uid.equals(me.id) && !b.uid.equals(me.id)) throw fail("只能删除自己的评论");
                b.comments.remove(c);
                return "";
            }
        }
        throw fail("该评论不存在或已删除");
    }

    private Object deleteBlog(Req r) {
        User me = server.accounts.caller(r, "uid");
        Blog b = blog(r.need("bid"));
        if (!b.uid.equals(me.id)) throw fail("只能删除自己的博客");
        blogs.remove(b.id);
        for (List<Integer> ids : collections.values()) ids.remove(Integer.valueOf(b.id));
        return "";
    }

    /** Hides one blog (bid) or every blog of a user (fid) from the caller's lists. */
    private Object block(Req r) {
        User me = server.accounts.caller(r, "uid");
        if (!r.opt("bid").isEmpty()) {
            Blog b = blog(r.opt("bid"));
            if (b.uid.equals(me.id)) throw fail("不能屏蔽自己");
            Set<Integer> set = hiddenBlogs.get(me.id);
            if (set == null) hiddenBlogs.put(me.id, set = new HashSet<>());
            set.add(b.id);
        } else {
            User u = server.accounts.user(r.need("fid"));
            if (u.id.equals(me.id)) throw fail("不能屏蔽自己");
            Set<String> set = hiddenUsers.get(me.id);
            if (set == null) hiddenUsers.put(me.id, set = new HashSet<>());
            set.add(u.id);
        }
        return "";
    }

    private Object report(Req r) {
        User me = server.accounts.caller(r, "uid");
        if (r.opt("rtype").isEmpty()) throw fail("请选择举报类型");
        reports.add(obj("uid", me.id, "bc", r.opt("bc"), "bcid", r.opt("bcid"), "mid", r.opt("mid"), "rtype", r.opt("rtype"),
                "txt", r.opt("txt"), "ruid", r.opt("ruid"), "time", BackendServer.now()));
        return "";
    }
}
