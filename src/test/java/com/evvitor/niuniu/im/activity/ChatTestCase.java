package com.evvitor.niuniu.im.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.im.activity.group.GroupChatDetailActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;

import com.google.gson.JsonObject;

import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.message.TextMessage;

import okhttp3.FormBody;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Three users, me (13800000001) and my friends b and c, and a group chat of the three; the app runs as me. */
public abstract class ChatTestCase extends AppTestCase {

    protected String me, b, c, group;
    protected ConversationActivity chat;

    @Before
    public void threeFriends() throws Exception {
        me = register("13800000001", "pw1234");
        b = register("13800000002", "pw1234");
        c = register("13800000003", "pw1234");
        befriend(me, b);
        befriend(me, c);
    }

    /** The creator makes the group of the three on the backend and b says "hi" in it; returns its name. */
    protected String groupBy(String creator) throws Exception {
        group = post("group/group-service/red/Rong/igroup", new FormBody.Builder().add("user_id", creator)
                .add("friend_user_id", me).add("friend_user_id", b).add("friend_user_id", c).build())
                .getAsJsonObject("data").get("group").getAsString();
        InMemoryIMServer.send(b, ConversationType.GROUP, group, TextMessage.obtain("hi"), null);
        return groupOnServer(creator).get("groupname").getAsString();
    }

    /** The owner's device publishes a group notice on the backend. */
    protected void noticeOnServer(String owner, String note) throws Exception {
        post("group/group-service/red/Rong/upnamegrouper", new FormBody.Builder().add("user_id", owner).add("group_id", group).add("note", note).build());
    }

    /** The group as the backend holds it, seen by that member. */
    protected JsonObject groupOnServer(String member) throws Exception {
        return post("group/group-service/red/Rong/igetgroupe_id", new FormBody.Builder()
                .add("user_id", member).add("group_id", group).build()).getAsJsonObject("data");
    }

    /** Taps the conversation of that name in the main screen's list and opens the chat it starts. */
    public static ConversationActivity openChat(MainActivity main, String name) {
        clickText(main.findViewById(R.id.conversation_list_container), name);
        return launch(ConversationActivity.class, waitForStarted(ConversationActivity.class));
    }

    /** Logs in, opens the group's conversation from the list and its settings from the title bar. */
    protected ActivityController<GroupChatDetailActivity> settings(String name) {
        chat = openChat(loginToMain("13800000001", "pw1234"), name);
        click(chat, R.id.img_add_right);
        ActivityController<GroupChatDetailActivity> settings = Robolectric.buildActivity(GroupChatDetailActivity.class,
                waitForStarted(GroupChatDetailActivity.class)).setup();
        waitFor("the members", () -> visibleTexts(settings.get()).contains("用户0003"));
        return settings;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps one of the grid's tiles (members, then add, then the owner's delete). */
    protected static void tapTile(GroupChatDetailActivity settings, int position) {
        RecyclerView grid = settings.findViewById(R.id.rv_group);
        grid.getChildAt(position).findViewById(R.id.iv_friends_icon).performClick();
    }
}
