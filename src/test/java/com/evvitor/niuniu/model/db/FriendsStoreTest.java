/*
 * Checks the friend table. The contact list holds only rows owned by the logged-in user and
 * flagged as friends, while other looked-up users stay reachable by id. Saving a new contact list
 * replaces the previous friends but keeps the non-friend rows. A nickname update also resets the
 * sort letter.
 */
package com.evvitor.niuniu.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendsStoreTest {

    /** A friend as the contact list answer sends it, tagged as ConnectingPresent tags it. */
    private static Friends friend(String uid, String netname, String owner, String ifMyFriend) {
        Friends f = new Gson().fromJson("{\"uid\":\"" + uid + "\",\"netname\":\"" + netname
                + "\",\"hardpic\":\"h" + uid + "\",\"blog\":[{\"id\":5,\"txt\":\"b" + uid + "\"}]}",
                Friends.class);
        // The owner and the friend flag decide which user's contact list, if any, shows the row.
        f.setUser_id(owner);
        f.setIf_my_friend(ifMyFriend);
        return f;
    }

    @Test
    public void contactListHoldsOnlyTheOwnersFriends() {
        StoreOwner.loginAs("1");
        DataBaseHelper db = DataBaseHelper.getInstance();
        // User 1 gets friends 11 and 12 and stranger 13, flagged "0"; user 2 owns 21.
        db.addFriendsList(Arrays.asList(friend("11", "Ann", "1", "1"), friend("12", "Bob", "1", "1")));
        db.addFriends(friend("13", "Stranger", "1", "0"));
        db.addFriends(friend("21", "Other", "2", "1"));

        db = StoreOwner.reopen();
        // Compared through uids, which sorts them, so the order in which the query returns rows
        // does not matter.
        assertEquals(Arrays.asList("11", "12"), uids(db.getFriendsList()));
        assertEquals("Stranger", db.getFriendById("13").getNetname());
        // The nested blog list survives the restart.
        assertEquals("b11", db.getFriendById("11").getBlog().get(0).getTxt());
        // Friend 21 belongs to user 2, so it is hidden from user 1 even by id.
        assertNull(db.getFriendById("21"));

        // A new contact list answer replaces the friends; the looked-up stranger stays.
        db.addFriendsList(Arrays.asList(friend("12", "Bobby", "1", "1")));
        db.updateFriendNickNameById("12", "Robert");
        db = StoreOwner.reopen();
        assertEquals(Arrays.asList("12"), uids(db.getFriendsList()));
        assertEquals("Robert", db.getFriendsList().get(0).getNick());
        // The sort letter follows the new nickname: "Robert" gives "R".
        assertEquals("R", db.getFriendsList().get(0).getSortLetters());
        db.deleteFriends("12");
        assertEquals(0, db.getFriendsList().size());
        // Removing the last friend leaves stranger 13 in place, still flagged "0".
        assertEquals("0", db.getFriendById("13").getIf_my_friend());
    }

    /**
     * Collects the uids in a sorted list, so tests can compare membership without depending on row
     * order.
     */
    private static List<String> uids(List<Friends> friends) {
        String[] ids = new String[friends.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = friends.get(i).getUid();
        }
        Arrays.sort(ids);
        return Arrays.asList(ids);
    }
}
