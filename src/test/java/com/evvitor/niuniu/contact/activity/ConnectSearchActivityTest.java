/*
 * Searches three phones from the same search screen: a friend, a registered stranger and an
 * unregistered number. The first two each open a detail screen keyed by the user's id. Its main
 * button reads "message" for the friend and "add friend" for the stranger. The unknown number only
 * raises the server's toast and starts nothing.
 */
package com.evvitor.niuniu.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.contact.ContactTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ConnectSearchActivityTest extends ContactTestCase {

    /**
     * Waits until the profile shows the given name before reading the button, whose label is
     * expected to follow the friendship the server reports.
     */
    private static String button(ContactsActivity detail, String name) {
        waitFor(name + "'s profile", () -> visibleTexts(detail).contains(name));
        return ((Button) detail.findViewById(R.id.btn_send_message)).getText().toString();
    }

    @Test
    public void aFriendAndAStrangerOpenTheirDetailAndAnUnknownPhoneGetsTheServersMessage() throws Exception {
        String me = user("13600136000", "Me");
        String zoe = user("13600136001", "Zoe");
        befriend(me, zoe);
        String bob = user("13600136002", "Bob");
        ConnectSearchActivity screen = searchScreen(loginToMain("13600136000", PWD));

        ContactsActivity detail = found(screen, "13600136001");
        assertEquals(zoe, detail.getIntent().getStringExtra("friendID"));
        assertEquals(detail.getString(R.string.text_message), button(detail, "Zoe"));
        // The same search screen is reused for the second search; found launches the newly started
        // detail.
        detail = found(screen, "13600136002");
        assertEquals(bob, detail.getIntent().getStringExtra("friendID"));
        assertEquals(detail.getString(R.string.text_add_friend), button(detail, "Bob"));

        search(screen, "13699999999");
        waitFor("the server's message", () -> "该用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // No activity start is left queued after the failed search, so no detail screen opened for
        // the unknown number.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
