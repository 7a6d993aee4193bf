package com.evvitor.niuniu.im.extend;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.im.activity.ConversationActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;
import com.evvitor.niuniu.weibo.activity.WeiBoDetailsActivity;

import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation.ConversationType;

import org.junit.Test;

public class ShareMessageProviderTest extends AppTestCase {

    @Test
    public void aSharedBlogShowsItsTitleAndOpensTheBlog() throws Exception {
        String me = register("13800000001", "pw1234");
        String friend = register("13800000002", "pw1234");
        befriend(me, friend);
        InMemoryIMServer.send(friend, ConversationType.PRIVATE, me, ShareMessage.obtain("7", friend, "", "春天的花"), null);
        MainActivity main = loginToMain("13800000001", "pw1234");
        clickText(main.findViewById(R.id.conversation_list_container), "[链接]春天的花");
        ConversationActivity chat = launch(ConversationActivity.class, waitForStarted(ConversationActivity.class));
        clickText(chat.findViewById(R.id.conversation_container), "春天的花");
        Intent details = waitForStarted(WeiBoDetailsActivity.class);
        assertEquals(7, details.getIntExtra("circle_id", 0));
        assertEquals(friend, details.getStringExtra("friend_id"));
    }
}
