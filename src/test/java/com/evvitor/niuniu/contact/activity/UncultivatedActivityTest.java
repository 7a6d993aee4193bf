/*
 * Tests the screen that lists either the group chats saved to contacts or the phone's contacts
 * matched to app users. group() builds groups through the server's group endpoints. The phone book
 * is PhoneBook, a content provider registered under the contacts authority that answers every
 * query with its rows. Each phone book row is matched by number to a user and shown with the
 * user's name, a 通讯录 (phone book) line carrying the book's name, and an add button that is
 * invisible for existing friends.
 */
package com.evvitor.niuniu.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.contact.ContactTestCase;
import com.evvitor.niuniu.im.activity.ConversationActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imlib.model.Conversation.ConversationType;
import okhttp3.FormBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class UncultivatedActivityTest extends ContactTestCase {

    /** The device's phone book: rows of number and display name. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Package-visible so a test can fill it after the provider is set up. query reads it on
         * every call, so rows added later still show.
         */
        final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as ready; it needs no setup.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.Contacts.DISPLAY_NAME});
            for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Creates a group owned by owner with the given members, reads the new id from data.group,
     * names the group with a second call, and returns the id.
     */
    private String group(String owner, String name, String... members) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("user_id", owner);
        for (String m : members) form.add("friend_user_id", m);
        String id = post("group/group-service/red/Rong/igroup", form.build()).getAsJsonObject("data").get("group").getAsString();
        post("group/group-service/red/Rong/upnamegrouper", new FormBody.Builder()
                .add("user_id", owner).add("group_id", id).add("groupname", name).build());
        return id;
    }

    @Test
    public void theGroupListShowsTheGroupsSavedToContactsAndATapOpensTheGroupsChat() throws Exception {
        String me = user("13600136000", "Me");
        String ann = user("13600136001", "Ann");
        String saved = group(ann, "Hiking", me);
        group(ann, "Chess", me);
        // Only Hiking is saved to my contacts; Chess also includes me but must stay off the list.
        post("group/group-service/red/Rong/isavegrouper", new FormBody.Builder()
                .add("user_id", me).add("group_id", saved).add("dfe", "1").build());
        MainActivity main = contacts("13600136000");
        click(main, R.id.layout_connect_group_chat);
        UncultivatedActivity groups = launch(UncultivatedActivity.class, waitForStarted(UncultivatedActivity.class));
        waitFor("the saved group", () -> visibleTexts(groups).contains("Hiking"));
        assertFalse(visibleTexts(groups).contains("Chess"));

        clickText(groups, "Hiking");
        Intent chat = waitForStarted(ConversationActivity.class);
        assertEquals(saved, chat.getStringExtra("targetId"));
        assertEquals(ConversationType.GROUP, chat.getSerializableExtra("conversationType"));
        assertEquals("Hiking", chat.getStringExtra("title"));
    }

    @Test
    public void phoneContactsAreMatchedByPhoneWithAddForStrangers() throws Exception {
        String me = user("13600136000", "Me");
        befriend(me, user("13600136001", "Zoe"));
        String bob = user("13600136002", "Bob");
        String cat = user("13600136003", "Cat");
        // Cat has already asked me, so tapping add on Cat is expected to make us friends at once
        // and hide the button, while Bob only receives a request.
        post("user/user-service/friend/addfriend", new FormBody.Builder().add("uid", cat).add("fid", me).build());
        PhoneBook book = Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        // Zoe's number is written with spaces, so matching has to ignore them. 13699999999 belongs
        // to no user and must not be listed.
        book.rows.addAll(Arrays.asList(new Object[]{"136 0013 6001", "Zoe at work"}, new Object[]{"13600136002", "Bob B."},
                new Object[]{"13600136003", "Cat C."}, new Object[]{"13699999999", "Nobody"}));
        // Grants the contacts permission before the screen opens and reads the phone book.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        click(addFriendHub(loginToMain("13600136000", PWD)), R.id.rel_add_friend_contact);
        UncultivatedActivity phones = launch(UncultivatedActivity.class, waitForStarted(UncultivatedActivity.class));
        waitFor("the matched contacts", () -> visibleTexts(phones).containsAll(Arrays.asList(
                "Zoe", "通讯录：Zoe at work", "Bob", "通讯录：Bob B.", "Cat", "通讯录：Cat C.")));
        assertFalse(visibleTexts(phones).contains("通讯录：Nobody"));
        // Zoe is already a friend, so her add button is INVISIBLE rather than GONE, which keeps
        // the row's layout.
        assertEquals(View.INVISIBLE, addButton(phones, "Zoe").getVisibility());

        addButton(phones, "Bob").performClick();
        // The wait ends once find_me_friend for Bob returns exactly one entry, the request this
        // tap sent.
        waitFor("Bob to be asked", () -> post("user/user-service/friend/find_me_friend",
                new FormBody.Builder().add("uid", bob).build()).getAsJsonArray("data").size() == 1);
        addButton(phones, "Cat").performClick();
        waitFor("Cat, who had asked, to be a friend", () -> addButton(phones, "Cat").getVisibility() == View.INVISIBLE);
        // Bob's button stays visible, because a request to a stranger does not make him a friend.
        assertEquals(View.VISIBLE, addButton(phones, "Bob").getVisibility());
    }

    /**
     * Finds the row by going two parents up from the name text, which relies on the name sitting
     * two levels below the list row, and returns that row's add button.
     */
    private static TextView addButton(UncultivatedActivity screen, String name) {
        View row = (View) findText(screen.findViewById(R.id.rc_list), name).getParent().getParent();
        return row.findViewById(R.id.text_item_commit);
    }
}
