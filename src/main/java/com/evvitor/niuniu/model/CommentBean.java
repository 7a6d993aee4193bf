package com.evvitor.niuniu.model;

import java.io.Serializable;

/**
 * 评论/点赞. One bean for two kinds of entries, each filling only its own fields:
 * - moments (朋友圈) comments and likes: comment_id, comment_text, fid1 (writer), fid2 (replied
 *   user), friend_nick1, friend_nick2, circle_id, time, ccmid (non-empty for a reply), give_name
 *   (a like), hardpic;
 * - blog comments: id, bcid (the comment replied to), uid, fid, nick1, nick2, txt, created, hardpic.
 * Lists of it are stored as JSON text by CommentConvert and passed as the "model" extra, so it
 * stays Serializable.
 */
public class CommentBean implements Serializable {

    private String comment_id;
    private String comment_text;
    private String fid1;
    private String fid2;
    private String friend_nick1;
    private String friend_nick2;
    private String circle_id;
    private String time;
    private String ccmid;
    private String give_name;
    private String hardpic;
    private int id;
    private String bcid;
    private String uid;
    private String fid;
    private String nick1;
    private String nick2;
    private String txt;
    private String created;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getComment_text() {
        return comment_text;
    }

    public void setComment_text(String comment_text) {
        this.comment_text = comment_text;
    }

    public String getFid1() {
        return fid1;
    }

    public void setFid1(String fid1) {
        this.fid1 = fid1;
    }

    public String getFid2() {
        return fid2;
    }

    public void setFid2(String fid2) {
        this.fid2 = fid2;
    }

    public String getFriend_nick1() {
        return friend_nick1;
    }

    public void setFriend_nick1(String friend_nick1) {
        this.friend_nick1 = friend_nick1;
    }

    public String getFriend_nick2() {
        return friend_nick2;
    }

    public void setFriend_nick2(String friend_nick2) {
        this.friend_nick2 = friend_nick2;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCcmid() {
        return ccmid;
    }

    public void setCcmid(String ccmid) {
        this.ccmid = ccmid;
    }

    public String getGive_name() {
        return give_name;
    }

    public void setGive_name(String give_name) {
        this.give_name = give_name;
    }

    public String getHardpic() {
        return hardpic;
    }

    public void setHardpic(String hardpic) {
        this.hardpic = hardpic;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBcid() {
        return bcid;
    }

    public void setBcid(String bcid) {
        this.bcid = bcid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getNick1() {
        return nick1;
    }

    public void setNick1(String nick1) {
        this.nick1 = nick1;
    }

    public String getNick2() {
        return nick2;
    }

    public void setNick2(String nick2) {
        this.nick2 = nick2;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
