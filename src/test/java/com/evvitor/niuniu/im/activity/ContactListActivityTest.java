package com.evvitor.niuniu.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.contact.activity.ContactsActivity;
import com.evvitor.niuniu.im.contactcard.ContactMessage;
import com.evvitor.niuniu.ui.activity.MainActivity;

import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.message.TextMessage;

import org.junit.Test;

public class ContactListActivityTest extends AppTestCase {

    @Test
    public void aPickedFriendsCardIsSentShownWithItsSummaryAndOpensTheFriend() throws Exception {
        String me = register("13800000001", "pw1234");
        String friend = register("13800000002", "pw1234");
        String other = register("13800000003", "pw1234");
        befriend(me, friend);
        befriend(me, other);
        InMemoryIMServer.send(friend, ConversationType.PRIVATE, me, TextMessage.obtain("hello"), null);
        MainActivity main = loginToMain("13800000001", "pw1234");
        View list = main.findViewById(R.id.conversation_list_container);
        clickText(list, "用户0002");
        ConversationActivity chat = launch(ConversationActivity.class, waitForStarted(ConversationActivity.class));
        click(chat, R.id.btn_plugin_card);
        ContactListActivity picker = launch(ContactListActivity.class, waitForStarted(ContactListActivity.class));
        clickText(picker.findViewById(R.id.rc_list), "用户0003");
        assertTrue(picker.isFinishing());
        shadowOf(chat).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals(other, ((ContactMessage) lastMessage(friend, ConversationType.PRIVATE, me)).getId());
        clickText(list, "[个人名片]用户0003");
        clickText(chat.findViewById(R.id.conversation_container), "用户0003");
        assertEquals(other, waitForStarted(ContactsActivity.class).getStringExtra("friendID"));
    }
}
