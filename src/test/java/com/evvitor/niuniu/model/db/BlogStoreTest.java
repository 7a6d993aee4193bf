/*
 * Checks the blog table of DataBaseHelper across simulated restarts. Twelve feed blogs are saved
 * for user 1, read back in pages, updated field by field and looked up by id. StoreOwner.reopen
 * between steps closes and reopens the database, so each read comes from the stored rows.
 * Switching the logged-in user with StoreOwner.loginAs, without reopening, must hide user 1's
 * rows, so the queries take the owner at call time.
 */
package com.evvitor.niuniu.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvitor.niuniu.model.CommentBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlogStoreTest {

    @Test
    public void savedBlogsArePagedCollectedAndReadById() {
        StoreOwner.loginAs("1");
        DataBaseHelper db = DataBaseHelper.getInstance();
        // Twelve blogs of the feed answer, tagged with the owner as WeiBoPresent does.
        List<BlogModel> feed = new ArrayList<>();
        for (int id = 1; id <= 12; id++) {
            // Each blog is parsed from the JSON shape the feed answer uses, with ids 1 to 12 and
            // the text "blog" followed by the id.
            BlogModel blog = new Gson().fromJson("{\"id\":" + id + ",\"uid\":\"9\",\"txt\":\"blog" + id
                    + "\",\"look\":\"3\",\"givecount\":2,\"megive\":0,\"mespot\":false,"
                    + "\"mecollection\":false,\"comment\":[]}", BlogModel.class);
            // The save id ties the row to user 1, the user logged in above; the queries below
            // filter on it.
            blog.setSaveId("1");
            feed.add(blog);
        }
        db.addBlogLists(feed);

        db = StoreOwner.reopen();
        List<BlogModel> first = db.getBlogLists(0);
        assertEquals(10, first.size());
        // Page 0 holds ten rows and starts with the highest id, 12; page 1 holds the remaining
        // two.
        assertEquals(12, first.get(0).getId());
        assertEquals(2, db.getBlogLists(1).size());

        // All updates target blog 4, so after the restart exactly one blog is collected, with
        // givecount 7, megive 5, look "15" and the comment "nice".
        db.updateCollection(4, true);
        db.updateGiveCount(4, 7, 5);
        db.updateBrowseCount(4, 15);
        CommentBean comment = new CommentBean();
        comment.setTxt("nice");
        comment.setNick1("Ann");
        db.updateCommentList(4, Collections.singletonList(comment));

        db = StoreOwner.reopen();
        assertEquals(1, db.getBlogCollectionLists().size());
        BlogModel blog = db.getBlogById(4);
        assertTrue(blog.getMecollection());
        assertEquals(7, blog.getGivecount());
        assertEquals(5, blog.getMegive());
        assertEquals("15", blog.getLook());
        assertEquals("nice", blog.getComment().get(0).getTxt());

        // Another user on the same device sees none of these rows.
        StoreOwner.loginAs("2");
        assertNull(db.getBlogById(4));
        assertEquals(0, db.getBlogLists(0).size());
        StoreOwner.loginAs("1");
        db.deleteBlogItem(4);
        assertNull(db.getBlogById(4));
        // Clears the eleven blogs user 1 still has.
        db.syncDeleteBlogLists();
        assertEquals(0, db.getBlogLists(0).size());
    }
}
