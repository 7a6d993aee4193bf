/*
 * Drives a failed login into the upgrade notice and checks how the notice handles the back key. A
 * user is registered, the login endpoint is retired on the test backend, and a password login is
 * submitted. The started UpgradeActivity is then launched from its intent and must show the title
 * "通知". Back must leave the notice open and raise an exit question. Confirming that question must
 * finish both the notice and the login screen beneath it.
 */
package com.evvitor.niuniu.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class UpgradeActivityTest extends AppTestCase {

    @Test
    public void anHttp404OpensTheUpgradeNoticeWhoseBackAsksToExit() throws Exception {
        register("13200132000", "secret1");
        server.retire("user/user-service/login/login");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.text_username)).setText("13200132000");
        ((EditText) login.findViewById(R.id.text_password)).setText("secret1");
        click(login, R.id.btn_commit);
        UpgradeActivity notice = launch(UpgradeActivity.class, waitForStarted(UpgradeActivity.class));
        assertEquals("通知", ((TextView) notice.findViewById(R.id.text_title)).getText().toString());

        // Both the down and the up event are sent, as a real key press would deliver them.
        notice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        notice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back does not close the notice; it raises the exit question shown in the latest dialog.
        assertFalse(notice.isFinishing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出应用吗？", ((TextView) ask.findViewById(R.id.tv_jump_title)).getText().toString());
        ask.findViewById(R.id.btn_open).performClick();
        assertTrue(notice.isFinishing());
        assertTrue(login.isFinishing());
    }
}
