/*
 * Drives the remark flow on the friend detail screen from start to finish. remark() opens the
 * detail's popup menu, starts the remark editor, fills in the remark and phone, saves, and hands
 * the editor's result back to the detail screen. The test then checks the detail labels, the
 * server's friend record through remarkOnServer, and the main contact list. A second remark of a
 * single space with no phone brings back the friend's own name and leaves an empty nick on the
 * server.
 */
package com.evvitor.niuniu.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.contact.ContactTestCase;
import com.evvitor.niuniu.ui.activity.MainActivity;

import okhttp3.FormBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FriendInfoMarkActivityTest extends ContactTestCase {

    /** Opens the remark screen from the detail's menu, saves the text and phone and hands the result back. */
    private static void remark(ContactsActivity detail, String text, String phone) {
        click(detail, R.id.img_add_right);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_detail_setting_remark).performClick();
        // The menu tap only asks for the editor to start, so the test catches the started intent
        // and launches the editor by hand. This way the editor gets exactly the extras the detail
        // screen sent.
        Intent started = waitForStarted(FriendInfoMarkActivity.class);
        FriendInfoMarkActivity mark = launch(FriendInfoMarkActivity.class, started);
        ((EditText) mark.findViewById(R.id.edit_info_mark)).setText(text);
        ((EditText) mark.findViewById(R.id.edit_phone)).setText(phone);
        click(mark, R.id.text_add_right);
        // returnResult runs only after the editor has finished, so the detail screen receives
        // whatever result the save step set.
        waitFor("the remark screen to close", mark::isFinishing);
        returnResult(detail, mark);
    }

    /**
     * Reads the user's first friend from the myfriends endpoint, and field picks nick or mobile
     * from it. Callers here have exactly one friend, so index 0 is that friend's record.
     */
    private String remarkOnServer(String uid, String field) throws Exception {
        return post("user/user-service/friend/myfriends", new FormBody.Builder().add("uid", uid).build())
                .getAsJsonArray("data").get(0).getAsJsonObject().get(field).getAsString();
    }

    @Test
    public void aRemarkShowsInTheDetailAndTheListAndAnEmptyOneFallsBackToTheName() throws Exception {
        String me = user("13600136000", "Me");
        befriend(me, user("13600136001", "Zoe"));
        MainActivity main = contacts("13600136000");
        ContactsActivity detail = openFriend(main, "Zoe");
        TextView name = detail.findViewById(R.id.tv_nickName);

        remark(detail, "Boss", "13700137000");
        assertEquals("Boss", name.getText().toString());
        // Once a remark is set, the title shows the remark and tv_old_name keeps the original
        // nickname behind the localized label, for example the label followed by " Zoe".
        assertEquals(detail.getString(R.string.ac_contact_nick_name) + " Zoe",
                ((TextView) detail.findViewById(R.id.tv_old_name)).getText().toString());
        assertEquals("Boss", remarkOnServer(me, "nick"));
        assertEquals("13700137000", remarkOnServer(me, "mobile"));
        waitFor("the remark in the list", () -> contactList(main).contains("Boss"));
        // The list shows the remark in place of the name, not next to it.
        assertFalse(contactList(main).contains("Zoe"));

        // A lone space counts as no remark: the title falls back to Zoe and the server stores an
        // empty nick, not the space.
        remark(detail, " ", "");
        assertEquals("Zoe", name.getText().toString());
        assertEquals("", remarkOnServer(me, "nick"));
        waitFor("the name in the list", () -> contactList(main).contains("Zoe"));
    }
}
