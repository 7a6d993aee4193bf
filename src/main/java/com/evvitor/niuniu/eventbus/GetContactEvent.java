/*
 * Wraps one of three contact payloads for the event bus; each constructor sets a single field, so
 * the others stay null and type stays 0 unless the int constructor was used.
 */
package com.evvitor.niuniu.eventbus;

import com.evvitor.niuniu.model.db.GroupMembers;
import com.evvitor.niuniu.model.db.Groups;

import java.util.List;

public class GetContactEvent {
    private List<GroupMembers> membersList;
    private Groups groups;
    private int type;

    public GetContactEvent(int type) {
        this.type = type;
    }

    public GetContactEvent(Groups groups) {
        this.groups = groups;
    }

    public GetContactEvent(List<GroupMembers> membersList) {
        this.membersList = membersList;
    }

    public int getType() {
        return type;
    }

    public Groups getGroups() {
        return groups;
    }

    public List<GroupMembers> getMembersList() {
        return membersList;
    }

}
