package com.evvitor.niuniu.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.contact.activity.ContactsActivity;
import com.evvitor.niuniu.im.contactcard.ContactMessage;
import com.evvitor.niuniu.ui.activity.MainActivity;

import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.message.TextMessage;

import org.junit.Test;

public class ContactListActivityTest extends ChatTestCase {

    @Test
    public void aPickedFriendsCardIsSentShownWithItsSummaryAndOpensTheFriend() throws Exception {
        InMemoryIMServer.send(b, ConversationType.PRIVATE, me, TextMessage.obtain("hello"), null);
        MainActivity main = loginToMain("13800000001", "pw1234");
        ConversationActivity chat = openChat(main, "用户0002");
        click(chat, R.id.btn_plugin_card);
        ContactListActivity picker = launch(ContactListActivity.class, waitForStarted(ContactListActivity.class));
        clickText(picker.findViewById(R.id.rc_list), "用户0003");
        // The picker finishes itself as soon as a friend is picked.
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver activity results on its own, so the picker's result code
        // and data are passed to the chat here.
        shadowOf(chat).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals(c, ((ContactMessage) lastMessage(b, ConversationType.PRIVATE, me)).getId());
        // The list shows a card as "[个人名片]" followed by the friend's name.
        waitFor("the card's summary in the list", () -> visibleTexts(main).contains("[个人名片]用户0003"));
        clickText(chat.findViewById(R.id.conversation_container), "用户0003");
        // Tapping the card's name starts ContactsActivity with the card's user id as friendID.
        assertEquals(c, waitForStarted(ContactsActivity.class).getStringExtra("friendID"));
    }
}
