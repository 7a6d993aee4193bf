/*
 * Covers accepting a friend request from the new friends screen. requestsOf creates me and Ann,
 * has Ann send a request with a note directly to the server, logs me in to the contacts page and
 * opens the request list. main is passed as a one-element array so the helper can hand back the
 * main screen as well as the list it returns. The two tests accept either from the row's button or
 * from Ann's detail screen, then check the friendship on both accounts.
 */
package com.evvitor.niuniu.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.contact.ContactTestCase;
import com.evvitor.niuniu.ui.activity.MainActivity;

import java.util.Arrays;

import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.message.ContactNotificationMessage;
import okhttp3.FormBody;

import org.junit.Test;

public class NewFriendActivityTest extends ContactTestCase {

    private String me, ann;

    /** Ann asks me with a note; I log in and open the new friends from the contacts page. */
    private NewFriendActivity requestsOf(MainActivity[] main) throws Exception {
        me = user("13600136000", "Me");
        ann = user("13600136001", "Ann");
        post("user/user-service/friend/addfriend", new FormBody.Builder().add("uid", ann).add("fid", me).add("txt", "hi, it's Ann").build());
        main[0] = contacts("13600136000");
        clickText(main[0], main[0].getString(R.string.p2_new_friends));
        NewFriendActivity list = launch(NewFriendActivity.class, waitForStarted(NewFriendActivity.class));
        waitFor("the request", () -> visibleTexts(list).containsAll(Arrays.asList("Ann", "hi, it's Ann", "接受")));
        return list;
    }

    /**
     * Each side's myfriends list must hold exactly one entry, so a friendship stored for only one
     * of the two users fails the count.
     */
    private void assertFriendsOnBothSides(MainActivity main) throws Exception {
        waitFor("Ann in my contacts", () -> contactList(main).contains("Ann"));
        for (String uid : new String[]{me, ann}) {
            assertEquals(1, post("user/user-service/friend/myfriends", new FormBody.Builder().add("uid", uid).build())
                    .getAsJsonArray("data").size());
        }
    }

    @Test
    public void acceptingFromTheRowMakesFriendsOnBothSidesAndTellsTheRequester() throws Exception {
        MainActivity[] main = new MainActivity[1];
        NewFriendActivity list = requestsOf(main);
        clickText(list, "接受");
        // On success the row's 接受 (accept) changes to 已添加 (added).
        waitFor("the row to read added", () -> visibleTexts(list).contains("已添加"));
        assertFriendsOnBothSides(main[0]);
        // Accepting also sends Ann a message over IM; only the first message in that chat is
        // checked.
        Message notice = InMemoryIMServer.getMessages(ann, ConversationType.PRIVATE, me).get(0);
        assertEquals("AcceptResponse", ((ContactNotificationMessage) notice.getContent()).getOperation());
    }

    @Test
    public void acceptingFromTheRequestersDetailAddsThemToTheContactsList() throws Exception {
        MainActivity[] main = new MainActivity[1];
        NewFriendActivity list = requestsOf(main);
        clickText(list, "Ann");
        ContactsActivity detail = openedDetail();
        Button accept = detail.findViewById(R.id.btn_send_message);
        waitFor("the profile", () -> visibleTexts(detail).contains("Ann"));
        // When the detail is opened from a request, its send-message button carries the
        // verification text, and pressing it accepts the request.
        assertEquals(detail.getString(R.string.text_verification), accept.getText().toString());
        click(detail, R.id.btn_send_message);
        waitFor("the detail to close", detail::isFinishing);
        assertEquals(35, shadowOf(detail).getResultCode());
        assertFriendsOnBothSides(main[0]);
    }
}
