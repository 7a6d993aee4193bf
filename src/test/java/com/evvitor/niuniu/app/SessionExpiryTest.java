/*
 * Logs in through the real login screen and then logs the same phone in again directly on the
 * backend, as another device would. It then relaunches the main screen from its saved intent. The
 * main screen's next request must send the user back to login with the kicked flag, the stored
 * token emptied, and a dialog showing the exit text.
 */
package com.evvitor.niuniu.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.ui.activity.LoginActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;

import okhttp3.FormBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class SessionExpiryTest extends AppTestCase {

    @Test
    public void loginOnAnotherDeviceEndsThisSessionAtItsNextRequest() throws Exception {
        register("13700137000", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.text_username)).setText("13700137000");
        ((EditText) login.findViewById(R.id.text_password)).setText("secret1");
        click(login, R.id.btn_commit);
        Intent main = waitForStarted(MainActivity.class);

        // The same phone logs in again from outside the app; the main screen launched next is
        // expected to find its session ended.
        post("user/user-service/login/login", new FormBody.Builder().add("phone", "13700137000").add("pwd", "secret1").build());
        // The main screen is only created now, so its first requests come after the second login.
        launch(MainActivity.class, main);

        Intent kicked = waitForStarted(LoginActivity.class);
        assertTrue(kicked.getBooleanExtra("kickedByOtherClient", false));
        // The token key is expected to be cleared to the empty string rather than left holding the
        // old session.
        assertEquals("", PreferenceHelper.getTokenKey());
        launch(LoginActivity.class, kicked);
        TextView why = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_exit);
        assertEquals(login.getString(R.string.text_exit), why.getText().toString());
    }
}
