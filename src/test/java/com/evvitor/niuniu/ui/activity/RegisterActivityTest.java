/*
 * Drives the two-step registration through the screens a user would see. fromLogin reaches the
 * register screen from the login screen's link. next fills in the phone and password and checks
 * either a refusal or a move on, and smsStep chains the two to reach the SMS-code screen. The
 * tests check that bad step-one input keeps the user on the screen and that the terms links open
 * the policy screen with its page loaded. They also check that a code fetched from the test server
 * registers and logs in, while an empty or wrong code is refused. server, launch, click and
 * waitFor are inherited from AppTestCase.
 */
package com.evvitor.niuniu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.mine.activity.PolicyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Registering in two steps: phone and password (RegisterActivity), then the SMS code (SetNickNameActivity). */
public class RegisterActivityTest extends AppTestCase {

    /**
     * Eleven digits. The call that passes this number with a valid password goes on to the next
     * screen, so it clears the format check that the seven-digit number fails.
     */
    private static final String PHONE = "13600136000";

    /**
     * Reaches the register screen through the login screen's register link instead of launching it
     * directly. waitForStarted returns the intent that the click started, and launch builds the
     * activity from it.
     */
    private static RegisterActivity fromLogin() {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.text_register_pass);
        return launch(RegisterActivity.class, waitForStarted(RegisterActivity.class));
    }

    /** Fills step 1 and taps next; a refusal is the message the screen shows instead of going on. */
    private static void next(RegisterActivity register, String phone, String password, int refusal) {
        ((EditText) register.findViewById(R.id.text_register_name)).setText(phone);
        ((EditText) register.findViewById(R.id.text_password)).setText(password);
        click(register, R.id.btn_next_commit);
        // A refusal of zero means a move on is expected, so nothing is checked here and the caller
        // waits for the next screen itself.
        if (refusal != 0) {
            String message = register.getString(refusal);
            waitFor(message, () -> visibleTexts(register).contains(message));
            // getNextStartedActivity takes the next recorded start, so null shows that the refused
            // tap started no screen.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    private static SetNickNameActivity smsStep() {
        next(fromLogin(), PHONE, "secret1", 0);
        return launch(SetNickNameActivity.class, waitForStarted(SetNickNameActivity.class));
    }

    private static void submit(SetNickNameActivity step, String code) {
        ((EditText) step.findViewById(R.id.text_register_num)).setText(code);
        click(step, R.id.btn_register_commit);
    }

    @Test
    public void badEntriesAreRefusedAndAGoodOneGoesOnWithPhoneAndPassword() {
        RegisterActivity register = fromLogin();
        // The three refusals are checked in order on the same screen: an empty phone, a
        // seven-digit phone, then a whitespace-only password. The last call passes 0 and so
        // expects to go on.
        next(register, "", "secret1", R.string.text_phone_empty);
        next(register, "1360013", "secret1", R.string.text_phoneNumber);
        next(register, PHONE, " ", R.string.text_password);
        next(register, PHONE, "secret1", 0);
        SetNickNameActivity step = launch(SetNickNameActivity.class, waitForStarted(SetNickNameActivity.class));
        // The phone typed in step one is carried to the SMS step and shown there.
        assertEquals(PHONE, ((TextView) step.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void theTermsLinksOpenThePrivacyPolicyAndTheAgreement() {
        RegisterActivity register = fromLogin();
        // Each expected value is the policy screen's title, a space, then the URL its web view
        // last loaded, as openPolicy joins them.
        assertEquals("水信隐私政策 https://policy.example/h5/", openPolicy(register, "隐私政策"));
        assertEquals("水信服务使用协议 https://policy.example/h5/etkk.html", openPolicy(register, "用户服务协议"));
    }

    /** Taps the link over these words; returns the policy screen's title and the page it loads. */
    private static String openPolicy(RegisterActivity register, String words) {
        TextView terms = register.findViewById(R.id.text_register_treaty);
        Spanned text = (Spanned) terms.getText();
        // The span is looked up at the first character of the words, so the words must appear in
        // the terms text. Otherwise no span is found and the [0] lookup throws.
        int at = text.toString().indexOf(words);
        // The span's onClick is called directly with the terms view, as a tap on the link would
        // call it.
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(terms);
        PolicyActivity policy = launch(PolicyActivity.class, waitForStarted(PolicyActivity.class));
        return ((TextView) policy.findViewById(R.id.text_title)).getText() + " "
                + shadowOf((WebView) policy.findViewById(R.id.wv_content)).getLastLoadedUrl();
    }

    @Test
    public void theSmsCodeRegistersOpensMainAndTheAccountLogsIn() {
        SetNickNameActivity step = smsStep();
        Button send = step.findViewById(R.id.btn_send_code);
        click(step, R.id.btn_send_code);
        // The test server records the code it sends to the phone, so waiting for it confirms that
        // the send request arrived.
        waitFor("the SMS code", () -> server.lastCode(PHONE) != null);
        // After a send, the button is disabled and its label ends with the countdown suffix.
        waitFor("the countdown", () -> !send.isEnabled() && send.getText().toString().endsWith("秒后重新开始"));

        submit(step, server.lastCode(PHONE));
        waitForStarted(MainActivity.class);
        // The registered account's id and a non-empty token are stored before main opens.
        assertEquals("10001", PreferenceHelper.getUserId());
        assertFalse(PreferenceHelper.getTokenKey().isEmpty());
        // Logging in again with the same phone and password shows that the account exists on the
        // server.
        loginToMain(PHONE, "secret1");
    }

    @Test
    public void anEmptyCodeIsRefusedAndAWrongOneAnsweredByTheServer() {
        SetNickNameActivity step = smsStep();
        submit(step, "");
        // An empty code brings up the code prompt text on the screen.
        waitFor("the refusal", () -> visibleTexts(step).contains(step.getString(R.string.text_code)));

        click(step, R.id.btn_send_code);
        waitFor("the SMS code", () -> server.lastCode(PHONE) != null);
        // Picks whichever of two six-digit codes differs from the real one, so the submission is
        // always wrong. A real code of 000000 gets 111111, and any other code gets 000000.
        submit(step, server.lastCode(PHONE).equals("000000") ? "111111" : "000000");
        waitFor("the server's answer", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The server's rejection arrives as a toast, and no next screen starts.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
