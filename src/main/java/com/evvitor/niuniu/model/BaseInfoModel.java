/*
 * Fields are plain text or one nested BlogModel, read through getters. Only phone, netname and
 * if_my_friend have setters, so those three are the only values other code can change after
 * parsing.
 */
package com.evvitor.niuniu.model;

import com.evvitor.niuniu.model.db.BlogModel;

/**
 * 通用信息模型: one Gson model shared by several server answers (user info, version check, phone
 * lookup, search by phone, publish and comment results, Alipay binding, recommended blogs).
 * Each answer fills only its own keys; the rest stay null. The counts are text because they go
 * straight to setText.
 */
public class BaseInfoModel {

    private String name;
    private String ali_name;
    private String avatar;
    private String hardpic;
    private String backpic;
    private String balance;
    /**
     * Counts and balance stay as server text, so any arithmetic needs parsing first, and a missing
     * key leaves null.
     */
    private String blogcount;
    private String paycount;
    private String circlecount;
    /**
     * cid, cmid, fid and uid are ids kept as text, so equality checks must use equals, not ==.
     */
    private String cid;
    private String cmid;
    private String fid;
    private String uid;
    private String nick;
    private String phone;
    private String pic;
    private String netname;
    /**
     * A text flag, not a boolean, so callers compare its string value.
     */
    private String if_my_friend;
    /**
     * A single object, not a list: Gson expects a JSON object under "blogs" and fails on an array.
     */
    private BlogModel blogs;
    private String version;
    private String text;
    private String url;

    public String getName() {
        return name;
    }

    public String getAli_name() {
        return ali_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getHardpic() {
        return hardpic;
    }

    public String getBackpic() {
        return backpic;
    }

    public String getBalance() {
        return balance;
    }

    public String getBlogcount() {
        return blogcount;
    }

    public String getPaycount() {
        return paycount;
    }

    public String getCirclecount() {
        return circlecount;
    }

    public String getCid() {
        return cid;
    }

    public String getCmid() {
        return cmid;
    }

    public String getFid() {
        return fid;
    }

    public String getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPic() {
        return pic;
    }

    public String getNetname() {
        return netname;
    }

    public void setNetname(String netname) {
        this.netname = netname;
    }

    public String getIf_my_friend() {
        return if_my_friend;
    }

    public void setIf_my_friend(String if_my_friend) {
        this.if_my_friend = if_my_friend;
    }

    public BlogModel getBlogs() {
        return blogs;
    }

    public String getVersion() {
        return version;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
