/*
 * Checks the settings screen of a private chat. The setup puts a message from b on the in-memory
 * IM server so the conversation exists, then opens the chat's settings from its top-right icon.
 * The captured start intent is reused to launch the screen, twice in the pin test, so the second
 * launch shows what the screen reads back after the first one's changes.
 */
package com.evvitor.niuniu.im.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Switch;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.contact.activity.ContactsActivity;
import com.evvitor.niuniu.im.activity.ChatTestCase;

import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PrivateChatDetailActivityTest extends ChatTestCase {

    private Intent settings;

    @Before
    public void settingsOfTheChatWithB() throws Exception {
        InMemoryIMServer.send(b, ConversationType.PRIVATE, me, TextMessage.obtain("hello"), null);
        click(openChat(loginToMain("13800000001", "pw1234"), "用户0002"), R.id.img_add_right);
        // Only the intent is kept here; each test builds its own screen from it.
        settings = waitForStarted(PrivateChatDetailActivity.class);
    }

    private static boolean on(PrivateChatDetailActivity detail, int id) {
        return ((Switch) detail.findViewById(id)).isChecked();
    }

    @Test
    public void pinMuteAndClearHistoryAreKeptOnReopening() {
        PrivateChatDetailActivity detail = launch(PrivateChatDetailActivity.class, settings);
        assertEquals("用户0002", text(detail, R.id.tv_private));
        click(detail, R.id.sw_private_top);
        click(detail, R.id.sw_private_notfaction);
        click(detail, R.id.tv_private_clean);
        // Cancelling the confirm dialog leaves the one message sent in the setup, so the server
        // count is still 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertEquals(1, InMemoryIMServer.getMessages(me, ConversationType.PRIVATE, b).size());
        click(detail, R.id.tv_private_clean);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_open).performClick();
        // The test polls the server until the conversation's messages are gone.
        waitFor("the history cleared", () -> InMemoryIMServer.getMessages(me, ConversationType.PRIVATE, b).isEmpty());

        // A fresh screen from the same intent must show both switches on, and the server must hold
        // the pin and do-not-disturb state. This shows the settings live outside the first
        // screen's views.
        PrivateChatDetailActivity again = launch(PrivateChatDetailActivity.class, settings);
        assertTrue(on(again, R.id.sw_private_top) && on(again, R.id.sw_private_notfaction));
        assertTrue(InMemoryIMServer.getConversation(me, ConversationType.PRIVATE, b).isTop());
        assertEquals(ConversationNotificationStatus.DO_NOT_DISTURB, InMemoryIMServer.getNotificationStatus(me, ConversationType.PRIVATE, b));
    }

    @Test
    public void portraitOpensTheFriend() {
        click(launch(PrivateChatDetailActivity.class, settings), R.id.iv_private_icon);
        // The portrait hands b's id to the contacts screen under the "friendID" extra.
        assertEquals(b, waitForStarted(ContactsActivity.class).getStringExtra("friendID"));
    }
}
