/*
 * Tests the message search screen against five friends and some seeded private chats. searchFor
 * builds the data, opens search from the contacts page and types a word; each test then waits for
 * what appears. Friends match by name and chat records by message text, and a chat with several
 * hits collapses into one count row that leads to a paged detail list. Tapping a record, a friend
 * or a hit starts the conversation screen, carrying the hit's sent time when a message was tapped.
 * searchFor fills the fields me, bob, hannah, annual and banner, so tests read them only after
 * calling it.
 */
package com.evvitor.niuniu.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.contact.ContactTestCase;
import com.evvitor.niuniu.im.activity.ConversationActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Test;

public class MsgSearchActivityTest extends ContactTestCase {

    private String me, bob, hannah;
    private Message annual, banner;

    /** Four friends whose names hold "ann", and chats with a stranger and bob (one hit each) and hannah (101 hits, the oldest "a banner"). */
    private MsgSearchActivity searchFor(String word) throws Exception {
        me = user("13600136000", "Me");
        bob = user("13600136001", "bob");
        hannah = user("13600136002", "hannah");
        String[] others = {bob, hannah, user("13600136003", "anna"), user("13600136004", "joanne"), user("13600136005", "ann-marie")};
        for (String friend : others) befriend(me, friend);
        // The stranger zed is never befriended, so his "annoying ad" appears only among the chat
        // records and must not borrow a friend's name.
        InMemoryIMServer.send(user("13600136009", "zed"), ConversationType.PRIVATE, me, TextMessage.obtain("annoying ad"), null);
        annual = InMemoryIMServer.send(bob, ConversationType.PRIVATE, me, TextMessage.obtain("the annual party"), null);
        banner = InMemoryIMServer.send(hannah, ConversationType.PRIVATE, me, TextMessage.obtain("a banner"), null);
        // Together with "a banner" this gives hannah 101 matching messages, one more than the 100
        // rows the detail list first shows, so the paging test depends on this count. "a banner"
        // is sent first, which makes it the oldest hit and the last row.
        for (int i = 1; i <= 100; i++) InMemoryIMServer.send(hannah, ConversationType.PRIVATE, me, TextMessage.obtain("anne " + i), null);
        MainActivity main = contacts("13600136000");
        // Waits until the contact list shows the friends before searching, so the search never
        // runs ahead of the friends being loaded.
        waitFor("the friends stored", () -> contactList(main).contains("anna"));
        click(main, R.id.text_search);
        MsgSearchActivity search = launch(MsgSearchActivity.class, waitForStarted(MsgSearchActivity.class));
        ((EditText) search.findViewById(R.id.edit_title_search)).setText(word);
        return search;
    }

    /**
     * Checks the conversation intent's target, type and indexMessageTime, the extra that places
     * the chat at the tapped message. The getLongExtra default of 0 would show up if that extra
     * were missing.
     */
    private static void assertOpensChat(String target, long at) {
        Intent chat = waitForStarted(ConversationActivity.class);
        assertEquals(target, chat.getStringExtra("targetId"));
        assertEquals(ConversationType.PRIVATE, chat.getSerializableExtra("conversationType"));
        assertEquals(at, chat.getLongExtra("indexMessageTime", 0));
    }

    @Test
    public void friendsAndChatRecordsAreFoundByAWordATapOpensTheChatAtTheMessageAndNoMatchHidesThem() throws Exception {
        MsgSearchActivity search = searchFor("ann");
        waitFor("the results", () -> visibleTexts(search).containsAll(Arrays.asList("anna", "hannah", "joanne", "ann-marie",
                "bob", "the annual party", "101条相关的聊天记录")));
        // With four friends matching, the more-friends entry is expected to be visible.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ac_ll_more_friends).getVisibility());
        List<String> records = visibleTexts(search.findViewById(R.id.ac_lv_chatting_records_list));
        assertTrue(records.toString(), records.contains("annoying ad"));
        // Exactly one "bob" is allowed: bob's own record row names him, while zed's row must not
        // reuse a friend's name.
        assertEquals("the stranger's record takes no friend's name", 1, Collections.frequency(records, "bob"));
        clickText(search, "the annual party");
        assertOpensChat(bob, annual.getSentTime());
        clickText(search, "joanne");
        // A friend hit opens a chat titled with that friend's name.
        assertEquals("joanne", waitForStarted(ConversationActivity.class).getStringExtra("title"));

        ((EditText) search.findViewById(R.id.edit_title_search)).setText("zzz");
        // A word that matches nothing hides the chat record, friend and group sections instead of
        // leaving them empty.
        waitFor("the sections to hide", () -> search.findViewById(R.id.ac_ll_chatting_records_list).getVisibility() == View.GONE);
        assertEquals(View.GONE, search.findViewById(R.id.ac_ll_friend_list).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ac_ll_group_list).getVisibility());
    }

    @Test
    public void moreFriendsListsEveryMatchAndATapOpensTheChat() throws Exception {
        MsgSearchActivity search = searchFor("ann");
        waitFor("the friends", () -> visibleTexts(search).contains("ann-marie"));
        click(search, R.id.ac_ll_more_friends);
        MoreSearchDetailActivity more = launch(MoreSearchDetailActivity.class, waitForStarted(MoreSearchDetailActivity.class));
        waitFor("every match", () -> visibleTexts(more).containsAll(Arrays.asList("anna", "hannah", "joanne", "ann-marie")));
        // Bob's name holds no "ann", so he is left off here even though his chat matched.
        assertFalse(visibleTexts(more).contains("bob"));
        clickText(more, "hannah");
        assertEquals(hannah, waitForStarted(ConversationActivity.class).getStringExtra("targetId"));
    }

    @Test
    public void aChatWithSeveralHitsListsThemPageByPageAndOpensAtTheTappedOne() throws Exception {
        MsgSearchActivity search = searchFor("ann");
        waitFor("hannah's records", () -> visibleTexts(search).contains("101条相关的聊天记录"));
        clickText(search, "101条相关的聊天记录");
        MsgSearchDetailActivity detail = launch(MsgSearchDetailActivity.class, waitForStarted(MsgSearchDetailActivity.class));
        waitFor("the first hits", () -> visibleTexts(detail).containsAll(Arrays.asList("hannah", "anne 100", "共101条与“ann”相关的聊天记录")));
        ListView list = detail.findViewById(R.id.lv_chatting_detail_list);
        // The first page holds 100 of the 101 hits, newest first, which is why "anne 100" is
        // visible.
        assertEquals(100, list.getCount());
        // Selecting the last row triggers the next page, which adds the one remaining hit.
        list.setSelection(99);
        waitFor("the next page", () -> list.getCount() == 101);
        // Row 100 is the 101st and oldest hit, "a banner".
        list.setSelection(100);
        waitFor("the oldest hit", () -> visibleTexts(detail).contains("a banner"));
        clickText(detail, "a banner");
        assertOpensChat(hannah, banner.getSentTime());
    }
}
