package com.evvitor.niuniu.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import okhttp3.FormBody;

import org.junit.Test;

public class DynamicDetailsActivityTest extends AppTestCase {

    private String me, friend;

    private String moment(String uid, String txt) throws Exception {
        return post("circle/circle-service/circle/savecircle", new FormBody.Builder().add("uid", uid).add("txt", txt).build())
                .getAsJsonObject("data").get("cid").getAsString();
    }

    private String comment(String uid, String cid, String txt) throws Exception {
        return post("circle/circle-service/circle/savecirclecomment", new FormBody.Builder().add("uid", uid).add("cid", cid)
                .add("txt", txt).build()).getAsJsonObject("data").get("cmid").getAsString();
    }

    private JsonObject held(String cid) throws Exception {
        return post("circle/circle-service/circle/getreply", new FormBody.Builder().add("uid", me).add("cid", cid).build())
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private void users() throws Exception {
        me = register("13800000001", "secret1");
        friend = register("13800000002", "secret1");
        befriend(me, friend);
    }

    /** Waits for the moment in the feed and taps its row. */
    private static DynamicDetailsActivity tapRow(MainActivity main, String text) {
        waitFor(text + " in the feed", () -> textView(main.getWindow().getDecorView(), text) != null);
        rowOf(textView(main.getWindow().getDecorView(), text)).performClick();
        return launch(DynamicDetailsActivity.class, waitForStarted(DynamicDetailsActivity.class));
    }

    private static void send(DynamicDetailsActivity details, String text) {
        ((EditText) details.findViewById(R.id.edit_con)).setText(text);
        click(details, R.id.text_con_send);
    }

    @Test
    public void showsRepliesAndTakesLikeCommentAndReply() throws Exception {
        users();
        String cid = moment(friend, "his moment");
        String first = comment(friend, cid, "first!");
        DynamicDetailsActivity details = tapRow(loginToMain("13800000001", "secret1"), "his moment");
        View screen = details.getWindow().getDecorView();
        waitFor("the replies", () -> textView(screen, "first!") != null);

        details.findViewById(R.id.tv_dynamic_zan).performClick();
        waitFor("the like", () -> "1".equals(((TextView) details.findViewById(R.id.tv_dynamic_zan)).getText().toString()));
        assertTrue(held(cid).get("me_give").getAsBoolean());

        send(details, "my comment");
        waitFor("the comment", () -> "2".equals(((TextView) details.findViewById(R.id.tv_dynamic_comment)).getText().toString()));
        assertEquals("my comment", held(cid).getAsJsonArray("Reply").get(0).getAsJsonObject().get("comment_text").getAsString());

        // Robolectric has no soft keyboard, and the screen drops the reply target at a layout
        // without one: 回复 is picked, typed and sent in one go, as with the keyboard up.
        ((EditText) details.findViewById(R.id.edit_con)).setText("my reply");
        rowOf(textView(screen, "first!")).performClick();
        pickAction(0);
        assertEquals("回复：用户0002", ((EditText) details.findViewById(R.id.edit_con)).getHint().toString());
        click(details, R.id.text_con_send);
        waitFor("the reply", () -> "3".equals(((TextView) details.findViewById(R.id.tv_dynamic_comment)).getText().toString()));
        JsonObject reply = held(cid).getAsJsonArray("Reply").get(0).getAsJsonObject();
        assertEquals("my reply", reply.get("comment_text").getAsString());
        assertEquals(first, reply.get("ccmid").getAsString());
    }

    @Test
    public void deletedOwnCommentAndPostLeaveTheScreenTheServerAndTheFeed() throws Exception {
        users();
        String cid = moment(me, "my moment");
        comment(me, cid, "typo");
        MainActivity main = loginToMain("13800000001", "secret1");
        DynamicDetailsActivity details = tapRow(main, "my moment");
        View screen = details.getWindow().getDecorView();
        waitFor("the replies", () -> textView(screen, "typo") != null);

        rowOf(textView(screen, "typo")).performClick();
        confirmDialog();
        waitFor("the comment gone", () -> textView(screen, "typo") == null);
        assertEquals(0, held(cid).getAsJsonArray("Reply").size());

        click(details, R.id.img_more);
        confirmDialog();
        waitFor("the details closed", details::isFinishing);
        assertEquals("0", post("circle/circle-service/circle/getreply",
                new FormBody.Builder().add("uid", me).add("cid", cid).build()).get("state").getAsString());
        assertEquals(null, textView(main.getWindow().getDecorView(), "my moment"));
    }
}
