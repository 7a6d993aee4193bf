/*
 * Walks each entry of the add-friend hub, reached from the main screen's "+" menu, and checks
 * which screen each one starts. The hub must show the user's own phone as the account line. The
 * contacts and company entries both open the same screen and differ only by its "type" extra, 4
 * and 2. Type 2 is expected to show the company title.
 */
package com.evvitor.niuniu.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.contact.ContactTestCase;
import com.evvitor.niuniu.message.activity.ScanningActivity;
import com.evvitor.niuniu.mine.activity.QrCodeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ConnectAddFriendActivityTest extends ContactTestCase {

    @Test
    public void theHubShowsMyAccountAndEachEntryOpensItsScreen() throws Exception {
        user("13600136000", "Me");
        // Camera permission is granted before the hub opens, so the scan entry starts the scanner
        // instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ConnectAddFriendActivity hub = addFriendHub(loginToMain("13600136000", PWD));
        assertTrue(visibleTexts(hub).contains("我的账号：13600136000"));

        click(hub, R.id.rel_add_friend_search);
        waitForStarted(ConnectSearchActivity.class);
        click(hub, R.id.rel_add_friend_qr);
        waitForStarted(ScanningActivity.class);
        click(hub, R.id.view_add_friend_my_qr);
        waitForStarted(QrCodeActivity.class);
        click(hub, R.id.rel_add_friend_contact);
        assertEquals(4, waitForStarted(UncultivatedActivity.class).getIntExtra("type", -1));
        click(hub, R.id.rel_add_friend_company);
        // Only this intent is launched, to check the text the screen shows for type 2.
        Intent company = waitForStarted(UncultivatedActivity.class);
        assertEquals(2, company.getIntExtra("type", -1));
        assertTrue(visibleTexts(launch(UncultivatedActivity.class, company)).contains("企业号"));
    }
}
