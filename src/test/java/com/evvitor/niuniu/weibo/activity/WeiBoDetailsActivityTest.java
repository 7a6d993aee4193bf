/*
 * Checks the blog details screen: its comment list, the refusal of an empty comment, sending a
 * comment and a reply, the emoji board, deleting an own comment and an own blog, and following the
 * blogger from the more sheet. The tests seed the backend, open the details from a row in the blog
 * tab and act on the screen. They then query the backend through post or heldBlog to confirm that
 * each change reached it, not only the view.
 */
package com.evvitor.niuniu.weibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitor.niuniu.FeedTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.ui.activity.MainActivity;
import com.evvitor.niuniu.weibo.fragment.WeiboSonFragment;
import com.google.gson.JsonObject;

import io.rong.imkit.RongExtensionManager;

import java.util.Collections;

import okhttp3.FormBody;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WeiBoDetailsActivityTest extends FeedTestCase {

    /** The blog's newest comment as the backend holds it. */
    private JsonObject newestComment(String bid) throws Exception {
        // Takes the first entry of page 1 as the newest, so this relies on the backend listing
        // replies newest first.
        return post("circle/circle-service/blog/getbidreply", new FormBody.Builder().add("uid", me).add("bid", bid).add("page", "1")
                .build()).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** Logs in and opens the blog's details from the blog tab. */
    private static WeiBoDetailsActivity open(MainActivity main, String text) {
        click(main, R.id.txt_blog);
        return openRow(main, text, WeiBoDetailsActivity.class);
    }

    private static void type(WeiBoDetailsActivity details, String text) {
        ((EditText) details.findViewById(R.id.edit_con)).setText(text);
    }

    @Test
    public void showsCommentsRefusesAnEmptyOneSendsCommentAndReplyAndTheEmojiButtonShowsTheBoard() throws Exception {
        // The IM kit's own module brings the emoji tab; a module with one face stands for it here.
        RongExtensionManager.getInstance().registerExtensionModule(() -> Collections.singletonList(context -> {
            TextView face = new TextView(context);
            face.setText("😀");
            return face;
        }));
        users(false);
        String bid = blog(friend, "his blog");
        // The tab is shown with the blog before the comment is added, so the details screen gets
        // the comment only from its own load.
        MainActivity main = openTab(R.id.txt_blog, WeiboSonFragment.class, "his blog");
        String first = blogComment(friend, bid, "first!");
        WeiBoDetailsActivity details = openRow(main, "his blog", WeiBoDetailsActivity.class);
        View screen = details.getWindow().getDecorView();
        waitFor("the comments from the server", () -> findText(screen, "first!") != null);
        // The face is not shown until the emoji button is tapped.
        assertFalse(visibleTexts(details).contains("😀"));
        click(details, R.id.iv_emoji);
        assertTrue(visibleTexts(details).contains("😀"));

        // Whitespace counts as empty, so two spaces are refused with a toast.
        type(details, "  ");
        click(details, R.id.text_con_send);
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());

        type(details, "my comment");
        click(details, R.id.text_con_send);
        // The count text reads (2) once the new comment joins the first one, so waiting for it
        // waits for the send to finish.
        waitFor("the comment", () -> findText(screen, "(2)") != null);
        assertEquals("my comment", newestComment(bid).get("txt").getAsString());

        // Robolectric has no soft keyboard, and the screen drops the reply target at a layout
        // without one: 回复 is picked, typed and sent in one go, as with the keyboard up.
        type(details, "my reply");
        rowOf(findText(screen, "first!")).performClick();
        pickAction(0);
        click(details, R.id.text_con_send);
        waitFor("the reply", () -> "my reply".equals(newestComment(bid).get("txt").getAsString()));
        // A reply's bcid holds the id of the comment it answers.
        assertEquals(first, newestComment(bid).get("bcid").getAsString());
    }

    @Test
    public void ownCommentAndOwnBlogAreDeletedFromTheServerAndTheTab() throws Exception {
        users(false);
        String bid = blog(me, "my blog");
        MainActivity main = openTab(R.id.txt_blog, WeiboSonFragment.class, "my blog");
        // The comment is added after the tab has loaded, so only the details screen's own load
        // brings it.
        blogComment(me, bid, "typo");
        WeiBoDetailsActivity details = openRow(main, "my blog", WeiBoDetailsActivity.class);
        View screen = details.getWindow().getDecorView();
        waitFor("the comments from the server", () -> findText(screen, "typo") != null);

        rowOf(findText(screen, "typo")).performClick();
        // Tapping an own comment asks for confirmation before deleting it.
        confirmDialog();
        waitFor("the comment gone", () -> findText(screen, "typo") == null);
        // The backend's reply list for the blog must be empty after the deletion.
        assertEquals(0, post("circle/circle-service/blog/getbidreply", new FormBody.Builder().add("uid", me).add("bid", bid)
                .build()).getAsJsonArray("data").size());

        click(details, R.id.img_more);
        // The more button on an own blog leads to a delete confirmation, and confirming closes the
        // details screen.
        confirmDialog();
        waitFor("the details closed", details::isFinishing);
        // findbyid reports state 0 for the deleted blog.
        assertEquals("0", post("circle/circle-service/blog/findbyid", new FormBody.Builder().add("uid", me).add("bid", bid)
                .build()).get("state").getAsString());
        // The blog tab in main no longer shows the blog once the details screen closes.
        assertEquals(null, findText(main.getWindow().getDecorView(), "my blog"));
    }

    @Test
    public void theMoreSheetFollowsTheBlogger() throws Exception {
        users(false);
        String bid = blog(friend, "his blog");
        WeiBoDetailsActivity details = open(login(), "his blog");
        click(details, R.id.img_more);
        // On another user's blog, the first action of the more sheet follows its author.
        pickAction(0);
        waitFor("the toast", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // mespot being true in the blog as held for me shows that the follow reached the backend.
        assertTrue(heldBlog(me, bid).get("mespot").getAsBoolean());
    }
}
