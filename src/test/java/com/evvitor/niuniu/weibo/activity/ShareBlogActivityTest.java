/*
 * Checks sharing a friend's blog into a private chat, with the friend picked either from contacts
 * or from a recent conversation. shareFromDetails reaches the share list from the blog's details.
 * send fills in the note on the send screen and hands the result back to the share list, which
 * then finishes. assertCardAndNoteReachTheFriend reads the friend's side of the in-memory IM
 * server. friendsBlog must run first, since it stores the blog id that the card is checked
 * against.
 */
package com.evvitor.niuniu.weibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.evvitor.niuniu.FeedTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.im.extend.ShareMessage;
import com.evvitor.niuniu.ui.activity.MainActivity;

import java.util.List;

import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Test;

public class ShareBlogActivityTest extends FeedTestCase {

    /**
     * Set by friendsBlog and read when the share card is checked.
     */
    private String bid;

    /** Two friends, one of whom wrote a blog. */
    private void friendsBlog() throws Exception {
        users(true);
        bid = blog(friend, "worth sharing");
    }

    /** Opens the blog's details from the blog tab and taps its share icon. */
    private static ShareBlogActivity shareFromDetails(MainActivity main) {
        click(main, R.id.txt_blog);
        WeiBoDetailsActivity details = openRow(main, "worth sharing", WeiBoDetailsActivity.class);
        details.findViewById(R.id.iv_share_contact).performClick();
        return launch(ShareBlogActivity.class, waitForStarted(ShareBlogActivity.class));
    }

    /** Types a note on the send screen, sends, and hands its result back to the share list. */
    private static void send(ShareBlogActivity share, Intent request, String note) {
        SendShareContactActivity send = launch(SendShareContactActivity.class, request);
        // The send screen labels the item with the link prefix and the blog text.
        assertEquals("[链接] worth sharing", ((android.widget.TextView) send.findViewById(R.id.contact_name)).getText().toString());
        ((EditText) send.findViewById(R.id.message)).setText(note);
        send.findViewById(R.id.send).performClick();
        // The send screen's result goes back to the share list, which is expected to finish on
        // receiving it.
        returnResult(share, send);
        assertTrue(share.isFinishing());
    }

    /** The link card, then the note, as the friend's side of the conversation holds them. */
    private void assertCardAndNoteReachTheFriend(String note) {
        // At least two messages are awaited because the card and the note arrive as separate
        // messages, and a recent chat may already hold earlier ones.
        waitFor("the messages", () -> InMemoryIMServer.getMessages(friend, ConversationType.PRIVATE, me).size() >= 2);
        List<Message> messages = InMemoryIMServer.getMessages(friend, ConversationType.PRIVATE, me);
        // The card is second to last and the note is last, so earlier messages, such as the
        // greeting in the recent-chat test, are skipped.
        ShareMessage card = (ShareMessage) messages.get(messages.size() - 2).getContent();
        assertEquals(bid, card.getShareID());
        // friend is both the blog's author and the recipient here.
        assertEquals(friend, card.getShareFriendID());
        assertEquals("worth sharing", card.getShareTitle());
        assertEquals(note, ((TextMessage) messages.get(messages.size() - 1).getContent()).getContent());
    }

    @Test
    public void aBlogIsSharedToAFriendPickedFromTheContacts() throws Exception {
        friendsBlog();
        ShareBlogActivity share = shareFromDetails(login());
        share.findViewById(R.id.rl_contact).performClick();
        // The contacts screen is launched from the intent the tap started, so its result can be
        // handed back to the share list.
        Intent request = waitForStarted(ShareContactActivity.class);
        ShareContactActivity contacts = launch(ShareContactActivity.class, request);
        waitFor("the friend", () -> findText(contacts.getWindow().getDecorView(), "用户0002") != null);
        rowOf(findText(contacts.getWindow().getDecorView(), "用户0002")).performClick();
        // The contact picked and returned to the share list leads to the send screen being
        // started.
        returnResult(share, contacts);
        send(share, waitForStarted(SendShareContactActivity.class), "read this");
        assertCardAndNoteReachTheFriend("read this");
    }

    @Test
    public void aBlogIsSharedToARecentChat() throws Exception {
        friendsBlog();
        MainActivity main = login();
        // A message from the friend creates the recent conversation that the share list then shows
        // by name.
        InMemoryIMServer.send(friend, ConversationType.PRIVATE, me, TextMessage.obtain("hello"), null);
        ShareBlogActivity share = shareFromDetails(main);
        waitFor("the recent chat", () -> findText(share.getWindow().getDecorView(), "用户0002") != null);
        rowOf(findText(share.getWindow().getDecorView(), "用户0002")).performClick();
        send(share, waitForStarted(SendShareContactActivity.class), "you'll like it");
        assertCardAndNoteReachTheFriend("you'll like it");
    }
}
