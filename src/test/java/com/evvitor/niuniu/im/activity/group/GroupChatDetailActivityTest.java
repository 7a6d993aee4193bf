/*
 * Checks the group settings screen for a plain member and for the owner. It covers the members,
 * name and notice shown, the owner-only rename and tiles, and the nickname inside the group. It
 * also covers the pin, mute and keep-in-contacts switches, and quitting. Each test builds its
 * group with groupBy, opens the settings through the inherited settings helper, and checks
 * InMemoryIMServer or the backend after each action.
 */
package com.evvitor.niuniu.im.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.im.activity.ChatTestCase;
import com.evvitor.niuniu.message.activity.CreateGroupChatActivity;

import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GroupChatDetailActivityTest extends ChatTestCase {

    /**
     * Fills the name box of the most recent dialog and confirms it; both rename dialogs go through
     * this.
     */
    private static void enterInDialog(String value) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(value);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void showsMembersNameAndNoticeAndANonOwnerCanNotRename() throws Exception {
        String name = groupBy(b);
        noticeOnServer(b, "周五聚餐");
        GroupChatDetailActivity settings = settings(name).get();
        assertTrue(visibleTexts(settings).containsAll(Arrays.asList("用户0002", "用户0001", "用户0003", "全部群成员(3)", name, "周五聚餐")));
        // A member sees four tiles: the three members plus add, with no delete tile.
        assertEquals(4, ((RecyclerView) settings.findViewById(R.id.rv_group)).getAdapter().getItemCount());
        click(settings, R.id.ll_group_name);
        // A member tapping the name row gets a toast and no dialog.
        assertEquals("群名称只有群主可修改", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownerRenamesAfterAnEmptyNameIsRefusedAndSetsHisNameInTheGroup() throws Exception {
        GroupChatDetailActivity settings = settings(groupBy(me)).get();
        click(settings, R.id.ll_group_name);
        enterInDialog("");
        // An empty name is sent and refused, and the refusal comes back as a toast, hence the
        // wait.
        waitFor("the server's refusal", () -> "群名称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        click(settings, R.id.ll_group_name);
        enterInDialog("周末群");
        waitFor("the new name", () -> text(settings, R.id.tv_group_name).equals("周末群"));
        // b reads the new name from the backend, so the rename went beyond this screen.
        assertEquals("周末群", groupOnServer(b).get("groupname").getAsString());
        click(settings, R.id.ll_group_me_name);
        enterInDialog("老大");
        waitFor("my name in the group", () -> text(settings, R.id.tv_group_me_name).equals("老大"));
        assertEquals("老大", groupOnServer(b).getAsJsonArray("group_friend").get(0).getAsJsonObject().get("friend_nick").getAsString());
    }

    @Test
    public void ownersAddAndDeleteTilesOpenThePickerAndTheDeleteList() throws Exception {
        GroupChatDetailActivity settings = settings(groupBy(me)).get();
        // The owner sees five tiles: three members, add and delete.
        assertEquals(5, ((RecyclerView) settings.findViewById(R.id.rv_group)).getAdapter().getItemCount());
        tapTile(settings, 3);
        Intent add = waitForStarted(CreateGroupChatActivity.class);
        // The add tile reuses CreateGroupChatActivity, with a flag and the group id telling it to
        // add to this group.
        assertTrue(add.getBooleanExtra("isAddGroupMember", false));
        assertEquals(group, add.getStringExtra("targetId"));
        tapTile(settings, 4);
        Intent delete = waitForStarted(AllGroupPersonActivity.class);
        assertTrue(delete.getBooleanExtra("isDeleteGroupMember", false));
        assertEquals(group, delete.getStringExtra("targetId"));
    }

    @Test
    public void pinMuteAndKeepInContactsSwitches() throws Exception {
        GroupChatDetailActivity settings = settings(groupBy(b)).get();
        click(settings, R.id.sw_group_top);
        // Pin and mute change the local IM store at once, so they are checked without waiting.
        assertTrue(InMemoryIMServer.getConversation(me, ConversationType.GROUP, group).isTop());
        click(settings, R.id.sw_group_notfaction);
        assertEquals(ConversationNotificationStatus.DO_NOT_DISTURB, InMemoryIMServer.getNotificationStatus(me, ConversationType.GROUP, group));
        click(settings, R.id.sw_group_preservation);
        // Keep-in-contacts goes through the backend; the test waits for its dfe field to read "1".
        waitFor("the group kept in contacts", () -> groupOnServer(me).get("dfe").getAsString().equals("1"));
    }

    @Test
    public void deleteAndQuitLeavesTheGroupAndClosesTheChat() throws Exception {
        ActivityController<GroupChatDetailActivity> settings = settings(groupBy(b));
        click(settings.get(), R.id.btn_group_quit);
        waitFor("the settings to close", () -> settings.get().isFinishing());
        // After quitting, the backend lists two members as b sees them.
        assertEquals(2, groupOnServer(b).getAsJsonArray("group_friend").size());
        waitFor("the conversation gone", () -> InMemoryIMServer.getConversation(me, ConversationType.GROUP, group) == null);
        // The settings' result is passed to the chat by hand, and receiving it makes the chat
        // finish.
        shadowOf(chat).receiveResult(settings.get().getIntent(), shadowOf(settings.get()).getResultCode(), shadowOf(settings.get()).getResultIntent());
        assertTrue(chat.isFinishing());
    }
}
