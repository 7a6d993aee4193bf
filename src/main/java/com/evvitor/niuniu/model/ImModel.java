package com.evvitor.niuniu.model;

import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.util.List;

/**
 * 登录返回的IM账号 (id, name, hardpic, phone, im_token for RongIM, token for the API), also a
 * share target (id, name, hardpic, type) passed as the "contactModel" extra, and a group entry
 * of the group list answer (groupurl: the member pictures).
 */
public class ImModel implements Serializable {

    private String id;
    private String name;
    private String hardpic;
    private String phone;
    private String im_token;
    private String token;
    private Conversation.ConversationType type;
    private List<String> groupurl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHardpic() {
        return hardpic;
    }

    public void setHardpic(String hardpic) {
        this.hardpic = hardpic;
    }

    public String getPhone() {
        return phone;
    }

    public String getIm_token() {
        return im_token;
    }

    public String getToken() {
        return token;
    }

    public Conversation.ConversationType getType() {
        return type;
    }

    public void setType(Conversation.ConversationType type) {
        this.type = type;
    }

    public List<String> getGroupurl() {
        return groupurl;
    }
}
