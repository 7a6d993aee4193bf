package com.evvitor.niuniu;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evvitor.niuniu.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import okhttp3.FormBody;

/**
 * Base of the moments and blog tests: the user (用户0001) and a second user (用户0002), and the
 * posts and comments they make on the backend as their own devices would.
 */
public abstract class FeedTestCase extends AppTestCase {

    protected String me, friend;

    /** Registers both users; friends when asked. */
    protected void users(boolean friends) throws Exception {
        me = register("13800000001", "secret1");
        friend = register("13800000002", "secret1");
        if (friends) {
            befriend(me, friend);
        }
    }

    protected static MainActivity login() {
        return loginToMain("13800000001", "secret1");
    }

    /** A moment; returns its id. */
    protected String moment(String uid, String txt) throws Exception {
        return post("circle/circle-service/circle/savecircle", new FormBody.Builder().add("uid", uid).add("txt", txt).build())
                .getAsJsonObject("data").get("cid").getAsString();
    }

    /** A comment on the moment cid; returns its id. */
    protected String momentComment(String uid, String cid, String txt) throws Exception {
        return post("circle/circle-service/circle/savecirclecomment", new FormBody.Builder().add("uid", uid).add("cid", cid)
                .add("txt", txt).build()).getAsJsonObject("data").get("cmid").getAsString();
    }

    /** A blog; returns its id. */
    protected String blog(String uid, String txt) throws Exception {
        return post("circle/circle-service/blog/saveblog", new FormBody.Builder().add("uid", uid).add("txt", txt).build())
                .get("data").getAsString();
    }

    /** A comment on the blog bid; returns its id. */
    protected String blogComment(String uid, String bid, String txt) throws Exception {
        return post("circle/circle-service/blog/savereply1", new FormBody.Builder().add("uid", uid).add("bid", bid)
                .add("txt", txt).build()).get("data").getAsString();
    }

    /** The moment as the backend holds it for this viewer. */
    protected JsonObject heldMoment(String viewer, String cid) throws Exception {
        return post("circle/circle-service/circle/getreply", new FormBody.Builder().add("uid", viewer).add("cid", cid).build())
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** The blog as the backend holds it for this viewer. */
    protected JsonObject heldBlog(String viewer, String bid) throws Exception {
        return post("circle/circle-service/blog/findbyid", new FormBody.Builder().add("uid", viewer).add("bid", bid).build())
                .getAsJsonObject("data");
    }

    /** Opens the tab by its label and waits for a row showing this text. */
    protected static MainActivity openTab(int label, Class<? extends Fragment> cls, String shown) {
        MainActivity main = login();
        click(main, label);
        waitFor(shown, () -> findText(tab(main, cls), shown) != null);
        return main;
    }

    /** A view of the row that shows this text. */
    protected static View rowView(View list, String text, int id) {
        return rowOf(findText(list, text)).findViewById(id);
    }

    /** Waits for a row showing this text on the screen, taps it and opens the screen it starts. */
    protected static <T extends Activity> T openRow(Activity on, String text, Class<T> screen) {
        waitFor(text, () -> findText(on.getWindow().getDecorView(), text) != null);
        rowOf(findText(on.getWindow().getDecorView(), text)).performClick();
        return launch(screen, waitForStarted(screen));
    }
}
