/*
 * Checks that each test starts with an empty in-memory IM even though both tests register the same
 * two phones, befriend them and log in as the first. Name-ascending order makes the test that
 * sends a chat message run before the test that looks for that message. The second test also pins
 * the id that registration hands out.
 */
package com.evvitor.niuniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evvitor.niuniu.ui.activity.MainActivity;

import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.message.TextMessage;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Each test starts from a clean IM: the second test's users have the first one's ids, not its chats. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FreshStartTest extends AppTestCase {

    private String me, friend;

    /**
     * Registers both phones, makes them friends on the backend and logs in as the first, so both
     * tests begin from the same accounts.
     */
    private MainActivity start() throws Exception {
        me = register("13500135000", "secret1");
        friend = register("13500135001", "secret1");
        befriend(me, friend);
        return loginToMain("13500135000", "secret1");
    }

    @Test
    public void a_aFriendsMessageShowsInTheMessagesTab() throws Exception {
        MainActivity main = start();
        InMemoryIMServer.send(friend, ConversationType.PRIVATE, me, TextMessage.obtain("hello from before"), null);
        waitFor("the message in the messages tab", () -> visibleTexts(main).contains("hello from before"));
    }

    @Test
    public void b_theNextTestsSameUsersStartWithoutThoseChats() throws Exception {
        MainActivity main = start();
        waitFor("the main screen", () -> !visibleTexts(main).isEmpty());
        assertFalse(visibleTexts(main).contains("hello from before"));
        // Pins the id of the first user registered in this test, so the missing message cannot be
        // put down to a different account id.
        assertEquals("10001", me);
    }
}
