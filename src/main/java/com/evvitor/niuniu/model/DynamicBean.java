/*
 * Mutable, serializable holder for one circle_id entry: poster details (friend_id, name_nick,
 * hard_pic), text and picture metadata strings, gps, time, an int type and a list of URL strings.
 * BasicDatas embeds one as its dynamic field, and BasicDatasDao writes that field to a TEXT column
 * through DynamicConvert.
 */
package com.evvitor.niuniu.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing
 * fields changes that value, and copies serialized before the change no longer read back.
 */
public class DynamicBean implements Serializable{

    private String find;
    private String hard_pic;
    private String circle_id;
    private String gps;
    private String txt_meta;
    private String time;
    private String pic_meta;
    private String name_nick;
    private String friend_id;
    /**
     * The only primitive field here, so it reads 0 rather than null when it was never set.
     */
    private int type;
    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through getUrlList.
     */
    private List<String> urlList;

    public String getFind() {
        return find;
    }

    public void setFind(String find) {
        this.find = find;
    }

    public String getHard_pic() {
        return hard_pic;
    }

    public void setHard_pic(String hard_pic) {
        this.hard_pic = hard_pic;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public String getTxt_meta() {
        return txt_meta;
    }

    public void setTxt_meta(String txt_meta) {
        this.txt_meta = txt_meta;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPic_meta() {
        return pic_meta;
    }

    public void setPic_meta(String pic_meta) {
        this.pic_meta = pic_meta;
    }

    public String getName_nick() {
        return name_nick;
    }

    public void setName_nick(String name_nick) {
        this.name_nick = name_nick;
    }

    public String getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }
}
