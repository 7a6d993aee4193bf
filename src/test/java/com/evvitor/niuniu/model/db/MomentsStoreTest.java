/*
 * Checks the moments table, which keeps rows per style. Twelve "Dynamic" moments and one
 * "FriendCircle" moment share the circle id c1 yet are stored separately. Reads are paged by
 * style, ten rows per page. A reply and my like are written to c3, and deleting the "Dynamic"
 * style leaves the friend-circle row in place.
 */
package com.evvitor.niuniu.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvitor.niuniu.model.CommentBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MomentsStoreTest {

    /** A moment as the feed answer sends it, tagged as DynamicPresent tags it. */
    private static BasicDatas moment(String circleId, String style) {
        BasicDatas datas = new Gson().fromJson("{\"dynamic\":{\"circle_id\":\"" + circleId
                + "\",\"txt_meta\":\"text" + circleId + "\"},\"Reply\":[],\"give\":[],\"me_give\":false}",
                BasicDatas.class);
        // The nested circle id is copied to the top level, where the store looks rows up by id.
        datas.setCircle_id(datas.getDynamic().getCircle_id());
        datas.setStyle(style);
        datas.setUserId("1");
        return datas;
    }

    @Test
    public void momentsArePagedInAndFoundById() {
        StoreOwner.loginAs("1");
        DataBaseHelper db = DataBaseHelper.getInstance();
        List<BasicDatas> feed = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            feed.add(moment("c" + i, "Dynamic"));
        }
        db.addBasicLists(feed);
        List<BasicDatas> friendCircle = new ArrayList<>();
        friendCircle.add(moment("c1", "FriendCircle"));
        db.addBasicLists(friendCircle);

        db = StoreOwner.reopen();
        assertEquals(10, db.getBasicLists("Dynamic", 0).size());
        // With pages of ten, 12 rows give 10 and then 2.
        assertEquals(2, db.getBasicLists("Dynamic", 1).size());
        assertEquals("textc3", db.getBasicById("c3", "Dynamic").getDynamic().getTxt_meta());

        CommentBean reply = new CommentBean();
        reply.setComment_text("well done");
        // Adds one reply to c3 under the "Dynamic" style.
        db.updateReplyList("c3", "Dynamic", "comment", "Ann", reply);
        // Passes null and true; after the restart getMe_give returns true.
        db.updateGiveList("c3", "Dynamic", null, true);
        db = StoreOwner.reopen();
        BasicDatas found = db.getBasicById("c3", "Dynamic");
        assertEquals("well done", found.getReply().get(0).getComment_text());
        assertTrue(found.getMe_give());

        db.syncDeleteBasicLists("Dynamic");
        assertEquals(0, db.getBasicLists("Dynamic", 0).size());
        // The c1 row stored under "FriendCircle" is unaffected.
        assertEquals(1, db.getBasicLists("FriendCircle", 0).size());
    }
}
