package com.evvitor.niuniu.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.im.activity.group.GroupChatDetailActivity;
import com.evvitor.niuniu.im.activity.group.PrivateChatDetailActivity;
import com.evvitor.niuniu.im.activity.redpacket.RedPacketPublishActivity;
import com.evvitor.niuniu.im.activity.redpacket.TransferAccountsActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;

import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.message.TextMessage;

import okhttp3.FormBody;

import org.junit.Before;
import org.junit.Test;

public class ConversationActivityTest extends AppTestCase {

    private static final String GROUP_NAME = "用户0002、用户0001、用户0003";
    private String me, friend, third, group;

    @Before
    public void friendsAndAGroupTheFriendCreated() throws Exception {
        me = register("13800000001", "pw1234");
        friend = register("13800000002", "pw1234");
        third = register("13800000003", "pw1234");
        befriend(me, friend);
        group = post("group/group-service/red/Rong/igroup", new FormBody.Builder().add("user_id", friend)
                .add("friend_user_id", me).add("friend_user_id", third).build()).getAsJsonObject("data").get("group").getAsString();
        InMemoryIMServer.send(friend, ConversationType.PRIVATE, me, TextMessage.obtain("hello"), null);
        InMemoryIMServer.send(friend, ConversationType.GROUP, group, TextMessage.obtain("hello all"), null);
    }

    /** Taps the conversation of that name in the list of the main screen and opens the chat it starts. */
    private static ConversationActivity open(MainActivity main, String name) {
        clickText(main.findViewById(R.id.conversation_list_container), name);
        return launch(ConversationActivity.class, waitForStarted(ConversationActivity.class));
    }

    private static String title(ConversationActivity chat) {
        return ((TextView) chat.findViewById(R.id.text_title)).getText().toString();
    }

    private static void send(ConversationActivity chat, String text) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) chat.findViewById(R.id.conversation_container)).getChildAt(0)).getChildAt(1);
        ((EditText) bar.getChildAt(0)).setText(text);
        bar.getChildAt(1).performClick();
    }

    private static String lastText(String userId, ConversationType type, String target) {
        return ((TextMessage) lastMessage(userId, type, target)).getContent();
    }

    @Test
    public void privateChatShowsTheMessagesSendsTextAndShowsTheReplyLive() throws Exception {
        ConversationActivity chat = open(loginToMain("13800000001", "pw1234"), "用户0002");
        assertEquals("用户0002", title(chat));
        assertTrue(visibleTexts(chat).contains("hello"));
        send(chat, "hi there");
        assertEquals("hi there", lastText(friend, ConversationType.PRIVATE, me));
        InMemoryIMServer.send(friend, ConversationType.PRIVATE, me, TextMessage.obtain("how are you"), null);
        waitFor("the reply", () -> visibleTexts(chat).contains("how are you"));
    }

    @Test
    public void groupSomeoneElseCreatedShowsItsNameAndTakesMessages() throws Exception {
        ConversationActivity chat = open(loginToMain("13800000001", "pw1234"), GROUP_NAME);
        assertEquals(GROUP_NAME, title(chat));
        assertTrue(visibleTexts(chat).contains("hello all"));
        send(chat, "hi all");
        assertEquals("hi all", lastText(friend, ConversationType.GROUP, group));
        assertEquals("hi all", lastText(third, ConversationType.GROUP, group));
    }

    @Test
    public void pluginsStartTheirScreensAndTransferIsHiddenInAGroup() throws Exception {
        MainActivity main = loginToMain("13800000001", "pw1234");
        ConversationActivity chat = open(main, "用户0002");
        click(chat, R.id.btn_plugin_red_packet);
        assertEquals(friend, waitForStarted(RedPacketPublishActivity.class).getStringExtra("TargetId"));
        click(chat, R.id.btn_plugin_transfer);
        assertEquals(friend, waitForStarted(TransferAccountsActivity.class).getStringExtra("TargetId"));
        click(chat, R.id.btn_plugin_card);
        waitForStarted(ContactListActivity.class);
        assertEquals(View.GONE, open(main, GROUP_NAME).findViewById(R.id.btn_plugin_transfer).getVisibility());
    }

    @Test
    public void titleButtonOpensThePrivateOrTheGroupSettings() throws Exception {
        MainActivity main = loginToMain("13800000001", "pw1234");
        click(open(main, "用户0002"), R.id.img_add_right);
        assertEquals(friend, waitForStarted(PrivateChatDetailActivity.class).getStringExtra("TargetId"));
        click(open(main, GROUP_NAME), R.id.img_add_right);
        Intent settings = waitForStarted(GroupChatDetailActivity.class);
        assertEquals(group, settings.getStringExtra("TargetId"));
        assertEquals(ConversationType.GROUP, settings.getSerializableExtra("conversationType"));
    }
}
