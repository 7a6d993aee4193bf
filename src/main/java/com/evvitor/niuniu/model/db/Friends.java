package com.evvitor.niuniu.model.db;

import java.io.Serializable;
import java.util.List;

/**
 * 好友 (a row per user seen by the owner). uid is the friend's user id and the primary key, so
 * storing the same user again replaces the row; user_id is the owner (the logged-in user);
 * if_my_friend is "1" for a friend and "0" for someone only looked up. nick is the owner's remark,
 * netname the user's own name, sortLetters the index letter of the contact list. blog and circle
 * hold the user's blogs and moments as JSON text (BlogConvert, FriendCircleConvert). The server
 * answers use the same names as JSON keys. Passed as an Intent extra, so it is Serializable.
 */
public class Friends implements Serializable {

    static final long serialVersionUID = -3284716530421L;

    private String uid;
    private String user_id;
    private String nick;
    private String netname;
    private String hardpic;
    private String mobile;
    private String sortLetters;
    private String if_my_friend;
    private String backpic;
    private List<BlogModel> blog;
    private List<BasicDatas> circle;

    /**
     * The argument order must match the columns, because FriendsDao.readEntity passes the cursor
     * values positionally.
     */
    public Friends(String uid, String user_id, String nick, String netname, String hardpic,
            String mobile, String sortLetters, String if_my_friend, String backpic,
            List<BlogModel> blog, List<BasicDatas> circle) {
        this.uid = uid;
        this.user_id = user_id;
        this.nick = nick;
        this.netname = netname;
        this.hardpic = hardpic;
        this.mobile = mobile;
        this.sortLetters = sortLetters;
        this.if_my_friend = if_my_friend;
        this.backpic = backpic;
        this.blog = blog;
        this.circle = circle;
    }

    public Friends() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getNetname() {
        return netname;
    }

    public void setNetname(String netname) {
        this.netname = netname;
    }

    public String getHardpic() {
        return hardpic;
    }

    public void setHardpic(String hardpic) {
        this.hardpic = hardpic;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getIf_my_friend() {
        return if_my_friend;
    }

    public void setIf_my_friend(String if_my_friend) {
        this.if_my_friend = if_my_friend;
    }

    public String getBackpic() {
        return backpic;
    }

    public void setBackpic(String backpic) {
        this.backpic = backpic;
    }

    public List<BlogModel> getBlog() {
        return blog;
    }

    public void setBlog(List<BlogModel> blog) {
        this.blog = blog;
    }

    public List<BasicDatas> getCircle() {
        return circle;
    }

    public void setCircle(List<BasicDatas> circle) {
        this.circle = circle;
    }
}
