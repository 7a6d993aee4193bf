/*
 * Checks the full member list opened from the group settings, in two modes. Search narrows the
 * list by name. In delete mode the owner ticks members and confirms; the removal is checked on the
 * backend, in who still receives group messages, and in the settings screen once the list's result
 * is handed back to it.
 */
package com.evvitor.niuniu.im.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.im.activity.ChatTestCase;

import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.message.TextMessage;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AllGroupPersonActivityTest extends ChatTestCase {

    /**
     * Ticks the checkbox of every laid-out row whose name matches; a row not laid out is never
     * ticked.
     */
    private static void tick(AllGroupPersonActivity list, String name) {
        RecyclerView rows = list.findViewById(R.id.rv_all_person);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_delete_group)).getText().toString())) {
                row.findViewById(R.id.cb_check_delete).performClick();
            }
        }
    }

    @Test
    public void searchFindsMembersByName() throws Exception {
        GroupChatDetailActivity settings = settings(groupBy(b)).get();
        click(settings, R.id.group_member_size);
        AllGroupPersonActivity members = launch(AllGroupPersonActivity.class, waitForStarted(AllGroupPersonActivity.class));
        assertTrue(visibleTexts(members).containsAll(Arrays.asList("用户0001", "用户0002", "用户0003")));
        ((EditText) members.findViewById(R.id.edit_search)).setText("0003");
        waitFor("the search", () -> !visibleTexts(members).contains("用户0002"));
        assertTrue(visibleTexts(members).contains("用户0003"));
    }

    @Test
    public void deleteModeRemovesTheTickedWhoStopGettingTheGroupsMessages() throws Exception {
        ActivityController<GroupChatDetailActivity> settings = settings(groupBy(me));
        // With three members, tiles 0 to 2 are the members, 3 is add and 4 is the owner-only
        // delete tile.
        tapTile(settings.get(), 4);
        ActivityController<AllGroupPersonActivity> delete = Robolectric.buildActivity(AllGroupPersonActivity.class,
                waitForStarted(AllGroupPersonActivity.class)).setup();
        tick(delete.get(), "用户0003");
        // The confirm button's label carries the number of ticked members, here one.
        clickText(delete.get().getWindow().getDecorView(), "删除(1)");
        waitFor("the list to close", () -> delete.get().isFinishing());
        // The backend now lists two members.
        assertEquals(2, groupOnServer(me).getAsJsonArray("group_friend").size());
        InMemoryIMServer.send(b, ConversationType.GROUP, group, TextMessage.obtain("after"), null);
        // A message sent after the removal still reaches me.
        assertEquals("after", ((TextMessage) lastMessage(me, ConversationType.GROUP, group)).getContent());
        // c's newest group message is still the "hi" from before the removal.
        assertEquals("hi", ((TextMessage) lastMessage(c, ConversationType.GROUP, group)).getContent());
        // The result is handed to the settings screen by hand with no data; the code alone makes
        // it reload.
        shadowOf(settings.get()).receiveResult(delete.get().getIntent(), shadowOf(delete.get()).getResultCode(), null);
        delete.destroy();
        // The reloaded settings count two members and no longer show 用户0003.
        waitFor("the member count", () -> visibleTexts(settings.get()).contains("全部群成员(2)"));
        assertFalse(visibleTexts(settings.get()).contains("用户0003"));
    }
}
