/*
 * Tests the moment details screen against a test server. A moment is shown in the feed first, and
 * comments are then added on the server, so the details screen can only learn of them by fetching.
 * One test likes, comments on and replies to a friend's comment, checking the counts and the
 * stored replies; the other deletes the user's own comment and then the moment. heldMoment reads
 * back what the server holds, and its Reply array puts the newest entry at index 0.
 */
package com.evvitor.niuniu.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitor.niuniu.FeedTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.dynamic.fragment.DynamicFragment;
import com.evvitor.niuniu.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import okhttp3.FormBody;

import org.junit.Test;

public class DynamicDetailsActivityTest extends FeedTestCase {

    /**
     * Types the text and presses send; whether it goes out as a comment or a reply depends on the
     * target the screen has picked.
     */
    private static void send(DynamicDetailsActivity details, String text) {
        ((EditText) details.findViewById(R.id.edit_con)).setText(text);
        click(details, R.id.text_con_send);
    }

    /** The moments tab showing the post: a comment made after this reaches the details only from the server. */
    private static MainActivity shownInFeed(String post) {
        return openTab(R.id.txt_dynamic, DynamicFragment.class, post);
    }

    @Test
    public void showsRepliesAndTakesLikeCommentAndReply() throws Exception {
        users(true);
        String cid = moment(friend, "his moment");
        MainActivity main = shownInFeed("his moment");
        String first = momentComment(friend, cid, "first!");
        DynamicDetailsActivity details = openRow(main, "his moment", DynamicDetailsActivity.class);
        View screen = details.getWindow().getDecorView();
        // Replies arrive from an asynchronous fetch, so the test waits for the text rather than
        // checking straight after opening.
        waitFor("the replies from the server", () -> findText(screen, "first!") != null);

        details.findViewById(R.id.tv_dynamic_zan).performClick();
        waitFor("the like", () -> "1".equals(((TextView) details.findViewById(R.id.tv_dynamic_zan)).getText().toString()));
        // The like must reach the server as well as the counter.
        assertTrue(heldMoment(me, cid).get("me_give").getAsBoolean());

        send(details, "my comment");
        // The comment count goes from 1 ("first!") to 2.
        waitFor("the comment", () -> "2".equals(((TextView) details.findViewById(R.id.tv_dynamic_comment)).getText().toString()));
        assertEquals("my comment", heldMoment(me, cid).getAsJsonArray("Reply").get(0).getAsJsonObject().get("comment_text").getAsString());

        // Robolectric has no soft keyboard, and the screen drops the reply target at a layout
        // without one: 回复 is picked, typed and sent in one go, as with the keyboard up.
        ((EditText) details.findViewById(R.id.edit_con)).setText("my reply");
        rowOf(findText(screen, "first!")).performClick();
        // Action 0 of the row menu is 回复 (reply), which sets the input's hint to name the reply
        // target.
        pickAction(0);
        assertEquals("回复：用户0002", ((EditText) details.findViewById(R.id.edit_con)).getHint().toString());
        click(details, R.id.text_con_send);
        // A reply counts as a comment too, so the count reaches 3.
        waitFor("the reply", () -> "3".equals(((TextView) details.findViewById(R.id.tv_dynamic_comment)).getText().toString()));
        JsonObject reply = heldMoment(me, cid).getAsJsonArray("Reply").get(0).getAsJsonObject();
        assertEquals("my reply", reply.get("comment_text").getAsString());
        // ccmid links the reply to the comment it answers.
        assertEquals(first, reply.get("ccmid").getAsString());
    }

    @Test
    public void deletedOwnCommentAndPostLeaveTheScreenTheServerAndTheFeed() throws Exception {
        users(true);
        String cid = moment(me, "my moment");
        MainActivity main = shownInFeed("my moment");
        momentComment(me, cid, "typo");
        DynamicDetailsActivity details = openRow(main, "my moment", DynamicDetailsActivity.class);
        View screen = details.getWindow().getDecorView();
        waitFor("the replies from the server", () -> findText(screen, "typo") != null);

        rowOf(findText(screen, "typo")).performClick();
        // Tapping one's own comment asks whether to delete it, and confirming removes it.
        confirmDialog();
        waitFor("the comment gone", () -> findText(screen, "typo") == null);
        assertEquals(0, heldMoment(me, cid).getAsJsonArray("Reply").size());

        click(details, R.id.img_more);
        // On one's own moment, img_more leads to a delete confirmation, and confirming closes the
        // details.
        confirmDialog();
        waitFor("the details closed", details::isFinishing);
        // After deletion, getreply for the moment answers with state 0.
        assertEquals("0", post("circle/circle-service/circle/getreply",
                new FormBody.Builder().add("uid", me).add("cid", cid).build()).get("state").getAsString());
        // The feed underneath drops the moment without a manual refresh.
        assertEquals(null, findText(main.getWindow().getDecorView(), "my moment"));
    }
}
