package com.evvitor.niuniu.model.db;

import java.io.Serializable;

/**
 * 好友请求 from the new-friends answer: the requesting user (fid, nick, hardpic) and the note sent
 * with the request. request is set on the client: true while the request is still to be accepted.
 * Not a table; passed as the "contacts" extra, so it is Serializable.
 */
public class JContactEntity implements Serializable {

    private String fid;
    private String nick;
    private String hardpic;
    private String note;
    private boolean request;

    public String getFid() {
        return fid;
    }

    public String getNick() {
        return nick;
    }

    public String getHardpic() {
        return hardpic;
    }

    public String getNote() {
        return note;
    }

    public boolean isRequest() {
        return request;
    }

    public void setRequest(boolean request) {
        this.request = request;
    }
}
