/*
 * Checks, in the login screen's code mode, that malformed phone numbers are refused on the device.
 * For each number the test taps send-code and waits for the snackbar with the refusal text. It
 * checks the snackbar's black background and that the backend recorded no code, then advances
 * three seconds and expects the snackbar gone.
 */
package com.evvitor.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.EditText;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.ui.activity.LoginActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The phone check and the snackbar that reports it, on the first screen that uses them: login. */
public class PhoneUtilsTest extends AppTestCase {

    @Test
    public void malformedNumbersAreRefusedInABlackSnackbarBeforeAnyCodeIsSent() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.text_login_code);
        // One number has eleven digits but starts with 12; the other has only ten digits.
        for (String phone : new String[]{"12800138000", "1380013800"}) {
            ((EditText) login.findViewById(R.id.text_username)).setText(phone);
            click(login, R.id.btn_send_code);
            waitFor(phone + " refused", () -> snackbar(login, "请输入正确的手机号码") != null);
            View bar = snackbar(login, "请输入正确的手机号码");
            assertEquals(phone, Color.BLACK, ((ColorDrawable) bar.getBackground()).getColor());
            // lastCode is null when no code was sent to that number.
            assertNull(phone, server.lastCode(phone));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertNull("the short snackbar is gone", snackbar(login, "请输入正确的手机号码"));
        }
    }

    /** The snackbar showing this text. */
    private static View snackbar(LoginActivity login, String text) {
        ArrayList<View> texts = new ArrayList<>();
        login.getWindow().getDecorView().findViewsWithText(texts, text, View.FIND_VIEWS_WITH_TEXT);
        View view = texts.isEmpty() ? null : texts.get(0);
        // Walks up from the matching text view to its SnackbarLayout; a text outside any snackbar
        // ends at null and counts as no snackbar.
        while (view != null && !(view instanceof Snackbar.SnackbarLayout)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
