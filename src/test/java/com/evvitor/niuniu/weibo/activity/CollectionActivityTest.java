/*
 * Checks the three drawer entries that open CollectionActivity: favourites, own blogs and follows.
 * Each test seeds the test backend through post and blog, logs in, opens the entry and waits for
 * an expected text. It then checks the title and which rows show or stay absent. The follows test
 * also unfollows from the row and asks the backend whether the follow list is empty.
 */
package com.evvitor.niuniu.weibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.evvitor.niuniu.FeedTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.ui.activity.MainActivity;

import okhttp3.FormBody;

import org.junit.Test;

public class CollectionActivityTest extends FeedTestCase {

    /** Opens the drawer entry's list and waits for a text in it. */
    private static CollectionActivity openFromDrawer(int entry, String shown) {
        // Logs in fresh on each call, so callers must seed all backend data before calling.
        MainActivity main = login();
        click(main, entry);
        CollectionActivity list = launch(CollectionActivity.class, waitForStarted(CollectionActivity.class));
        // Waiting for a known row ensures the list has loaded before any absence is checked.
        // Without it, an absence check would pass on an empty screen.
        waitFor(shown, () -> findText(list.getWindow().getDecorView(), shown) != null);
        return list;
    }

    private static String title(CollectionActivity list) {
        return ((TextView) list.findViewById(R.id.text_title)).getText().toString();
    }

    @Test
    public void favouritesListTheCollectedBlogs() throws Exception {
        users(false);
        // The blog is created inline and its id collected for the signed-in user. The second blog
        // is never collected.
        post("circle/circle-service/blog/collection", new FormBody.Builder().add("uid", me).add("bid", blog(friend, "saved one")).build());
        blog(friend, "not saved");
        CollectionActivity list = openFromDrawer(R.id.text_collection, "saved one");
        assertEquals("我的收藏", title(list));
        assertEquals(null, findText(list.getWindow().getDecorView(), "not saved"));
    }

    @Test
    public void myBlogsListTextOnlyBlogs() throws Exception {
        users(false);
        blog(me, "just words");
        blog(me, "more words");
        blog(friend, "not mine");
        CollectionActivity list = openFromDrawer(R.id.text_blog, "more words");
        assertEquals("我的博客", title(list));
        assertNotNull(findText(list.getWindow().getDecorView(), "just words"));
        assertEquals(null, findText(list.getWindow().getDecorView(), "not mine"));
    }

    @Test
    public void followsListTheBloggerWithTheNewestBlogAndUnfollowRemovesIt() throws Exception {
        users(false);
        blog(friend, "older");
        blog(friend, "newest");
        // A spotlove post with uid and fid records the follow that the list and the later my_sopt
        // check depend on.
        post("circle/circle-service/blog/spotlove", new FormBody.Builder().add("uid", me).add("fid", friend).build());
        CollectionActivity list = openFromDrawer(R.id.text_follow, "用户0002");
        View screen = list.getWindow().getDecorView();
        assertEquals("我的关注", title(list));
        // The follow row shows the blogger's newest blog text, here the second one created.
        assertNotNull(findText(screen, "newest"));

        // The unfollow control is found in the row that holds the blogger's name.
        rowOf(findText(screen, "用户0002")).findViewById(R.id.tv_spot_follow).performClick();
        waitFor("the row gone", () -> findText(screen, "用户0002") == null);
        // my_sopt returns the user's follows under data. Zero entries shows that the unfollow
        // reached the backend, not only the list.
        assertEquals(0, post("circle/circle-service/blog/my_sopt", new FormBody.Builder().add("uid", me).build())
                .getAsJsonArray("data").size());
    }
}
