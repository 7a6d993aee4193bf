/*
 * Checks GroupNoticeActivity opened from the group settings. For the owner, the notice is
 * published only after the confirm dialog, reaches the backend, is sent to members as a group
 * message, and shows in the settings. For a member it is read-only.
 */
package com.evvitor.niuniu.im.activity.group;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.im.activity.ChatTestCase;

import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GroupNoticeActivityTest extends ChatTestCase {

    /**
     * Opens the notice screen from its settings row and launches the activity that the tap
     * started.
     */
    private GroupNoticeActivity notice(GroupChatDetailActivity settings) {
        click(settings, R.id.ll_groupNotice);
        return launch(GroupNoticeActivity.class, waitForStarted(GroupNoticeActivity.class));
    }

    @Test
    public void ownerPublishesAfterTheConfirmDialogAndTheMembersGetIt() throws Exception {
        GroupChatDetailActivity settings = settings(groupBy(me)).get();
        GroupNoticeActivity notice = notice(settings);
        ((EditText) notice.findViewById(R.id.et_groupNotice)).setText("周五聚餐");
        click(notice, R.id.text_add_right);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Until the dialog is confirmed, the backend's note stays empty.
        assertEquals("", groupOnServer(b).get("note").getAsString());
        confirm.findViewById(R.id.btn_open).performClick();
        waitFor("the notice published", () -> notice.isFinishing());
        assertEquals("周五聚餐", groupOnServer(b).get("note").getAsString());
        // Every other member's newest group message is the notice, with a "【群公告】" prefix added.
        for (String member : new String[]{b, c}) {
            assertEquals("【群公告】周五聚餐", ((TextMessage) lastMessage(member, ConversationType.GROUP, group)).getContent());
        }
        // The settings screen shows the new notice once the notice screen closes.
        assertEquals("周五聚餐", text(settings, R.id.tv_group_announcement));
    }

    @Test
    public void aMemberOnlyReadsTheNotice() throws Exception {
        String name = groupBy(b);
        noticeOnServer(b, "周五聚餐");
        GroupNoticeActivity notice = notice(settings(name).get());
        assertEquals("周五聚餐", text(notice, R.id.et_groupNotice));
        // A member has no publish button, since text_add_right is GONE.
        assertEquals(View.GONE, notice.findViewById(R.id.text_add_right).getVisibility());
    }
}
