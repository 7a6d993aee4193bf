/*
 * Tests the contacts tab: friends sorted by initial under letter headers, with Chinese names
 * placed by their first sound, the side letter bar that scrolls to a section, and the new friends
 * badge. touchLetter turns a slot index into a touch at the middle of that slot on the letter bar.
 * The assertions treat contactList as the rows currently on screen, so a name scrolled out of view
 * counts as absent.
 */
package com.evvitor.niuniu.contact.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.contact.ContactTestCase;
import com.evvitor.niuniu.contact.activity.ContactsActivity;
import com.evvitor.niuniu.contact.activity.NewFriendActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;

import java.util.Arrays;
import java.util.List;

import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.message.ContactNotificationMessage;
import okhttp3.FormBody;

import org.junit.Test;

public class ConnectingFragmentTest extends ContactTestCase {

    private static void touchLetter(MainActivity main, int index) {
        View bar = main.findViewById(R.id.frg_contact_alpImgView);
        // The bar is split into 27 equal slots and the touch lands mid-slot. For index 25 on a
        // 270-pixel bar, y = 25.5 * 270 / 27 = 255.
        float y = (index + 0.5f) * bar.getHeight() / 27;
        long now = SystemClock.uptimeMillis();
        // Only a down event is sent, so the bar reacts to the press alone, without a move or
        // release.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
    }

    @Test
    public void friendsSortByInitialUnderLetterHeadersTheLetterBarScrollsAndATapOpensTheFriend() throws Exception {
        String me = user("13600136000", "Me");
        befriend(me, user("13600136001", "Zoe"));
        befriend(me, user("13600136002", "安娜"));
        befriend(me, user("13600136003", "bob"));
        String zhao = user("13600136004", "赵六");
        befriend(me, zhao);
        MainActivity main = contacts("13600136000");
        waitFor("the friends", () -> contactList(main).contains("安娜"));
        List<String> texts = contactList(main);
        // 安娜 sorts under A just before B and bob, so names group by initial whatever their script.
        assertEquals(Arrays.asList("A", "安娜", "B", "bob"), texts.subList(texts.indexOf("A"), texts.indexOf("bob") + 1));
        // 赵六 belongs under Z at the end and is not shown until the bar scrolls there.
        assertFalse(texts.contains("赵六"));

        touchLetter(main, 25);
        waitFor("the Z section", () -> contactList(main).containsAll(Arrays.asList("Z", "Zoe", "赵六")));
        // Touching the bar also shows the chosen letter in tv_contacts_dialog.
        assertEquals("Z", ((TextView) main.findViewById(R.id.tv_contacts_dialog)).getText().toString());

        ContactsActivity detail = openFriend(main, "赵六");
        assertEquals(zhao, detail.getIntent().getStringExtra("friendID"));
        assertTrue(visibleTexts(detail).contains("赵六"));
    }

    @Test
    public void aRequestLightsTheNewFriendsBadgeWithItsCountUntilTheListIsOpened() throws Exception {
        String me = user("13600136000", "Me");
        String ann = user("13600136001", "Ann");
        MainActivity main = contacts("13600136000");
        TextView badge = main.findViewById(R.id.tv_unread);
        assertEquals(View.GONE, badge.getVisibility());

        post("user/user-service/friend/addfriend", new FormBody.Builder().add("uid", ann).add("fid", me).add("txt", "hi").build());
        // The server request is followed by the IM notification the client listens for, and the
        // badge is then expected to count one request.
        InMemoryIMServer.send(ann, ConversationType.PRIVATE, me, ContactNotificationMessage.obtain("RequestAddition", ann, me, "Ann"), null);
        waitFor("the badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        clickText(main, main.getString(R.string.p2_new_friends));
        waitForStarted(NewFriendActivity.class);
        // The badge clears as soon as the list is opened.
        assertEquals(View.GONE, badge.getVisibility());
    }
}
