/*
 * Exercises the blogs tab of the main screen end to end against the test backend. Each test seeds
 * users, blogs and comments through helpers inherited from FeedTestCase, opens the tab on
 * MainActivity with openTab and the text of a seeded row, and drives the tab's views by clicks,
 * touches and its refresh layout. It then checks both what the rows display and what the server
 * holds for the blog through heldBlog. The static helpers below only fix the blog button and
 * WeiboSonFragment, so the inherited tab, openTab and rowView calls need fewer arguments. Loads
 * and answers arrive asynchronously, so checks wait with waitFor instead of asserting at once.
 */
package com.evvitor.niuniu.weibo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitor.niuniu.FeedTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.dynamic.PublishDynamicActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;
import com.evvitor.niuniu.weibo.activity.WeiBoDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import okhttp3.FormBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WeiboSonFragmentTest extends FeedTestCase {

    private static View tab(MainActivity main) {
        return tab(main, WeiboSonFragment.class);
    }

    /**
     * Hands the blog button id and the fragment class, together with the expected text, to the
     * inherited openTab.
     */
    private static MainActivity openTab(String shown) {
        return openTab(R.id.txt_blog, WeiboSonFragment.class, shown);
    }

    private static View rowView(MainActivity main, String text, int id) {
        return rowView(tab(main), text, id);
    }

    /** Taps a title-popup entry (发布 / 总热点 / 每天热点 / 每周热点). */
    private static void popup(MainActivity main, int id) {
        tab(main).findViewById(R.id.img_add_right).performClick();
        // The entry is looked up in the most recently shown popup window, so the add button must
        // be clicked first in this method; otherwise the lookup would run against some other
        // window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
    }

    /**
     * Eleven seeded blogs: the adapter reports 11 items after the first load and 12 after one
     * load-more. A refresh brings it back to 11 even with a twelfth blog on the server, so
     * refreshing replaces the list instead of appending to it.
     */
    @Test
    public void pagesComeInTensWithRefreshAndLoadMore() throws Exception {
        users(false);
        for (int i = 1; i <= 11; i++) {
            blog(friend, "blog " + i);
        }
        MainActivity main = openTab("blog 11");
        RecyclerView list = tab(main).findViewById(R.id.rc_list);
        assertEquals(11, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) tab(main).findViewById(R.id.ptr_refresh)).autoLoadMore();
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 12);
        // Scrolling to position 11 gets the oldest blog's row bound, so its text can then be found
        // in the tab.
        list.scrollToPosition(11);
        waitFor("the last row", () -> findText(tab(main), "blog 1") != null);

        blog(friend, "blog 12");
        list.scrollToPosition(0);
        ((SmartRefreshLayout) tab(main).findViewById(R.id.ptr_refresh)).autoRefresh();
        waitFor("the refreshed page", () -> findText(tab(main), "blog 12") != null);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /**
     * Reads, through Robolectric's shadow, which drawable resource the collect icon of the rated
     * row was created from, so the test can tell the full star from the empty one.
     */
    private static int star(MainActivity main) {
        return shadowOf(((ImageView) rowView(main, "rate me", R.id.iv_weibo_collection)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void starsAndCollectReachTheServer() throws Exception {
        users(false);
        String bid = blog(friend, "rate me");
        MainActivity main = openTab("rate me");
        View stars = rowView(main, "rate me", R.id.starBar);
        // A touch at 3.5 fifths of the bar's width leads to a rating of 4, both in the row's text
        // and in the server's megive for this user.
        float x = stars.getWidth() * 3.5f / 5;
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        waitFor("the stars", () -> "4".equals(((TextView) rowView(main, "rate me", R.id.text_give)).getText().toString()));
        assertEquals(4, heldBlog(me, bid).get("megive").getAsInt());

        // Two clicks on the same icon toggle collecting on and then off. Each state is checked on
        // the icon and in the server's copy of the blog.
        rowView(main, "rate me", R.id.iv_weibo_collection).performClick();
        waitFor("the full star", () -> star(main) == R.drawable.icon_weibo_star);
        assertTrue(heldBlog(me, bid).get("mecollection").getAsBoolean());
        rowView(main, "rate me", R.id.iv_weibo_collection).performClick();
        waitFor("the empty star", () -> star(main) == R.drawable.icon_weibo_star_normal);
        assertFalse(heldBlog(me, bid).get("mecollection").getAsBoolean());
    }

    /**
     * In the plain feed the later-posted quiet blog is listed above popular. After the hot entry
     * is chosen from the popup, the commented blog comes first and the title text changes.
     */
    @Test
    public void theHotListPutsTheMostViewedRatedAndCommentedFirst() throws Exception {
        users(false);
        String popular = blog(friend, "popular");
        blog(friend, "quiet");
        blogComment(friend, popular, "hi");
        MainActivity main = openTab("quiet");
        List<String> feed = visibleTexts(main);
        assertTrue(feed.indexOf("quiet") < feed.indexOf("popular"));

        popup(main, R.id.tv_hotspot);
        waitFor("the hot list", () -> visibleTexts(main).indexOf("popular") < visibleTexts(main).indexOf("quiet"));
        assertEquals("总热点", ((TextView) tab(main).findViewById(R.id.text_title)).getText().toString());
    }

    @Test
    public void aRowOpensTheDetailsAndCountsAView() throws Exception {
        users(false);
        String bid = blog(friend, "read me");
        MainActivity main = openTab("read me");
        // Clicking the row starts the details screen with circle_id set to the numeric blog id.
        // The server's look count for this user becomes 1, and the row's tv_zan text follows once
        // the list updates.
        rowOf(findText(tab(main), "read me")).performClick();
        Intent details = waitForStarted(WeiBoDetailsActivity.class);
        assertEquals(Integer.parseInt(bid), details.getIntExtra("circle_id", 0));
        assertEquals("1", heldBlog(me, bid).get("look").getAsString());
        waitFor("the view count", () -> "1".equals(((TextView) rowView(main, "read me", R.id.tv_zan)).getText().toString()));
    }

    @Test
    public void thePublishEntryPostsABlogThatTheTabShows() throws Exception {
        users(false);
        blog(friend, "older");
        MainActivity main = openTab("older");
        popup(main, R.id.tv_send_blog);
        // launch builds the publish screen from the intent that was started, so the test can fill
        // in the text and press the title bar's right action on a real activity.
        PublishDynamicActivity publish = launch(PublishDynamicActivity.class, waitForStarted(PublishDynamicActivity.class));
        assertEquals("发布博客", ((TextView) publish.findViewById(R.id.text_title)).getText().toString());
        ((EditText) publish.findViewById(R.id.text_dynamic_publish)).setText("my first blog");
        click(publish, R.id.text_add_right);
        waitFor("the publish", publish::isFinishing);
        waitFor("the blog in the tab", () -> findText(tab(main), "my first blog") != null);
        // The new text must also be the first entry of page 1 that getblog returns for friend.
        assertEquals("my first blog", post("circle/circle-service/blog/getblog", new FormBody.Builder().add("uid", friend)
                .add("page", "1").build()).getAsJsonArray("data").get(0).getAsJsonObject().get("txt").getAsString());
    }

    /**
     * A del_give call from friend with give_count2 of 5, plus one comment, make two notices for
     * the author, shown in the header's count text. Tapping the header opens that blog's details
     * and hides the header again.
     */
    @Test
    public void friendsStarsAndCommentRaiseTheAuthorsHeaderWhoseTapOpensTheBlog() throws Exception {
        users(false);
        String bid = blog(me, "my blog");
        MainActivity main = openTab("my blog");
        View header = tab(main).findViewById(R.id.ll_dynamic_head);
        assertEquals(View.GONE, header.getVisibility());

        post("circle/circle-service/blog/del_give", new FormBody.Builder().add("uid", friend).add("bid", bid)
                .add("give_count2", "5").build());
        blogComment(friend, bid, "well written");
        waitFor("the unread header", () -> "2条新消息".equals(
                ((TextView) tab(main).findViewById(R.id.text_dynamic_msg_count)).getText().toString()));
        assertEquals(View.VISIBLE, header.getVisibility());

        tab(main).findViewById(R.id.rel_dynamic_msg_head).performClick();
        Intent details = waitForStarted(WeiBoDetailsActivity.class);
        assertEquals(Integer.parseInt(bid), details.getIntExtra("circle_id", 0));
        assertEquals(View.GONE, header.getVisibility());
    }
}
