package com.evvitor.niuniu.model.db;

/**
 * 群成员: one row per member of a group (groupId), with the member's user id, nickname in the
 * group and head picture. The server sends members with the same names (user_id, friend_nick,
 * hard_pic). id is null until the row is first inserted.
 */
public class GroupMembers {

    private Long id;
    private String groupId;
    private String user_id;
    private String friend_nick;
    private String hard_pic;

    /**
     * The argument order must match the columns, because GroupMembersDao.readEntity passes the cursor
     * values positionally.
     */
    public GroupMembers(Long id, String groupId, String user_id, String friend_nick,
            String hard_pic) {
        this.id = id;
        this.groupId = groupId;
        this.user_id = user_id;
        this.friend_nick = friend_nick;
        this.hard_pic = hard_pic;
    }

    public GroupMembers() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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
}
