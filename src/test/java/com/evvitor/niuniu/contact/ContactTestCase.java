package com.evvitor.niuniu.contact;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.contact.activity.ConnectAddFriendActivity;
import com.evvitor.niuniu.contact.activity.ConnectSearchActivity;
import com.evvitor.niuniu.contact.activity.ContactsActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;

import java.util.List;

import okhttp3.FormBody;

import org.robolectric.RuntimeEnvironment;

/** Users with names, and the way from login to the contacts page and a friend's detail. */
public abstract class ContactTestCase extends AppTestCase {

    protected static final String PWD = "secret1";

    /** Registers a user and names them as the profile screen does; returns the user id. */
    protected String user(String phone, String name) throws Exception {
        String id = register(phone, PWD);
        post("user/user-service/login/setme", new FormBody.Builder().add("uid", id).add("name", name).build());
        return id;
    }

    /** Logs in and opens the contacts page of the messages tab. */
    protected static MainActivity contacts(String phone) {
        MainActivity main = loginToMain(phone, PWD);
        click(main, R.id.text_personal);
        return main;
    }

    /** The names and letter headers the contacts list shows. */
    protected static List<String> contactList(MainActivity main) {
        View page = (View) main.findViewById(R.id.frg_contact_alpImgView).getParent();
        return visibleTexts(page.findViewById(R.id.rc_list));
    }

    /** Taps a friend in the contacts list and returns the detail screen the app opened. */
    protected static ContactsActivity openFriend(MainActivity main, String name) {
        waitFor(name + " in the list", () -> contactList(main).contains(name));
        clickText(main, name);
        return openedDetail();
    }

    /**
     * The friend detail the app started, once the server has answered: it shows the cached friend at
     * once, and the answer, stored on arrival, would otherwise overwrite what the test does next.
     */
    protected static ContactsActivity openedDetail() {
        ContactsActivity detail = launch(ContactsActivity.class, waitForStarted(ContactsActivity.class));
        settle();
        return detail;
    }

    /** From the main screen's "+" menu to the add-friend hub. */
    protected static ConnectAddFriendActivity addFriendHub(MainActivity main) {
        click(main, R.id.img_add_right);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_add_friends).performClick();
        return launch(ConnectAddFriendActivity.class, waitForStarted(ConnectAddFriendActivity.class));
    }

    /** Opens the phone search from the add-friend hub. */
    protected static ConnectSearchActivity searchScreen(MainActivity main) {
        click(addFriendHub(main), R.id.rel_add_friend_search);
        return launch(ConnectSearchActivity.class, waitForStarted(ConnectSearchActivity.class));
    }

    /** Searches a phone as a user types it and taps the search row. */
    protected static void search(ConnectSearchActivity screen, String phone) {
        ((EditText) screen.findViewById(R.id.edit_title_search)).setText(phone);
        click(screen, R.id.view_search_one);
    }

    /** Searches a phone and returns the detail screen the app opened for that user. */
    protected static ContactsActivity found(ConnectSearchActivity screen, String phone) {
        search(screen, phone);
        return openedDetail();
    }
}
