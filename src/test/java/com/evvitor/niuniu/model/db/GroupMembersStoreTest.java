/*
 * Checks that group members are stored per group for the logged-in user. One call saves members of
 * g1 and g2 together under the group id "g1", yet g2's member stays readable under g2 after g1 is
 * cleared. Renaming "my" member changes the row whose user id matches the logged-in user, "1".
 */
package com.evvitor.niuniu.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupMembersStoreTest {

    /**
     * Builds a member with an empty picture; only the group, user and nickname vary.
     */
    private static GroupMembers member(String groupId, String userId, String nick) {
        GroupMembers m = new GroupMembers();
        m.setGroupId(groupId);
        m.setUser_id(userId);
        m.setFriend_nick(nick);
        m.setHard_pic("");
        return m;
    }

    @Test
    public void membersAreKeptPerGroup() {
        StoreOwner.loginAs("1");
        DataBaseHelper db = DataBaseHelper.getInstance();
        db.addGroupMembers(Arrays.asList(member("g1", "1", "me"), member("g1", "11", "Ann"),
                member("g1", "12", "Bob"), member("g2", "11", "Ann")), "g1");

        db = StoreOwner.reopen();
        // Three of the four saved members belong to g1.
        assertEquals(3, db.getGroupMembers("g1").size());
        db.updateMyGroupMembersName("g1", "boss");
        db.deleteGroupMembers("g1", Collections.singletonList("12"));

        db = StoreOwner.reopen();
        assertEquals(2, db.getGroupMembers("g1").size());
        assertEquals("boss", db.getGroupMembersByUserID("g1", "1").getFriend_nick());
        assertNull(db.getGroupMembersByUserID("g1", "12"));

        // Clears g1 only; Ann in g2 remains.
        db.syncDeleteGroupMembers("g1");
        assertEquals(0, db.getGroupMembers("g1").size());
        assertEquals("Ann", db.getGroupMembers("g2").get(0).getFriend_nick());
    }
}
