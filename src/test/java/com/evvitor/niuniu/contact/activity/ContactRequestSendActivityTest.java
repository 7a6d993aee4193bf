/*
 * Drives the friend request from a phone search to the stranger's detail and through the request
 * screen, then checks the backend and the in-memory IM. bobsDetail registers both users and opens
 * the detail as the first user. send fills in the remark and message and waits for the request
 * screen to finish. One test checks that the message reaches the other user's pending requests
 * along with an IM notice, and that the remark becomes the nick once accepted. The other checks
 * that asking someone who already asked makes both friends at once.
 */
package com.evvitor.niuniu.contact.activity;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.EditText;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.contact.ContactTestCase;

import com.google.gson.JsonObject;

import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.message.ContactNotificationMessage;
import okhttp3.FormBody;

import org.junit.Test;

public class ContactRequestSendActivityTest extends ContactTestCase {

    private String me, bob;

    /**
     * Sets the me and bob fields that the tests read afterwards, so it must run first in each
     * test.
     */
    private ContactsActivity bobsDetail() throws Exception {
        me = user("13600136000", "Me");
        bob = user("13600136002", "Bob");
        return found(searchScreen(loginToMain("13600136000", PWD)), "13600136002");
    }

    /** Taps "add" on the detail and sends the request screen with this remark and message. */
    private ContactRequestSendActivity send(ContactsActivity detail, String remark, String message) {
        // Waits for the profile to load, so the main button already acts as "add" for a non-friend
        // before it is tapped.
        waitFor("Bob's profile", () -> visibleTexts(detail).contains("Bob"));
        click(detail, R.id.btn_send_message);
        ContactRequestSendActivity request = launch(ContactRequestSendActivity.class, waitForStarted(ContactRequestSendActivity.class));
        ((EditText) request.findViewById(R.id.edit_remarks)).setText(remark);
        ((EditText) request.findViewById(R.id.edit_message)).setText(message);
        click(request, R.id.btn_send_request);
        // Returns only after the request screen finishes, so callers query the backend after the
        // send.
        waitFor("the request screen to close", request::isFinishing);
        return request;
    }

    /**
     * Takes only the first entry of the friend list; each caller expects that user to have exactly
     * one friend.
     */
    private JsonObject firstFriendOf(String uid) throws Exception {
        return post("user/user-service/friend/myfriends", new FormBody.Builder().add("uid", uid).build())
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    public void theRequestWithItsMessageAndTheNoticeReachTheOtherUserAndTheRemarkHoldsOnceAccepted() throws Exception {
        send(bobsDetail(), "Bobby", "hello from Me");
        // Bob's pending requests as the backend lists them; the first is expected to carry the
        // sender as fid and the typed message as note.
        JsonObject asked = post("user/user-service/friend/find_me_friend", new FormBody.Builder().add("uid", bob).build())
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(me, asked.get("fid").getAsString());
        assertEquals("hello from Me", asked.get("note").getAsString());
        // The request also puts a contact notification into bob's private conversation with me,
        // with the operation "RequestAddition".
        ContactNotificationMessage notice = (ContactNotificationMessage) InMemoryIMServer
                .getMessages(bob, ConversationType.PRIVATE, me).get(0).getContent();
        assertEquals("RequestAddition", notice.getOperation());

        // Bob accepts directly on the backend, after which the remark typed on the request screen
        // should be bob's nick in my friend list.
        post("user/user-service/friend/agree", new FormBody.Builder().add("uid", bob).add("fid", me).build());
        assertEquals("Bobby", firstFriendOf(me).get("nick").getAsString());
    }

    @Test
    public void askingAUserWhoAlreadyAskedMakesFriendsAtOnce() throws Exception {
        ContactsActivity detail = bobsDetail();
        // Bob asks first, on the backend, so my request meets a pending one going the other way.
        post("user/user-service/friend/addfriend", new FormBody.Builder().add("uid", bob).add("fid", me).build());
        ContactRequestSendActivity request = send(detail, "", "hi");
        // Hands the request screen's result to the detail, so its button can switch to "message"
        // without reopening.
        returnResult(detail, request);
        assertEquals(detail.getString(R.string.text_message), ((Button) detail.findViewById(R.id.btn_send_message)).getText().toString());
        // Each side now lists the other, with no accept step.
        assertEquals(bob, firstFriendOf(me).get("uid").getAsString());
        assertEquals(me, firstFriendOf(bob).get("uid").getAsString());
    }
}
