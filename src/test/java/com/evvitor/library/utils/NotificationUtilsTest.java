/*
 * Plays an advertising red packet from send to grab and checks the notification and banner that
 * follow. A sender with 100 deposited posts a packet of 5 in 2 shares with a coupon text. A second
 * user logs in, opens the grab screen, types that text and grabs. After the popup's three seconds
 * the test expects one system notification and a showing banner with the same text, and expects
 * the banner gone three seconds later.
 */
package com.evvitor.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.message.activity.RedEnvelopesActivity;

import java.time.Duration;

import backend.TestWallet;
import okhttp3.FormBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class NotificationUtilsTest extends AppTestCase {

    @Test
    public void grabbingAnAdvertisingPacketPostsTheNotificationAndABannerForThreeSeconds() throws Exception {
        String sender = register("13900139000", "secret1");
        TestWallet.deposit(server, sender, "100");
        // p_type 1 with tmoney 5 and tnum 2 is the packet whose share the notification later
        // reports as 2.50.
        post("pay/pay-service/payred/payred", new FormBody.Builder().add("uid", sender).add("p_type", "1")
                .add("tmoney", "5").add("tnum", "2").add("coupon", "牛年大吉").add("txt", "广告").build());
        register("13800138000", "secret1");
        click(loginToMain("13800138000", "secret1"), R.id.ll_icon);
        RedEnvelopesActivity grab = launch(RedEnvelopesActivity.class, waitForStarted(RedEnvelopesActivity.class));
        ((EditText) grab.findViewById(R.id.et_prize_msg)).setText("牛年大吉");
        click(grab, R.id.btn_grab);
        waitFor("the packet popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The popup claims the packet on its own after three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The claim goes through the backend, so the notification is waited for rather than
        // expected right after the idle.
        waitFor("the notification", () -> shadowOf(manager).size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("水信", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("恭喜您抢到一个广告红包，共获得2.50元", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Dialog banner = ShadowDialog.getLatestDialog();
        assertTrue(banner.isShowing());
        assertEquals("恭喜您抢到一个广告红包，共获得2.50元", ((TextView) banner.findViewById(R.id.tv_notify_content)).getText().toString());
        // Another three seconds of main-looper time dismisses the banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(banner.isShowing());
    }
}
