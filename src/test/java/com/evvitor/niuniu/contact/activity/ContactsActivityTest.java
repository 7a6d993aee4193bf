/*
 * Tests the friend detail screen, opened from the contacts list or from a phone search. The first
 * test seeds a blog and a moment for a friend and checks that both show. It also checks that the
 * dynamic tab moves the pager to its second page and that the main button opens a private chat
 * with that friend. The other two tests delete a friend through the "+" popup and its confirm
 * dialog. They check that the backend no longer lists the friendship on either side and that the
 * contacts list drops only that row.
 */
package com.evvitor.niuniu.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.contact.ContactTestCase;
import com.evvitor.niuniu.im.activity.ConversationActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;

import java.util.Arrays;

import io.rong.imlib.model.Conversation.ConversationType;
import okhttp3.FormBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ContactsActivityTest extends ContactTestCase {

    @Test
    public void theDetailShowsProfileBlogsAndMomentsAndOpensTheChat() throws Exception {
        String me = user("13600136000", "Me");
        String zoe = user("13600136001", "Zoe");
        befriend(me, zoe);
        // a blog without pictures
        post("circle/circle-service/blog/saveblog", new FormBody.Builder().add("uid", zoe).add("txt", "my first blog").build());
        post("circle/circle-service/circle/savecircle", new FormBody.Builder().add("uid", zoe).add("txt", "at the sea").build());
        // Opens the detail through the contacts page, which waits for the name to appear in the
        // list before tapping it and lets the detail settle.
        ContactsActivity detail = openFriend(contacts("13600136000"), "Zoe");
        waitFor("blogs and moments", () -> visibleTexts(detail).containsAll(Arrays.asList("my first blog", "at the sea")));
        // The dynamic tab is expected to be the pager's second page, index 1.
        click(detail, R.id.tv_dynamic);
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(visibleTexts(detail).contains("Zoe"));

        // For a friend the main button reads "message" and starts the chat instead of a request.
        Button send = detail.findViewById(R.id.btn_send_message);
        assertEquals(detail.getString(R.string.text_message), send.getText().toString());
        click(detail, R.id.btn_send_message);
        // The chat is identified only by the target id and the private conversation type carried
        // in the intent.
        Intent chat = waitForStarted(ConversationActivity.class);
        assertEquals(zoe, chat.getStringExtra("targetId"));
        assertEquals(ConversationType.PRIVATE, chat.getSerializableExtra("conversationType"));
    }

    /**
     * Opens the detail's "+" popup, picks delete and confirms in the dialog; the detail finishing
     * marks the deletion as done.
     */
    private static void deleteAfterTheConfirm(ContactsActivity detail) {
        click(detail, R.id.img_add_right);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_detail_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_open).performClick();
        waitFor("the detail to close", detail::isFinishing);
    }

    /**
     * Counts the entries in the user's backend friend list; zero when the list is empty.
     */
    private int friendsOf(String uid) throws Exception {
        return post("user/user-service/friend/myfriends", new FormBody.Builder().add("uid", uid).build()).getAsJsonArray("data").size();
    }

    @Test
    public void deleteAfterTheConfirmEndsTheFriendshipOnBothSidesAndDropsTheRow() throws Exception {
        String me = user("13600136000", "Me");
        // A second friend stays in the list, so the later check shows that only the deleted row
        // goes, not the whole list.
        befriend(me, user("13600136001", "安娜"));
        String bob = user("13600136002", "bob");
        befriend(me, bob);
        MainActivity main = contacts("13600136000");
        deleteAfterTheConfirm(openFriend(main, "bob"));
        assertEquals(0, friendsOf(bob));
        assertEquals(1, friendsOf(me));
        // The row must go from the main screen that is already open, without reopening the
        // contacts page.
        waitFor("the row to go", () -> !contactList(main).contains("bob"));
        assertTrue(contactList(main).contains("安娜"));
    }

    @Test
    public void deletingAFriendOpenedFromThePhoneSearchDropsThatFriendsRow() throws Exception {
        String me = user("13600136000", "Me");
        befriend(me, user("13600136001", "安娜"));
        befriend(me, user("13600136002", "bob"));
        MainActivity main = contacts("13600136000");
        // Waits until bob is in the list before going to the search, so bob's later absence means
        // the row was dropped, not that it never loaded.
        waitFor("the friends", () -> contactList(main).contains("bob"));
        // The detail is reached through search rather than the list, to check that the contacts
        // list still updates for a friend opened elsewhere.
        ContactsActivity detail = found(searchScreen(main), "13600136002");
        waitFor("bob's profile", () -> visibleTexts(detail).contains("bob"));
        deleteAfterTheConfirm(detail);
        waitFor("bob's row to go", () -> !contactList(main).contains("bob"));
        assertTrue(contactList(main).contains("安娜"));
    }
}
