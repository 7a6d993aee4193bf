/*
 * Exercises the wallet screens against the test backend: the balance display, Alipay binding and
 * unbinding, the manual binding form and recharge. openWallet prepares a registered user with a
 * deposited balance and, when asked, an Alipay account bound through the pay service. It then logs
 * in and walks from the Me tab to WalletActivity. The uid it stores in me is what profile() and
 * balance(me) later query, so openWallet must run first in each test. Alipay calls here answer
 * with cancellation or failure, so the tests check that the server-side binding and balance stay
 * unchanged.
 */
package com.evvitor.niuniu.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.ui.activity.MainActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.TestWallet;
import okhttp3.FormBody;

public class WalletActivityTest extends AppTestCase {

    /**
     * Uid of the user registered by openWallet; it is null until openWallet runs.
     */
    private String me;

    /** Registers me with this balance (and an Alipay account bound earlier, when one is named) and opens the wallet from the Me tab. */
    private WalletActivity openWallet(String balance, String alipayName) throws Exception {
        me = register("13800000001", "secret1");
        TestWallet.deposit(server, me, balance);
        if (alipayName != null) {
            // The name passed as auth_code is what the wallet later shows for the bound account,
            // as boundAccountIsUnbound checks with "张三".
            post("pay/pay-service/pay/as_alipay", new FormBody.Builder().add("uid", me).add("alipay", "me@alipay.test")
                    .add("auth_code", alipayName).build());
        }
        MainActivity main = loginToMain("13800000001", "secret1");
        // Waits until the Me tab has stored the balance in the preferences, so the wallet row is
        // clicked only after the profile answer has arrived.
        waitFor("the Me tab's balance", () -> !PreferenceHelper.getSummoney().isEmpty());
        click(main, R.id.rl_mine_wallet);
        return launch(WalletActivity.class, waitForStarted(WalletActivity.class));
    }

    /**
     * Reads the data object of the backend's own profile answer for me, so ali_name is checked on
     * the server and not on the screen.
     */
    private JsonObject profile() throws Exception {
        return post("user/user-service/login/getme", new FormBody.Builder().add("uid", me).build()).getAsJsonObject("data");
    }

    @Test
    public void walletShowsTheBalanceAndAlipayAuthorisationAnswersCancelled() throws Exception {
        WalletActivity wallet = openWallet("100", null);
        // The balance "100" must appear as "¥100.0"; on failure the assertion message lists every
        // visible text.
        assertTrue(visibleTexts(wallet).toString(), visibleTexts(wallet).contains("¥100.0"));
        click(wallet, R.id.tv_wallet_bind);
        waitFor("Alipay's answer", () -> "授权失败,用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(visibleTexts(wallet).contains("未绑定"));
        assertEquals("", profile().get("ali_name").getAsString());
    }

    @Test
    public void bindScreenRefusesAnEmptyAccountAndUnagreedTerms() throws Exception {
        // With no account bound, the withdraw action leads to BindPayActivity rather than to a
        // withdrawal.
        click(openWallet("0", null), R.id.text_wallet_withdraw_cash);
        BindPayActivity bind = launch(BindPayActivity.class, waitForStarted(BindPayActivity.class));
        click(bind, R.id.btn_hand_bind);
        click(bind, R.id.text_bind_commit);
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.edit_bind_number)).setText("me@alipay.test");
        ((EditText) bind.findViewById(R.id.edit_bind_name)).setText("张三");
        click(bind, R.id.text_bind_commit);
        assertEquals("还未同意水信红包协议", ShadowToast.getTextOfLatestToast());
        // Runs any work still queued on the main thread before asking the backend, so a binding
        // request sent late would still be caught.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", profile().get("ali_name").getAsString());
    }

    @Test
    public void boundAccountIsUnbound() throws Exception {
        WalletActivity wallet = openWallet("0", "张三");
        assertTrue(visibleTexts(wallet).contains("张三"));
        // On a bound account the same bind row unbinds instead of starting authorisation.
        click(wallet, R.id.tv_wallet_bind);
        waitFor("the unbinding", () -> visibleTexts(wallet).contains("未绑定"));
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", profile().get("ali_name").getAsString());
    }

    @Test
    public void rechargeIsAnsweredUnpaidAndTheBalanceStays() throws Exception {
        click(openWallet("5", "张三"), R.id.rl_wallet_recharge);
        ReChangeActivity recharge = launch(ReChangeActivity.class, waitForStarted(ReChangeActivity.class));
        // Remembers the latest toast, so the test can show that the click with an empty amount
        // adds none.
        String before = ShadowToast.getTextOfLatestToast();
        click(recharge, R.id.text_recharge_commit);
        assertEquals(before, ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.edit_recharge_count)).setText("0");
        click(recharge, R.id.text_recharge_commit);
        assertEquals("请输入金额！", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.edit_recharge_count)).setText("10");
        click(recharge, R.id.text_recharge_commit);
        waitFor("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());
        // After the failed payment the backend still reports the deposit of 5 as "5.00".
        assertEquals("5.00", balance(me));
    }
}
