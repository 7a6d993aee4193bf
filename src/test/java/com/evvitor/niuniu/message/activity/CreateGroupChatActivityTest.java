package com.evvitor.niuniu.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.im.activity.ConversationActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;

import com.google.gson.JsonObject;

import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.message.GroupNotificationMessage;

import java.util.List;

import okhttp3.FormBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class CreateGroupChatActivityTest extends AppTestCase {

    private String me, b, c;

    private MainActivity threeFriends() throws Exception {
        me = register("13800000001", "pw1234");
        b = register("13800000002", "pw1234");
        c = register("13800000003", "pw1234");
        befriend(me, b);
        befriend(me, c);
        return loginToMain("13800000001", "pw1234");
    }

    /** Opens the picker from the "+" popup's "发起群聊". */
    private static ActivityController<CreateGroupChatActivity> picker(MainActivity main) {
        click(main, R.id.img_add_right);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_group_chat).performClick();
        ActivityController<CreateGroupChatActivity> picker = Robolectric.buildActivity(CreateGroupChatActivity.class,
                waitForStarted(CreateGroupChatActivity.class)).setup();
        waitFor("the friends", () -> visibleTexts(picker.get()).contains("用户0003"));
        return picker;
    }

    @Test
    public void twoFriendsPickedCreateTheGroupOpenItAndTheOthersGetTheNotice() throws Exception {
        MainActivity main = threeFriends();
        ActivityController<CreateGroupChatActivity> controller = picker(main);
        CreateGroupChatActivity picker = controller.get();
        clickText(picker.findViewById(R.id.rc_list), "用户0002");
        clickText(picker.findViewById(R.id.rc_list), "用户0003");
        clickText(picker.getWindow().getDecorView(), "确定(2)");
        Intent chat = waitForStarted(ConversationActivity.class);
        assertEquals(ConversationType.GROUP, chat.getSerializableExtra("conversationType"));
        String group = chat.getStringExtra("targetId");
        JsonObject held = post("group/group-service/red/Rong/igetgroupe_id", new FormBody.Builder().add("user_id", b).add("group_id", group).build());
        assertEquals(3, held.getAsJsonObject("data").getAsJsonArray("group_friend").size());
        for (String other : new String[]{b, c}) {
            List<Message> got = InMemoryIMServer.getMessages(other, ConversationType.GROUP, group);
            assertEquals("Create", ((GroupNotificationMessage) got.get(0).getContent()).getOperation());
        }
        assertTrue(picker.isFinishing());
        controller.destroy();
    }

    @Test
    public void oneFriendPickedOpensAPrivateChatAndNobodyPickedClosesThePicker() throws Exception {
        MainActivity main = threeFriends();
        ActivityController<CreateGroupChatActivity> first = picker(main);
        clickText(first.get().findViewById(R.id.rc_list), "用户0002");
        clickText(first.get().getWindow().getDecorView(), "确定(1)");
        Intent chat = waitForStarted(ConversationActivity.class);
        assertEquals(ConversationType.PRIVATE, chat.getSerializableExtra("conversationType"));
        assertEquals(b, chat.getStringExtra("targetId"));
        assertTrue(first.get().isFinishing());
        first.destroy();

        ActivityController<CreateGroupChatActivity> second = picker(main);
        clickText(second.get().getWindow().getDecorView(), "确定");
        assertTrue(second.get().isFinishing());
        second.destroy();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
