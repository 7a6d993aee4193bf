package com.evvitor.niuniu.model.db;

/**
 * 群组. groupId is the primary key; userId is the owner (the logged-in user); groupImage holds the
 * member pictures joined with ","; isGroupOwner is "1" when the owner created the group and isKeep
 * "1" when the group is saved to the contact list.
 */
public class Groups {

    private String groupId;
    private String userId;
    private String groupName;
    private String groupImage;
    private String groupNotice;
    private String myGroupName;
    private String isGroupOwner;
    private String isKeep;

    /**
     * The argument order must match the columns, because GroupsDao.readEntity passes the cursor
     * values positionally.
     */
    public Groups(String groupId, String userId, String groupName, String groupImage,
            String groupNotice, String myGroupName, String isGroupOwner, String isKeep) {
        this.groupId = groupId;
        this.userId = userId;
        this.groupName = groupName;
        this.groupImage = groupImage;
        this.groupNotice = groupNotice;
        this.myGroupName = myGroupName;
        this.isGroupOwner = isGroupOwner;
        this.isKeep = isKeep;
    }

    /**
     * Only the key is set. Used to delete a group by its id.
     */
    public Groups(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupImage() {
        return groupImage;
    }

    public void setGroupImage(String groupImage) {
        this.groupImage = groupImage;
    }

    public String getGroupNotice() {
        return groupNotice;
    }

    public void setGroupNotice(String groupNotice) {
        this.groupNotice = groupNotice;
    }

    public String getMyGroupName() {
        return myGroupName;
    }

    public void setMyGroupName(String myGroupName) {
        this.myGroupName = myGroupName;
    }

    public String getIsGroupOwner() {
        return isGroupOwner;
    }

    public void setIsGroupOwner(String isGroupOwner) {
        this.isGroupOwner = isGroupOwner;
    }

    public String getIsKeep() {
        return isKeep;
    }

    public void setIsKeep(String isKeep) {
        this.isKeep = isKeep;
    }
}
