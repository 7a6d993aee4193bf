/*
 * Mutable holder for one contact entry: friend_id, user_id, friend_nick, hard_pic and type
 * strings, the mathCount counter, a selection flag, a group nickname and an attached
 * MessageContent from the imported messaging library. Every field starts as null, 0 or false and
 * changes only through its setter, and nothing is validated, so callers must expect null in any
 * reference field.
 */
package com.evvitor.niuniu.model;

import io.rong.imlib.model.MessageContent;

import java.io.Serializable;

public class ContactModel implements Serializable {

    private String friend_id;
    private String user_id;
    private String friend_nick;
    private String hard_pic;
    private String type;
    private int mathCount;
    private MessageContent messageContent;
    private String groupNickName;

    /**
     * Defaults to false. Because the getter is isSelect() and the setter is setSelect(),
     * bean-style tools see this as a boolean property named select, not isSelect.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }


    public String getFriend_nick() {
        return friend_nick;
    }

    public void setFriend_nick(String friend_nick) {
        this.friend_nick = friend_nick;
    }


    public String getHard_pic() {
        return hard_pic;
    }

    public void setHard_pic(String hard_pic) {
        this.hard_pic = hard_pic;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getMathCount() {
        return mathCount;
    }

    public void setMathCount(int mathCount) {
        this.mathCount = mathCount;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(MessageContent messageContent) {
        this.messageContent = messageContent;
    }

    public String getGroupNickName() {
        return groupNickName;
    }

    public void setGroupNickName(String groupNickName) {
        this.groupNickName = groupNickName;
    }
}
