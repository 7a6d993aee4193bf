/*
 * Tests the member picker that creates a group chat or adds to one. picker opens it from the "+"
 * popup and builds it through a Robolectric controller, so each test can check it finished and
 * then destroy it. The picker's confirm button counts the picks, and the outcome depends on that
 * count: two open a new group, one opens a private chat, none just closes. The add tile on a
 * group's settings reuses the picker, offering only non-members.
 */
package com.evvitor.niuniu.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.im.activity.ChatTestCase;
import com.evvitor.niuniu.im.activity.ConversationActivity;
import com.evvitor.niuniu.im.activity.group.GroupChatDetailActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;

import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.message.GroupNotificationMessage;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class CreateGroupChatActivityTest extends ChatTestCase {

    /** Opens the picker from the "+" popup's "发起群聊". */
    private static ActivityController<CreateGroupChatActivity> picker(MainActivity main) {
        click(main, R.id.img_add_right);
        // The "+" menu is a popup window, reached through the application shadow's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_group_chat).performClick();
        return Robolectric.buildActivity(CreateGroupChatActivity.class, waitForStarted(CreateGroupChatActivity.class)).setup();
    }

    @Test
    public void twoFriendsPickedCreateTheGroupOpenItAndTheOthersGetTheNotice() throws Exception {
        MainActivity main = loginToMain("13800000001", "pw1234");
        ActivityController<CreateGroupChatActivity> controller = picker(main);
        CreateGroupChatActivity picker = controller.get();
        clickText(picker.findViewById(R.id.rc_list), "用户0002");
        clickText(picker.findViewById(R.id.rc_list), "用户0003");
        // The button text carries the count of picked friends, so it is found as "确定(2)".
        clickText(picker.getWindow().getDecorView(), "确定(2)");
        Intent chat = waitForStarted(ConversationActivity.class);
        assertEquals(ConversationType.GROUP, chat.getSerializableExtra("conversationType"));
        // The new group's id comes from the chat intent's targetId and is stored in the inherited
        // group field.
        group = chat.getStringExtra("targetId");
        // Three members: me and the two picked.
        assertEquals(3, groupOnServer(b).getAsJsonArray("group_friend").size());
        for (String other : new String[]{b, c}) {
            // Each picked friend's last group message is a notification with the "Create"
            // operation.
            assertEquals("Create", ((GroupNotificationMessage) lastMessage(other, ConversationType.GROUP, group)).getOperation());
        }
        assertTrue(picker.isFinishing());
        controller.destroy();
    }

    @Test
    public void oneFriendPickedOpensAPrivateChatAndNobodyPickedClosesThePicker() throws Exception {
        MainActivity main = loginToMain("13800000001", "pw1234");
        ActivityController<CreateGroupChatActivity> first = picker(main);
        clickText(first.get().findViewById(R.id.rc_list), "用户0002");
        clickText(first.get().getWindow().getDecorView(), "确定(1)");
        Intent chat = waitForStarted(ConversationActivity.class);
        assertEquals(ConversationType.PRIVATE, chat.getSerializableExtra("conversationType"));
        assertEquals(b, chat.getStringExtra("targetId"));
        assertTrue(first.get().isFinishing());
        first.destroy();

        ActivityController<CreateGroupChatActivity> second = picker(main);
        // With no pick the button reads just "确定"; pressing it closes the picker and starts no
        // activity.
        clickText(second.get().getWindow().getDecorView(), "确定");
        assertTrue(second.get().isFinishing());
        second.destroy();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void addTileOffersOnlyNonMembersAndAddsThePicked() throws Exception {
        // A fourth user is befriended so there is a friend outside the group to offer.
        befriend(me, register("13800000004", "pw1234"));
        ActivityController<GroupChatDetailActivity> settings = settings(groupBy(me));
        // Tapping tile 3 on the group settings starts the picker.
        tapTile(settings.get(), 3);
        ActivityController<CreateGroupChatActivity> picker = Robolectric.buildActivity(CreateGroupChatActivity.class,
                waitForStarted(CreateGroupChatActivity.class)).setup();
        waitFor("the friend not in the group", () -> visibleTexts(picker.get()).contains("用户0004"));
        // Existing members such as 用户0002 are left out of the picker.
        assertFalse(visibleTexts(picker.get()).contains("用户0002"));
        clickText(picker.get().findViewById(R.id.rc_list), "用户0004");
        clickText(picker.get().getWindow().getDecorView(), "确定(1)");
        waitFor("the picker to close", () -> picker.get().isFinishing());
        assertEquals(4, groupOnServer(me).getAsJsonArray("group_friend").size());
        // The picker's result is fed back to the settings screen by hand, as the system would on
        // return.
        shadowOf(settings.get()).receiveResult(picker.get().getIntent(), shadowOf(picker.get()).getResultCode(), null);
        picker.destroy();
        // The settings show the new member and a count of 4, matching the server.
        waitFor("the new member, counted", () -> visibleTexts(settings.get()).containsAll(Arrays.asList("用户0004", "全部群成员(4)")));
    }
}
