/*
 * Covers the entry-choice screen. Reached after the splash, it shows no dialog and offers tourist
 * mode or login. Launched with kicked-session extras, it shows a dialog whose text depends on
 * whether the other client exited. Choosing tourist mode stores the tourist flag and opens the
 * red-envelopes screen, while choosing login clears the flag.
 */
package com.evvitor.niuniu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.Constants;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.message.activity.RedEnvelopesActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class TouristActivityTest extends AppTestCase {

    @Test
    public void theStartOffersLoginOrTouristMode() {
        Robolectric.buildActivity(StartPageActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        TouristActivity entry = launch(TouristActivity.class, waitForStarted(TouristActivity.class));
        // A normal start carries no kicked extras, so no dialog is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        click(entry, R.id.btn_tourist);
        waitForStarted(RedEnvelopesActivity.class);
        // Tourist mode is recorded in preferences as Constants.TOURIST.
        assertEquals(Constants.TOURIST, PreferenceHelper.getTourist());

        // The same entry screen is used for the second choice, so the login button must reset the
        // flag set above to an empty string.
        click(entry, R.id.btn_user);
        waitForStarted(LoginActivity.class);
        assertEquals("", PreferenceHelper.getTourist());
    }

    @Test
    public void aKickedSessionShowsWhyInADialog() {
        // exitedByOtherClient set to true yields the exit text, and false yields the toast-content
        // text. Both launches also set kickedByOtherClient.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_exit), kickedDialogText(true));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_toast_content), kickedDialogText(false));
    }

    private static String kickedDialogText(boolean exited) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TouristActivity.class)
                .putExtra("kickedByOtherClient", true).putExtra("exitedByOtherClient", exited);
        launch(TouristActivity.class, intent);
        // Reads the most recent dialog, which is the one shown by the launch just above.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return ((TextView) dialog.findViewById(R.id.txt_exit)).getText().toString();
    }
}
