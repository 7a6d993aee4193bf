package com.evvitor.niuniu.model.db;

import com.evvitor.niuniu.model.CommentBean;

import java.io.Serializable;
import java.util.List;

/**
 * 博客. id is the server's blog id and the primary key; uid is the writer, saveId the owner that
 * cached the row (the logged-in user). pic holds the picture URLs joined with ",", look the view
 * count as text, givecount the rating total, megive the owner's own rating (0 = none), mespot and
 * mecollection whether the owner follows the writer and has collected the blog. comment holds the
 * comments as JSON text (CommentConvert). The server answers use the same names as JSON keys.
 * Passed as an Intent extra, so it is Serializable.
 */
public class BlogModel implements Serializable {

    static final long serialVersionUID = -7310445120986L;

    private int id;
    private String uid;
    private String saveId;
    private String netname;
    private String hardpic;
    private String txt;
    private String pic;
    private String gps;
    private String created;
    private String look;
    private int givecount;
    private int megive;
    private boolean mespot;
    private boolean mecollection;
    private List<CommentBean> comment;

    /**
     * The argument order must match the columns, because BlogModelDao.readEntity passes the cursor
     * values positionally.
     */
    public BlogModel(int id, String uid, String saveId, String netname, String hardpic, String txt,
            String pic, String gps, String created, String look, int givecount, int megive,
            boolean mespot, boolean mecollection, List<CommentBean> comment) {
        this.id = id;
        this.uid = uid;
        this.saveId = saveId;
        this.netname = netname;
        this.hardpic = hardpic;
        this.txt = txt;
        this.pic = pic;
        this.gps = gps;
        this.created = created;
        this.look = look;
        this.givecount = givecount;
        this.megive = megive;
        this.mespot = mespot;
        this.mecollection = mecollection;
        this.comment = comment;
    }

    public BlogModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSaveId() {
        return saveId;
    }

    public void setSaveId(String saveId) {
        this.saveId = saveId;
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

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getLook() {
        return look;
    }

    public void setLook(String look) {
        this.look = look;
    }

    public int getGivecount() {
        return givecount;
    }

    public void setGivecount(int givecount) {
        this.givecount = givecount;
    }

    public int getMegive() {
        return megive;
    }

    public void setMegive(int megive) {
        this.megive = megive;
    }

    public boolean getMespot() {
        return mespot;
    }

    public void setMespot(boolean mespot) {
        this.mespot = mespot;
    }

    public boolean getMecollection() {
        return mecollection;
    }

    public void setMecollection(boolean mecollection) {
        this.mecollection = mecollection;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }
}
