package com.evvitor.niuniu.im.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.evvitor.niuniu.R;

import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

import okhttp3.FormBody;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GroupNoticeActivityTest extends GroupChatTestCase {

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
        assertEquals("", groupOnServer(b).get("note").getAsString());
        confirm.findViewById(R.id.btn_open).performClick();
        waitFor("the notice published", () -> notice.isFinishing());
        assertEquals("周五聚餐", groupOnServer(b).get("note").getAsString());
        for (String member : new String[]{b, c}) {
            List<Message> got = InMemoryIMServer.getMessages(member, ConversationType.GROUP, group);
            assertEquals("【群公告】周五聚餐", ((TextMessage) got.get(got.size() - 1).getContent()).getContent());
        }
        assertEquals("周五聚餐", text(settings, R.id.tv_group_announcement));
    }

    @Test
    public void aMemberOnlyReadsTheNotice() throws Exception {
        String name = groupBy(b);
        post("group/group-service/red/Rong/upnamegrouper", new FormBody.Builder().add("user_id", b).add("group_id", group).add("note", "周五聚餐").build());
        GroupNoticeActivity notice = notice(settings(name).get());
        assertEquals("周五聚餐", text(notice, R.id.et_groupNotice));
        assertEquals(View.GONE, notice.findViewById(R.id.text_add_right).getVisibility());
    }
}
