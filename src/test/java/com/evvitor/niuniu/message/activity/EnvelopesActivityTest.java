/*
 * Tests the passphrase red packet screen opened from the Me tab. openEnvelopes registers and funds
 * a user, then logs in and waits for the balance to be cached. It then opens the screen and fills
 * in a greeting, price 10 and count 5, so each test only has to pick dates and submit. pickDate
 * taps a date field and presses the picker's confirm button.
 */
package com.evvitor.niuniu.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.TestWallet;

public class EnvelopesActivityTest extends AppTestCase {

    private String me;

    /** Logs in with this balance and opens the advertising red packet screen from the Me tab. */
    private EnvelopesActivity openEnvelopes(String balance) throws Exception {
        me = register("13800000001", "secret1");
        TestWallet.deposit(server, me, balance);
        Activity main = loginToMain("13800000001", "secret1");
        // The screen is opened only once the Me tab has cached the balance.
        waitFor("the Me tab's balance", () -> !PreferenceHelper.getSummoney().isEmpty());
        click(main, R.id.rl_mine_send_redPacket);
        EnvelopesActivity envelopes = launch(EnvelopesActivity.class, waitForStarted(EnvelopesActivity.class));
        ((EditText) envelopes.findViewById(R.id.edit_envelopes_content)).setText("牛年大吉");
        ((EditText) envelopes.findViewById(R.id.edit_envelopes_price)).setText("10");
        ((EditText) envelopes.findViewById(R.id.edit_envelopes_count)).setText("5");
        return envelopes;
    }

    /** Opens a date picker and confirms the date it offers. */
    private static void pickDate(Activity activity, int id) {
        click(activity, id);
        View submit = null;
        // The confirm button is found by its text among the touchable views; the last match wins,
        // and with no match submit stays null.
        for (View v : activity.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) submit = v;
        }
        submit.performClick();
    }

    @Test
    public void packetIsConfirmedPaidAndItsPassphraseCopied() throws Exception {
        EnvelopesActivity envelopes = openEnvelopes("100");
        click(envelopes, R.id.text_envelope_commit);
        // Committing without dates shows a tip for the start date, then one for the end date, one
        // at a time.
        waitFor("the start date tip", () -> visibleTexts(envelopes).contains("请选择开始时间！"));
        pickDate(envelopes, R.id.text_envelope_begin_time);
        click(envelopes, R.id.text_envelope_commit);
        waitFor("the end date tip", () -> visibleTexts(envelopes).contains("请选择结束时间！"));
        pickDate(envelopes, R.id.text_envelope_end_time);
        click(envelopes, R.id.text_envelope_commit);
        View confirm = latestPopup().getContentView();
        assertEquals("确认支付", ((TextView) confirm.findViewById(R.id.tv_success_top)).getText().toString());
        // The confirmation shows 10.00 for price 10 and count 5, so the price is the total, not
        // per packet.
        assertEquals("10.00元", ((TextView) confirm.findViewById(R.id.tv_success_detail)).getText().toString());
        confirm.findViewById(R.id.btn_success_sure).performClick();
        // The share popup replaces the confirm popup, so the wait is for a different content view.
        waitFor("the share popup", () -> latestPopup().getContentView() != confirm);
        View share = latestPopup().getContentView();
        assertEquals("#牛年大吉#", ((TextView) share.findViewById(R.id.tv_picture_content)).getText().toString());
        share.findViewById(R.id.ll_copyUrl).performClick();
        ClipboardManager clipboard = (ClipboardManager) envelopes.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the passphrase text on the clipboard. That text is built from the sender's
        // name, the count and the greeting.
        assertEquals("用户0001发了5个口令红包，打开牛牛输入口令【牛年大吉】即可领取", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        // 100 minus the 10 paid gives "90.00".
        assertEquals("90.00", balance(me));
    }

    @Test
    public void packetOverTheBalanceIsRefused() throws Exception {
        EnvelopesActivity envelopes = openEnvelopes("5");
        pickDate(envelopes, R.id.text_envelope_begin_time);
        pickDate(envelopes, R.id.text_envelope_end_time);
        click(envelopes, R.id.text_envelope_commit);
        // A price of 10 against a balance of 5 is refused with a toast before any popup, and
        // nothing is charged.
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        assertNull(latestPopup());
        assertEquals("5.00", balance(me));
    }
}
