package com.evvitor.niuniu.model;

import com.evvitor.niuniu.model.db.GroupMembers;

import java.util.List;

/**
 * 群聊信息 from the server: group (id), groupname, note (notice), myname (my nickname in the
 * group), power ("1" = the current user created it), dfe ("1" = saved to contacts) and the
 * members in group_friend (each with user_id, friend_nick, hard_pic).
 */
public class GroupChatModel {

    private String group;
    private String groupname;
    private String note;
    private String myname;
    private String power;
    private String dfe;
    private List<GroupMembers> group_friend;

    public String getGroup() {
        return group;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getNote() {
        return note;
    }

    public String getMyname() {
        return myname;
    }

    public String getPower() {
        return power;
    }

    public String getDfe() {
        return dfe;
    }

    public List<GroupMembers> getGroup_friend() {
        return group_friend;
    }
}
