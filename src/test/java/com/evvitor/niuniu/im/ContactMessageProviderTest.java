/*
 * Checks how contact notification messages render inside a private chat. A friend request shows
 * nothing, while an accept shows one fixed line, worded differently for the requester and the
 * accepter. Messages are put straight into InMemoryIMServer; then each user logs in in turn and
 * opens the conversation whose list row reads the expected line.
 */
package com.evvitor.niuniu.im;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.im.activity.ChatTestCase;
import com.evvitor.niuniu.im.activity.ConversationActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;

import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.message.ContactNotificationMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ContactMessageProviderTest extends AppTestCase {

    /**
     * Shown to the user whose request was accepted; ADDED is shown to the user who accepted.
     */
    private static final String AGREED = "对方已同意你的好友请求，现在可以开始聊天了";
    private static final String ADDED = "你已添加了对方为好友，现在可以开始聊天了";

    /** Opens the conversation whose list row reads that line; returns the notice lines shown in it. */
    private static List<String> noticesInTheChatReading(MainActivity main, String line) {
        ConversationActivity chat = ChatTestCase.openChat(main, line);
        // Walks into the conversation's layout, where the first child of the first child holds one
        // row per message.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) chat.findViewById(R.id.conversation_container)).getChildAt(0)).getChildAt(0);
        List<String> notices = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView notice = rows.getChildAt(i).findViewById(R.id.rc_msg);
            // Only visible notice views are collected, so a row whose text is hidden adds nothing
            // to the list.
            if (notice.getVisibility() == View.VISIBLE) notices.add(notice.getText().toString());
        }
        return notices;
    }

    @Test
    public void aRequestIsHiddenAndAnAcceptShowsItsLineOnEachSide() throws Exception {
        String me = register("13800000001", "pw1234");
        String friend = register("13800000002", "pw1234");
        // The request is sent before the two become friends; the singleton list below shows it
        // adds no visible line.
        InMemoryIMServer.send(friend, ConversationType.PRIVATE, me, ContactNotificationMessage.obtain("RequestAddition", friend, me, "请求添加你为好友"), null);
        befriend(me, friend);
        InMemoryIMServer.send(friend, ConversationType.PRIVATE, me, ContactNotificationMessage.obtain("AcceptResponse", friend, me, "同意"), null);

        MainActivity main = loginToMain("13800000001", "pw1234");
        assertEquals(Collections.singletonList(AGREED), noticesInTheChatReading(main, AGREED));
        // Logs out through text_exit so the second login runs as the friend.
        click(main, R.id.text_exit);
        assertEquals(Collections.singletonList(ADDED), noticesInTheChatReading(loginToMain("13800000002", "pw1234"), ADDED));
    }
}
