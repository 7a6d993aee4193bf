/*
 * Checks stored push notices, which are counted per style and per user. Duplicate notices are all
 * kept, so two identical notices for blog 7 count twice. Deleting by cid and style removes every
 * notice with that cid in that style, but only for the current user.
 */
package com.evvitor.niuniu.model.db;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushNoticeStoreTest {

    /** A pushed notice as the receivers parse it from the "result" extra, marked by its screen. */
    private static JPushsEntity notice(String cid, String forUser, String style) {
        // Every notice comes from user 11, "Ann", as a comment; only the cid, the addressed uid
        // and the style vary.
        JPushsEntity push = new Gson().fromJson("{\"cid\":\"" + cid + "\",\"fid\":\"11\",\"nick\":\"Ann\","
                + "\"txt\":\"hi\",\"types\":\"comment\",\"uid\":\"" + forUser + "\"}", JPushsEntity.class);
        push.setStyle(style);
        return push;
    }

    @Test
    public void unreadNoticesAreCountedAndClearedPerStyle() {
        StoreOwner.loginAs("1");
        DataBaseHelper db = DataBaseHelper.getInstance();
        db.addPushDynamic(notice("7", "1", "unreadBlog"));
        db.addPushDynamic(notice("7", "1", "unreadBlog"));
        db.addPushDynamic(notice("8", "1", "unreadBlog"));
        db.addPushDynamic(notice("7", "1", "unreadDynamic"));
        db.addPushDynamic(notice("7", "2", "unreadBlog"));

        db = StoreOwner.reopen();
        // User 1 has notices for 7, 7 and 8; user 2's notice is excluded.
        assertEquals(3, db.getPushDynamicList("unreadBlog").size());
        assertEquals(1, db.getPushDynamicList("unreadDynamic").size());

        // Opening blog 7 clears its blog notices only.
        db.deletePushDynamicList("7", "unreadBlog");
        assertEquals(1, db.getPushDynamicList("unreadBlog").size());
        assertEquals("8", db.getPushDynamicList("unreadBlog").get(0).getCid());
        assertEquals(1, db.getPushDynamicList("unreadDynamic").size());
        StoreOwner.loginAs("2");
        // User 2's notice for blog 7 survived the delete made while user 1 was logged in.
        assertEquals(1, db.getPushDynamicList("unreadBlog").size());
    }
}
