/*
 * Tests the conversation list on the main screen and the tab and drawer controls of its pager.
 * Messages are delivered after login, so the list must update from incoming messages. Its rows are
 * read through visibleTexts as name, last message and unread count.
 */
package com.evvitor.niuniu.message;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.im.activity.ChatTestCase;
import com.evvitor.niuniu.im.activity.ConversationActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;

import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.message.TextMessage;

import java.util.Arrays;

import org.junit.Test;

public class TalkFragmentTest extends ChatTestCase {

    @Test
    public void conversationsNewestFirstWithUnreadCountsAndATapReadsOne() throws Exception {
        MainActivity main = loginToMain("13800000001", "pw1234");
        InMemoryIMServer.send(b, ConversationType.PRIVATE, me, TextMessage.obtain("hi from b"), null);
        InMemoryIMServer.send(c, ConversationType.PRIVATE, me, TextMessage.obtain("one"), null);
        InMemoryIMServer.send(c, ConversationType.PRIVATE, me, TextMessage.obtain("two"), null);
        // The list view is the first child of its container.
        ListView list = (ListView) ((ViewGroup) main.findViewById(R.id.conversation_list_container)).getChildAt(0);
        waitFor("both conversations", () -> list.getChildCount() == 2);
        // c's two messages arrived last, so its row is first with count 2; b's row follows with 1,
        // and the tab totals 3.
        assertEquals(Arrays.asList("用户0003", "two", "2"), visibleTexts(list.getChildAt(0)));
        assertEquals(Arrays.asList("用户0002", "hi from b", "1"), visibleTexts(list.getChildAt(1)));
        TextView unread = ((View) main.findViewById(R.id.ll_message).getParent()).findViewById(R.id.tv_unread);
        waitFor("the tab's unread count", () -> unread.getText().toString().equals("3"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        launch(ConversationActivity.class, waitForStarted(ConversationActivity.class));
        // Opening the first conversation reads it: its badge disappears and the tab drops from 3
        // to 1.
        waitFor("the count cleared", () -> visibleTexts(list.getChildAt(0)).equals(Arrays.asList("用户0003", "two")));
        waitFor("the tab's count down to 1", () -> unread.getText().toString().equals("1"));
    }

    @Test
    public void contactsPageByItsTabTextAndByTheDrawer() throws Exception {
        MainActivity main = loginToMain("13800000001", "pw1234");
        ViewPager pages = main.findViewById(R.id.vp_message);
        // The contacts page is index 1; its tab text and the drawer entry both select it, and the
        // subheading goes back to 0.
        click(main, R.id.text_personal);
        assertEquals(1, pages.getCurrentItem());
        click(main, R.id.text_subheading);
        assertEquals(0, pages.getCurrentItem());
        click(main, R.id.text_top_friend);
        assertEquals(1, pages.getCurrentItem());
    }
}
