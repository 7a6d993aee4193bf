/*
 * Checks ConversationActivity for a private chat with b and for a group b created. It covers
 * titles, shown messages, sending through the input bar, live incoming messages, which plugin
 * buttons start which screens, and which settings screen the title button opens. Every test logs
 * in as me and opens a chat by tapping its row in the main list.
 */
package com.evvitor.niuniu.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.im.activity.group.GroupChatDetailActivity;
import com.evvitor.niuniu.im.activity.group.PrivateChatDetailActivity;
import com.evvitor.niuniu.im.activity.redpacket.RedPacketPublishActivity;
import com.evvitor.niuniu.im.activity.redpacket.TransferAccountsActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;

import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;

public class ConversationActivityTest extends ChatTestCase {

    private String groupName;

    /**
     * Runs after the inherited setup has made the three friends. It gives each test a group
     * created by b and a private hello from b.
     */
    @Before
    public void aGroupByBAndAHelloFromB() throws Exception {
        groupName = groupBy(b);
        InMemoryIMServer.send(b, ConversationType.PRIVATE, me, TextMessage.obtain("hello"), null);
    }

    private static void send(ConversationActivity chat, String text) {
        // The input bar is the second child of the container's first child. Its first child is the
        // text box and its second the send button.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) chat.findViewById(R.id.conversation_container)).getChildAt(0)).getChildAt(1);
        ((EditText) bar.getChildAt(0)).setText(text);
        bar.getChildAt(1).performClick();
    }

    /**
     * Reads the newest message that user holds for that conversation; it expects it to be a
     * TextMessage.
     */
    private static String lastText(String userId, ConversationType type, String target) {
        return ((TextMessage) lastMessage(userId, type, target)).getContent();
    }

    @Test
    public void privateChatShowsTheMessagesSendsTextAndShowsTheReplyLive() throws Exception {
        ConversationActivity chat = openChat(loginToMain("13800000001", "pw1234"), "用户0002");
        assertEquals("用户0002", text(chat, R.id.text_title));
        assertTrue(visibleTexts(chat).contains("hello"));
        send(chat, "hi there");
        // Checked without waiting, so the message is in b's store once the send click returns.
        assertEquals("hi there", lastText(b, ConversationType.PRIVATE, me));
        // A message arriving while the chat is open must show without reopening it.
        InMemoryIMServer.send(b, ConversationType.PRIVATE, me, TextMessage.obtain("how are you"), null);
        waitFor("the reply", () -> visibleTexts(chat).contains("how are you"));
    }

    @Test
    public void groupSomeoneElseCreatedShowsItsNameAndTakesMessages() throws Exception {
        ConversationActivity chat = openChat(loginToMain("13800000001", "pw1234"), groupName);
        // The group title joins member names with "、", starting with the creator b, then me, then
        // c.
        assertEquals("用户0002、用户0001、用户0003", text(chat, R.id.text_title));
        assertTrue(visibleTexts(chat).contains("hi"));
        send(chat, "hi all");
        // Each other member receives the group message.
        assertEquals("hi all", lastText(b, ConversationType.GROUP, group));
        assertEquals("hi all", lastText(c, ConversationType.GROUP, group));
    }

    @Test
    public void pluginsStartTheirScreensAndTransferIsHiddenInAGroup() throws Exception {
        MainActivity main = loginToMain("13800000001", "pw1234");
        ConversationActivity chat = openChat(main, "用户0002");
        click(chat, R.id.btn_plugin_red_packet);
        // The red packet and transfer screens get the chat partner's id as TargetId.
        assertEquals(b, waitForStarted(RedPacketPublishActivity.class).getStringExtra("TargetId"));
        click(chat, R.id.btn_plugin_transfer);
        assertEquals(b, waitForStarted(TransferAccountsActivity.class).getStringExtra("TargetId"));
        click(chat, R.id.btn_plugin_card);
        waitForStarted(ContactListActivity.class);
        // The same transfer button is GONE in a group chat.
        assertEquals(View.GONE, openChat(main, groupName).findViewById(R.id.btn_plugin_transfer).getVisibility());
    }

    @Test
    public void titleButtonOpensThePrivateOrTheGroupSettings() throws Exception {
        MainActivity main = loginToMain("13800000001", "pw1234");
        click(openChat(main, "用户0002"), R.id.img_add_right);
        // In a private chat the title button opens PrivateChatDetailActivity for the partner.
        assertEquals(b, waitForStarted(PrivateChatDetailActivity.class).getStringExtra("TargetId"));
        click(openChat(main, groupName), R.id.img_add_right);
        Intent settings = waitForStarted(GroupChatDetailActivity.class);
        assertEquals(group, settings.getStringExtra("TargetId"));
        // In a group it opens GroupChatDetailActivity, which gets both the group id and the GROUP
        // conversation type.
        assertEquals(ConversationType.GROUP, settings.getSerializableExtra("conversationType"));
    }
}
