package com.evvitor.niuniu.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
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
import io.rong.imlib.model.Message;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.TextMessage;

import java.util.List;

import okhttp3.FormBody;

import org.junit.Test;

public class ConversationActivityTest extends AppTestCase {

    private String me, friend;

    /** Logs in as 13800000001, gets "hello" from the sender and opens that conversation from the list by its name. */
    private ConversationActivity chatOpenedFromTheList(String sender, ConversationType type, String target, String name) throws Exception {
        MainActivity main = loginToMain("13800000001", "pw1234");
        InMemoryIMServer.send(sender, type, target, TextMessage.obtain("hello"), null);
        ListView list = (ListView) ((ViewGroup) main.findViewById(R.id.conversation_list_container)).getChildAt(0);
        waitFor("the conversation named " + name, () -> list.getChildCount() == 1
                && name.equals(((TextView) ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(0)).getText().toString()));
        list.performItemClick(list.getChildAt(0), 0, 0);
        return launch(ConversationActivity.class, waitForStarted(ConversationActivity.class));
    }

    private void twoUsers() throws Exception {
        me = register("13800000001", "pw1234");
        friend = register("13800000002", "pw1234");
        befriend(me, friend);
    }

    private static String lastText(String userId, ConversationType type, String target) {
        List<Message> messages = InMemoryIMServer.getMessages(userId, type, target);
        return ((TextMessage) messages.get(messages.size() - 1).getContent()).getContent();
    }

    private static void type(ConversationActivity chat, String text) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) chat.findViewById(R.id.conversation_container)).getChildAt(0)).getChildAt(1);
        ((EditText) bar.getChildAt(0)).setText(text);
        bar.getChildAt(1).performClick();
    }

    @Test
    public void privateChatShowsTheMessagesSendsTextAndShowsTheReplyLive() throws Exception {
        twoUsers();
        ConversationActivity chat = chatOpenedFromTheList(friend, ConversationType.PRIVATE, me, "用户0002");
        assertEquals("用户0002", ((TextView) chat.findViewById(R.id.text_title)).getText().toString());
        assertTrue(visibleTexts(chat).contains("hello"));
        type(chat, "hi there");
        assertEquals("hi there", lastText(friend, ConversationType.PRIVATE, me));
        InMemoryIMServer.send(friend, ConversationType.PRIVATE, me, TextMessage.obtain("how are you"), null);
        waitFor("the reply", () -> visibleTexts(chat).contains("how are you"));
    }

    @Test
    public void groupSomeoneElseCreatedShowsItsNameAndTakesMessages() throws Exception {
        twoUsers();
        String third = register("13800000003", "pw1234");
        String group = post("group/group-service/red/Rong/igroup", new FormBody.Builder().add("user_id", friend)
                .add("friend_user_id", me).add("friend_user_id", third).build()).getAsJsonObject("data").get("group").getAsString();
        String name = "用户0002、用户0001、用户0003";
        ConversationActivity chat = chatOpenedFromTheList(friend, ConversationType.GROUP, group, name);
        assertEquals(name, ((TextView) chat.findViewById(R.id.text_title)).getText().toString());
        assertTrue(visibleTexts(chat).contains("hello"));
        type(chat, "hi all");
        assertEquals("hi all", lastText(friend, ConversationType.GROUP, group));
        assertEquals("hi all", lastText(third, ConversationType.GROUP, group));
    }
}
