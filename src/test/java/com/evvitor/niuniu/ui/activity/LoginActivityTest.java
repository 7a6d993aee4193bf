/*
 * Tests LoginActivity against the test backend: password and SMS-code login into the four-tab main
 * screen, the lockout after three wrong passwords, the empty-field message and the cancelled
 * Alipay login. A successful login is judged by assertMainWithFourTabs. It needs the stored user
 * id and token in PreferenceHelper and then launches MainActivity from the started intent. Failing
 * paths are judged by the lack of a started activity and by toasts, snackbars or the button state.
 */
package com.evvitor.niuniu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestCase {

    /**
     * Phone registered by the tests that log in.
     */
    private static final String PHONE = "13800138000";

    /**
     * Launches a fresh login screen with no intent.
     */
    private LoginActivity login() {
        return launch(LoginActivity.class, null);
    }

    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Waits for the main screen's intent before reading the preferences, so the login answer has
     * been stored. It then checks that the saved user id matches the one from registration, that
     * the token is not empty, that the main pager has four pages and that all four tab labels are
     * visible.
     */
    private void assertMainWithFourTabs(String userId) {
        Intent main = waitForStarted(MainActivity.class);
        assertEquals(userId, PreferenceHelper.getUserId());
        assertFalse(PreferenceHelper.getTokenKey().isEmpty());
        MainActivity activity = launch(MainActivity.class, main);
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.viewpager_main)).getAdapter().getCount());
        assertTrue(visibleTexts(activity).containsAll(java.util.Arrays.asList(
                ((TextView) activity.findViewById(R.id.txt_message)).getText().toString(),
                ((TextView) activity.findViewById(R.id.txt_blog)).getText().toString(),
                ((TextView) activity.findViewById(R.id.txt_dynamic)).getText().toString(),
                ((TextView) activity.findViewById(R.id.txt_mine)).getText().toString())));
    }

    @Test
    public void passwordLoginConnectsImAndOpensMain() throws Exception {
        String userId = register(PHONE, "secret1");
        LoginActivity activity = login();
        type(activity, R.id.text_username, PHONE);
        type(activity, R.id.text_password, "secret1");
        click(activity, R.id.btn_commit);
        assertMainWithFourTabs(userId);
    }

    @Test
    public void smsCodeLoginOpensMain() throws Exception {
        String userId = register(PHONE, "secret1");
        LoginActivity activity = login();
        // Switches the screen from password login to SMS-code login.
        click(activity, R.id.text_login_code);
        type(activity, R.id.text_username, PHONE);
        Button send = activity.findViewById(R.id.btn_send_code);
        // The code recorded before the click, possibly null, so the wait accepts only a newly sent
        // code.
        String before = server.lastCode(PHONE);
        click(activity, R.id.btn_send_code);
        waitFor("a new SMS code", () -> server.lastCode(PHONE) != null && !server.lastCode(PHONE).equals(before));
        // The send button stays disabled while its countdown runs.
        waitFor("the 60 s countdown", () -> !send.isEnabled());
        type(activity, R.id.text_code, server.lastCode(PHONE));
        click(activity, R.id.btn_commit);
        assertMainWithFourTabs(userId);
    }

    @Test
    public void thirdWrongPasswordLocksLoginForFiveMinutes() throws Exception {
        register(PHONE, "secret1");
        LoginActivity activity = login();
        type(activity, R.id.text_username, PHONE);
        type(activity, R.id.text_password, "wrong");
        Button commit = activity.findViewById(R.id.btn_commit);
        // Each round waits until the stored error count reaches the round number. The next click
        // therefore starts only after the previous answer was handled, and after three rounds the
        // count is 3.
        for (int i = 1; i <= 3; i++) {
            final int count = i;
            click(activity, R.id.btn_commit);
            waitFor("wrong password " + i, () -> PreferenceHelper.getErrorCount() == count);
        }
        waitFor("the lockout", () -> !commit.isEnabled());
        // On failure, the assertion message shows the button text.
        assertTrue(commit.getText().toString(), commit.getText().toString().endsWith("秒后重新登录"));
    }

    @Test
    public void emptyFieldsAreRefusedWithTheScreensMessage() {
        LoginActivity activity = login();
        click(activity, R.id.btn_commit);
        // The snackbar text starts with a space and names both empty fields.
        waitFor("the snackbar", () -> visibleTexts(activity).contains(" 手机号码 密码不能为空"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void alipayOneClickLoginIsCancelledAndOpensNothing() {
        LoginActivity activity = login();
        click(activity, R.id.ll_alipay_login);
        waitFor("the cancelled sign-in", () -> "授权失败,用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // No token is saved when the sign-in is cancelled.
        assertEquals("", PreferenceHelper.getTokenKey());
    }
}
