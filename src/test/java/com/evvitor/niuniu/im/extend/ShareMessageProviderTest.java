/*
 * Checks that a blog shared by b shows its title in the chat, and that tapping the title opens the
 * blog details with the shared id and sender. The id is sent as the string "7" and must arrive as
 * the int extra circle_id.
 */
package com.evvitor.niuniu.im.extend;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.im.activity.ChatTestCase;
import com.evvitor.niuniu.im.activity.ConversationActivity;
import com.evvitor.niuniu.weibo.activity.WeiBoDetailsActivity;

import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation.ConversationType;

import org.junit.Test;

public class ShareMessageProviderTest extends ChatTestCase {

    @Test
    public void aSharedBlogShowsItsTitleAndOpensTheBlog() throws Exception {
        InMemoryIMServer.send(b, ConversationType.PRIVATE, me, ShareMessage.obtain("7", b, "", "春天的花"), null);
        // The chat is opened through the text its list row shows for a share: the title behind a
        // link marker.
        ConversationActivity chat = openChat(loginToMain("13800000001", "pw1234"), "[链接]春天的花");
        clickText(chat.findViewById(R.id.conversation_container), "春天的花");
        Intent details = waitForStarted(WeiBoDetailsActivity.class);
        assertEquals(7, details.getIntExtra("circle_id", 0));
        assertEquals(b, details.getStringExtra("friend_id"));
    }
}
