/*
 * Drives the feed tab of MainActivity under Robolectric against the test backend that FeedTestCase
 * provides. Each test seeds posts, comments or likes through helpers or direct form posts, opens
 * the tab, and taps views inside the row that shows a given text. It then waits for the screen to
 * change and reads the record the backend holds. Checking both sides means a change that appears
 * only on screen, or only on the server, fails. Most lookups go through the helpers below, so each
 * check reads the fragment's view at that moment.
 */
package com.evvitor.niuniu.dynamic.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitor.library.ninegirdview.ImagePreviewActivity;
import com.evvitor.niuniu.FeedTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.dynamic.DynamicDetailsActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import okhttp3.FormBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DynamicFragmentTest extends FeedTestCase {

    /**
     * Resolves the tab's view on every call instead of keeping it, so the lambdas given to waitFor
     * still find rows that are rebuilt after a refresh or a load-more.
     */
    private static View feed(MainActivity main) {
        return tab(main, DynamicFragment.class);
    }

    /**
     * Taps the feed's entry in the bottom bar. The text passed in is the line the test expects the
     * opened feed to be showing.
     */
    private static MainActivity openFeed(String shown) {
        return openTab(R.id.txt_dynamic, DynamicFragment.class, shown);
    }

    /**
     * Finds the view with that id inside the row showing that text. Callers call it again after
     * each tap rather than keeping the view, because the row may be bound again.
     */
    private static View rowView(MainActivity main, String text, int id) {
        return rowView(feed(main), text, id);
    }

    @Test
    public void cachedPostsShowFirstThenRefreshAndLoadMoreReachTheServer() throws Exception {
        users(true);
        // Seeds eleven posts, so the oldest one can only be reached by paging: moment 11 is on the
        // first screen and moment 1 is not.
        for (int i = 1; i <= 11; i++) {
            moment(friend, "moment " + i);
        }
        MainActivity main = openFeed("moment 11");
        // findText returns null when no laid-out view shows the text, so the oldest post must not
        // be on screen before load-more runs.
        assertEquals(null, findText(feed(main), "moment 1"));
        ((SmartRefreshLayout) feed(main).findViewById(R.id.ptr_refresh)).autoLoadMore();
        RecyclerView list = feed(main).findViewById(R.id.rc_list);
        // Waits for twelve adapter items, one more than the eleven posts seeded.
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 12);
        // RecyclerView lays out only the rows in view, so the list is scrolled to the last
        // position before moment 1 can be found by its text.
        list.scrollToPosition(11);
        waitFor("the last row", () -> findText(feed(main), "moment 1") != null);

        // Posted after the first activity has loaded, so it is not in whatever the feed kept from
        // that load.
        moment(friend, "moment 12");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the cached page", () -> findText(feed(again), "moment 11") != null);
        // The second activity first shows the kept page; moment 12 must stay absent until a
        // refresh goes to the server.
        assertEquals(null, findText(feed(again), "moment 12"));
        ((SmartRefreshLayout) feed(again).findViewById(R.id.ptr_refresh)).autoRefresh();
        waitFor("the refreshed page", () -> findText(feed(again), "moment 12") != null);
    }

    @Test
    public void likeTogglesOnAndOff() throws Exception {
        users(true);
        String cid = moment(friend, "his moment");
        MainActivity main = openFeed("his moment");
        // Tapping the like count sends the like. The result arrives after the tap returns, so the
        // test waits on the view's selected state.
        rowView(main, "his moment", R.id.tv_dynamic_zan).performClick();
        waitFor("the like", () -> rowView(main, "his moment", R.id.tv_dynamic_zan).isSelected());
        assertTrue(heldMoment(me, cid).get("me_give").getAsBoolean());
        // The like view's text is the count: it goes from 0 to 1 here and back to 0 after the
        // second tap.
        assertEquals("1", ((TextView) rowView(main, "his moment", R.id.tv_dynamic_zan)).getText().toString());

        rowView(main, "his moment", R.id.tv_dynamic_zan).performClick();
        waitFor("the like taken back", () -> !rowView(main, "his moment", R.id.tv_dynamic_zan).isSelected());
        assertFalse(heldMoment(me, cid).get("me_give").getAsBoolean());
        assertEquals("0", ((TextView) rowView(main, "his moment", R.id.tv_dynamic_zan)).getText().toString());
    }

    @Test
    public void commentAndReplyGoThroughThePopupWhoseSendNeedsText() throws Exception {
        users(true);
        String cid = moment(friend, "his moment");
        String first = momentComment(friend, cid, "first!");
        MainActivity main = openFeed("his moment");

        // The comment button opens a PopupWindow, and Robolectric's application shadow hands back
        // the latest one.
        rowView(main, "his moment", R.id.tv_dynamic_comment).performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View send = content.findViewById(R.id.text_dynamic_comment_send);
        // Send stays disabled while the box is empty and becomes usable only once text is set.
        assertFalse(send.isEnabled());
        ((EditText) content.findViewById(R.id.edit_dynamic_comment)).setText("nice");
        send.performClick();
        waitFor("my comment", () -> findText(feed(main), "用户0001：nice") != null);

        // Tapping someone else's comment opens the same popup in reply mode, and its hint names
        // the author being answered.
        findText(feed(main), "用户0002：first!").performClick();
        View reply = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EditText box = reply.findViewById(R.id.edit_dynamic_comment);
        assertEquals("回复：用户0002", box.getHint().toString());
        box.setText("thanks");
        reply.findViewById(R.id.text_dynamic_comment_send).performClick();
        // Reply rows read "replier回复author：text".
        waitFor("my reply", () -> findText(feed(main), "用户0001回复用户0002：thanks") != null);

        // Reply lists the newest first: index 0 is the reply and index 1 the earlier "nice". The
        // reply's ccmid equals the id momentComment returned for the friend's comment, which ties
        // the reply to it.
        JsonObject newest = heldMoment(me, cid).getAsJsonArray("Reply").get(0).getAsJsonObject();
        assertEquals("thanks", newest.get("comment_text").getAsString());
        assertEquals(first, newest.get("ccmid").getAsString());
        assertEquals("nice", heldMoment(me, cid).getAsJsonArray("Reply").get(1).getAsJsonObject().get("comment_text").getAsString());
    }

    @Test
    public void ownCommentAndOwnPostAreDeletedAfterTheConfirm() throws Exception {
        users(true);
        String cid = moment(me, "my moment");
        momentComment(me, cid, "typo");
        MainActivity main = openFeed("my moment");

        // Tapping my own comment asks for a confirmation instead of opening the reply popup.
        findText(feed(main), "用户0001：typo").performClick();
        confirmDialog();
        waitFor("the comment gone", () -> findText(feed(main), "用户0001：typo") == null);
        // An empty Reply array shows the backend dropped the comment as well as the row.
        assertEquals(0, heldMoment(me, cid).getAsJsonArray("Reply").size());

        rowView(main, "my moment", R.id.text_dynamic_delete).performClick();
        confirmDialog();
        waitFor("the post gone", () -> findText(feed(main), "my moment") == null);
        // Once the post is deleted, the backend's getreply answers with state "0" for its cid.
        assertEquals("0", post("circle/circle-service/circle/getreply",
                new FormBody.Builder().add("uid", me).add("cid", cid).build()).get("state").getAsString());
    }

    @Test
    public void friendsCommentRaisesTheAuthorsHeaderWhoseTapOpensThePost() throws Exception {
        users(true);
        String cid = moment(me, "my moment");
        MainActivity main = openFeed("my moment");
        // Kept as a reference, because the header is the same view before and after the friend's
        // comment.
        View header = feed(main).findViewById(R.id.ll_dynamic_head);
        // With nothing unread, the header stays hidden.
        assertEquals(View.GONE, header.getVisibility());

        // The friend comments after the feed is open, and the header must appear without any
        // refresh by the test.
        momentComment(friend, cid, "nice one");
        waitFor("the unread header", () -> header.getVisibility() == View.VISIBLE);
        // The header counts new messages: one comment gives "1条新消息".
        assertEquals("1条新消息", ((TextView) feed(main).findViewById(R.id.text_dynamic_msg_count)).getText().toString());
        assertTrue(findText(feed(main), "用户0002：nice one") != null);

        feed(main).findViewById(R.id.rel_dynamic_msg_head).performClick();
        // Tapping the header starts DynamicDetailsActivity for the commented post and then hides
        // the header again.
        Intent details = waitForStarted(DynamicDetailsActivity.class);
        assertEquals(cid, details.getStringExtra("circle_id"));
        assertEquals(View.GONE, header.getVisibility());
    }

    @Test
    public void tappingTheSecondPictureOpensThePreviewAtIt() throws Exception {
        users(true);
        // Posts directly with picmFile as two comma-separated URLs of files on the test server.
        post("circle/circle-service/circle/savecircle", new FormBody.Builder().add("uid", friend).add("txt", "two pictures")
                .add("picmFile", server.baseUrl() + "files/1.png," + server.baseUrl() + "files/2.png").build());
        MainActivity main = openFeed("two pictures");
        ViewGroup pictures = (ViewGroup) rowView(main, "two pictures", R.id.nv_content);
        // The grid adds its picture views after binding, hence the wait for two children.
        waitFor("the picture grid", () -> pictures.getChildCount() == 2);
        pictures.getChildAt(1).performClick();
        ImagePreviewActivity preview = launch(ImagePreviewActivity.class, waitForStarted(ImagePreviewActivity.class));
        // The pager index is zero-based (1 for the second picture), while the counter is one-based
        // ("2/2").
        assertEquals(1, ((ViewPager) preview.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_pager)).getText().toString());
    }

    @Test
    public void friendsLikeNamesTheFriendOnTheAuthorsPostAndLeavesTheAuthorsOwnLike() throws Exception {
        users(true);
        String cid = moment(me, "my moment");
        MainActivity main = openFeed("my moment");
        // This post was created after the feed opened. The friend likes it first, so a count of 1
        // below shows that like did not land on "my moment"'s row.
        String later = moment(me, "posted elsewhere");
        post("circle/circle-service/circle/savecirclegive", new FormBody.Builder().add("uid", friend).add("cid", later).build());
        post("circle/circle-service/circle/savecirclegive", new FormBody.Builder().add("uid", friend).add("cid", cid).build());
        waitFor("the friend's like", () -> findText(feed(main), "用户0002") != null);
        // Only the friend's like on this post counts toward it.
        assertEquals("1", ((TextView) rowView(main, "my moment", R.id.tv_dynamic_zan)).getText().toString());
        // Selected reflects my own like, which the friend's like leaves off.
        assertFalse(rowView(main, "my moment", R.id.tv_dynamic_zan).isSelected());
    }
}
