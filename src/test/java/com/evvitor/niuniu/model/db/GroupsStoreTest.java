/*
 * Checks the group table. Only groups of the logged-in user whose contact-list flag is set are
 * listed, updates by group id go to the stored row, and deleting removes the group. g2 is saved
 * unlisted and becomes listed once updateGroupMailList sets "1". g3 belongs to user 2, so lookups
 * of it return null for user 1.
 */
package com.evvitor.niuniu.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupsStoreTest {

    @Test
    public void keptGroupsAreListedAndLeftGroupsRemoved() {
        StoreOwner.loginAs("1");
        DataBaseHelper db = DataBaseHelper.getInstance();
        db.addGroup(new Groups("g1", "1", "Team", "p1,p2", "", "me", "1", "1"));
        db.addGroup(new Groups("g2", "1", "Family", "p3", "", "me", "0", "0"));
        db.addGroup(new Groups("g3", "2", "Theirs", "p4", "", "x", "1", "1"));

        db = StoreOwner.reopen();
        assertEquals(1, db.getGroupsLists().size());
        assertEquals("Team", db.getGroupsLists().get(0).getGroupName());

        // Saving to contacts, renaming and my nickname go to the stored row.
        db.updateGroupMailList(new Groups("g2"), "1");
        db.updateGroupName("g2", "Home");
        db.updateMyGroupName(new Groups("g2"), "dad");
        db = StoreOwner.reopen();
        assertEquals(2, db.getGroupsLists().size());
        Groups home = db.getGroupsGroupId("g2");
        assertEquals("Home", home.getGroupName());
        assertEquals("dad", home.getMyGroupName());
        assertEquals("0", home.getIsGroupOwner());

        // Leaving a group deletes it by id.
        db.deleteGroups(new Groups("g1"));
        db = StoreOwner.reopen();
        assertNull(db.getGroupsById("g1"));
        // With g1 gone, g2 is the only listed group.
        assertEquals("g2", db.getGroupsLists().get(0).getGroupId());
        assertNull(db.getGroupsGroupId("g3"));
    }
}
