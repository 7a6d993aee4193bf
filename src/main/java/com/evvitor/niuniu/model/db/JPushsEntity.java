package com.evvitor.niuniu.model.db;

/**
 * 推送消息: a like or comment someone (fid, nick) left on a moment or blog (cid), as pushed in
 * JSON. types is "give" for a like, cmid/ccmid/txt describe a comment, uid is the user the notice
 * is for (the logged-in user). style is set on arrival: "unreadDynamic" or "unreadBlog". id is
 * null until the row is first inserted, so every notice gets its own row.
 */
public class JPushsEntity {

    private Long id;
    private String cid;
    private String fid;
    private String nick;
    private String txt;
    private String cmid;
    private String ccmid;
    private String types;
    private String style;
    private String uid;

    /**
     * The argument order must match the columns, because JPushsEntityDao.readEntity passes the cursor
     * values positionally.
     */
    public JPushsEntity(Long id, String cid, String fid, String nick, String txt, String cmid,
            String ccmid, String types, String style, String uid) {
        this.id = id;
        this.cid = cid;
        this.fid = fid;
        this.nick = nick;
        this.txt = txt;
        this.cmid = cmid;
        this.ccmid = ccmid;
        this.types = types;
        this.style = style;
        this.uid = uid;
    }

    public JPushsEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getCmid() {
        return cmid;
    }

    public void setCmid(String cmid) {
        this.cmid = cmid;
    }

    public String getCcmid() {
        return ccmid;
    }

    public void setCcmid(String ccmid) {
        this.ccmid = ccmid;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
