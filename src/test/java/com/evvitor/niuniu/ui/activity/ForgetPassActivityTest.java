/*
 * Tests the password reset flow against the test backend, from the login screen's
 * forgotten-password link through the SMS code step to the new password. codeStep reaches
 * CommitPassActivity with any entered code. A wrong code is therefore refused by the server only
 * when the new password is committed. Each helper waits for the started activity's intent and
 * launches it before the next step uses it.
 */
package com.evvitor.niuniu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;

import okhttp3.FormBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A forgotten password: the SMS code (ForgetPassActivity), then the new password (CommitPassActivity). */
public class ForgetPassActivityTest extends AppTestCase {

    /**
     * Phone number registered in both tests and used to look up the delivered code on the backend.
     */
    private static final String PHONE = "13400134000";

    /**
     * Opens the reset screen the way a user does, from the login screen's link.
     */
    private static ForgetPassActivity fromLogin() {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.text_forget_pass);
        return launch(ForgetPassActivity.class, waitForStarted(ForgetPassActivity.class));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Asks for a code, enters this one (the delivered code when null) and goes on to the new password. */
    private CommitPassActivity codeStep(String code) {
        // A code must be requested before lastCode becomes non-null, and the wait below relies on
        // that.
        ForgetPassActivity forget = fromLogin();
        type(forget, R.id.text_forget_name, PHONE);
        click(forget, R.id.text_forget_send_code);
        waitFor("the SMS code", () -> server.lastCode(PHONE) != null);
        type(forget, R.id.text_forget_num, code != null ? code : server.lastCode(PHONE));
        click(forget, R.id.text_forget_commit);
        return launch(CommitPassActivity.class, waitForStarted(CommitPassActivity.class));
    }

    private static void newPassword(CommitPassActivity commit, String password, String again) {
        type(commit, R.id.text_commit_pass, password);
        type(commit, R.id.text_commit_pass_again, again);
        click(commit, R.id.btn_commit_commit);
    }

    @Test
    public void theSmsCodeResetsThePasswordAndReturnsToLogin() throws Exception {
        register(PHONE, "secret1");
        // A null code makes codeStep enter the code the backend delivered.
        newPassword(codeStep(null), "secret2", "secret2");
        waitForStarted(LoginActivity.class);
        // After the reset, the backend must refuse the old password.
        assertEquals("0", post("user/user-service/login/login",
                new FormBody.Builder().add("phone", PHONE).add("pwd", "secret1").build()).get("state").getAsString());
        loginToMain(PHONE, "secret2");
    }

    @Test
    public void emptyFieldsAndMismatchedPasswordsAreRefusedAndAWrongCodeAnsweredByTheServer() throws Exception {
        register(PHONE, "secret1");
        ForgetPassActivity forget = fromLogin();
        click(forget, R.id.text_forget_send_code);
        // The empty-phone message must appear instead of a code request.
        waitFor("the empty phone", () -> visibleTexts(forget).contains(forget.getString(R.string.text_phone_empty)));
        type(forget, R.id.text_forget_name, PHONE);
        click(forget, R.id.text_forget_commit);
        waitFor("the empty code", () -> visibleTexts(forget).contains(forget.getString(R.string.text_code)));
        // Neither empty field may start the next screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Picks "111111" when the last recorded code is "000000" and "000000" otherwise, so the
        // entered code is meant not to match.
        CommitPassActivity commit = codeStep("000000".equals(server.lastCode(PHONE)) ? "111111" : "000000");
        newPassword(commit, "secret2", "secret3");
        // The screen refuses mismatched passwords before any request is sent.
        waitFor("the mismatch", () -> visibleTexts(commit).contains("两次输入的密码不一致"));
        newPassword(commit, "secret2", "secret2");
        waitFor("the server's answer", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the server's refusal, the latest dialog, the loading indicator, must be closed.
        assertFalse("the loading dialog stays", ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
