/*
 * A minimal user record of a user id and a room id, with release3 as an empty hook that LocalUser
 * and RemoteUser override to release their streams.
 */
package user;

/**
 * 功能描述: 基础用户实体
 */
public class User {
    private String userId;
    private String roomId;
    public User(String userId, String roomId) {
        this.userId = userId;
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "RongRTCUser{" +
                "userId='" + userId + '\'' +
                '}';
    }

    /**
     * 释放该用户持有的流
     */
    protected void release3() {
    }
}
