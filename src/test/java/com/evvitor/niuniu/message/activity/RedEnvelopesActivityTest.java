/*
 * Drives the red-packet grab screen against the test backend. An advertiser account is funded and
 * pays packets through the pay endpoint, then a second user logs in, opens the grab screen from
 * the main screen and types passphrases into it. A picture packet starts the advertisement screen,
 * which counts down and finishes itself while the grabber's balance rises, and a second grab of
 * the same packet is refused with a toast. A link packet instead starts a VIEW intent whose
 * package depends on the store code and on which store apps are installed. The started helper
 * advances the main looper in half-second steps until the expected intent is queued.
 */
package com.evvitor.niuniu.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitor.library.utils.DateUtils;
import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.Constants;

import java.time.Duration;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.TestWallet;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RedEnvelopesActivityTest extends AppTestCase {

    /** An advertiser's device pays a running advertising packet with a picture, opened by the passphrase. */
    private void advertiserPays(String passphrase) throws Exception {
        String advertiser = register("13900000009", "secret9");
        // The deposit equals the tmoney of the packet paid below, so the whole packet is paid from
        // it.
        TestWallet.deposit(server, advertiser, "10");
        // A multipart form is needed because the packet carries the mFile image part. The link
        // packets below send a plain form because they have no picture.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("uid", advertiser)
                .addFormDataPart("p_type", "0").addFormDataPart("tmoney", "10").addFormDataPart("tnum", "2")
                .addFormDataPart("coupon", passphrase).addFormDataPart("starttime", DateUtils.getDateAfterDays(0))
                .addFormDataPart("endtime", DateUtils.getDateAfterDays(1)).addFormDataPart("mFile", "ad.png",
                        RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3})).build();
        // The response is closed without being read. The test only needs the packet to exist on
        // the server.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "pay/pay-service/payred/payred")
                .post(body).build()).execute().close();
    }

    private static void grab(Activity screen, String passphrase) {
        ((EditText) screen.findViewById(R.id.et_prize_msg)).setText(passphrase);
        // The passphrase is passed through unchanged, so an empty string reaches the screen's own
        // blank check.
        click(screen, R.id.btn_grab);
    }

    /** Lets the app's timers run until it starts the advertisement. */
    private static Intent advertisementStarted() {
        // Accepts the queued intent only when it resolves to AdvertisementActivity.
        return started("the advertisement", next -> resolve(next).getClassName().equals(AdvertisementActivity.class.getName()));
    }

    /** Lets the app's timers run until it opens a link. */
    private static Intent linkOpened() {
        // Any VIEW intent is accepted whatever its package, so callers check the package and data
        // themselves.
        return started("the link", next -> Intent.ACTION_VIEW.equals(next.getAction()));
    }

    /**
     * Each poll advances the main looper clock by 500 ms so posted timers fire, then peeks at the
     * head of the started-activity queue without removing it. Once the predicate accepts it,
     * getNextStartedActivity removes it, so the next call waits for a new intent. The expected
     * intent must be the next one queued, because peek only ever shows the head.
     */
    private static Intent started(String what, Predicate<Intent> which) {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && which.test(next);
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The advertiser pays a running packet without a picture that links to a product in the store the code names. */
    private void advertiserLinks(String advertiser, String passphrase, String url, String store) throws Exception {
        // Pays a one-unit packet for a single grabber that carries the url and the urlapp store
        // code.
        post("pay/pay-service/payred/payred", new FormBody.Builder().add("uid", advertiser).add("p_type", "0").add("tmoney", "1")
                .add("tnum", "1").add("coupon", passphrase).add("url", url).add("urlapp", store).build());
    }

    @Test
    public void aLinkPacketOpensItsStoresAppWhenInstalledAndOtherwiseNoApp() throws Exception {
        // Both store packages are installed before anything else runs, so the packets with codes 1
        // and 2 find their apps.
        for (String store : new String[]{Constants.mTMall, Constants.mJDMall}) {
            PackageInfo app = new PackageInfo();
            app.packageName = store;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        }
        String advertiser = register("13900000009", "secret9");
        // Three units cover the three one-unit link packets paid below.
        TestWallet.deposit(server, advertiser, "3");
        advertiserLinks(advertiser, "天猫", "https://detail.tmall.com/item.htm?id=7", "1");
        advertiserLinks(advertiser, "京东", "https://u.jd.com/Ab1Cd", "2");
        advertiserLinks(advertiser, "转转", "https://m.zhuanzhuan.com/item/7", "8");
        register("13800000001", "secret1");
        click(loginToMain("13800000001", "secret1"), R.id.ll_icon);
        RedEnvelopesActivity screen = launch(RedEnvelopesActivity.class, waitForStarted(RedEnvelopesActivity.class));

        grab(screen, "天猫");
        assertEquals(Constants.mTMall, linkOpened().getPackage());
        grab(screen, "京东");
        // For the second store the exact URL the advertiser gave is checked as well as the
        // package.
        Intent jd = linkOpened();
        assertEquals(Constants.mJDMall, jd.getPackage());
        assertEquals("https://u.jd.com/Ab1Cd", jd.getDataString());
        grab(screen, "转转");
        // With code 8 the intent carries no package, which leaves the app choice to the system,
        // but it still carries the URL.
        Intent other = linkOpened();
        assertNull(other.getPackage());
        assertEquals("https://m.zhuanzhuan.com/item/7", other.getDataString());
    }

    @Test
    public void passphraseGrabsOnceAndTheAdvertisementCountsDownAndCloses() throws Exception {
        // The advertiser pays first, so the packet exists before the grabber logs in.
        advertiserPays("牛年大吉");
        String me = register("13800000001", "secret1");
        click(loginToMain("13800000001", "secret1"), R.id.ll_icon);
        RedEnvelopesActivity screen = launch(RedEnvelopesActivity.class, waitForStarted(RedEnvelopesActivity.class));
        grab(screen, "");
        // This is asserted straight after the click with no looper step, so the blank-passphrase
        // toast must appear synchronously.
        assertEquals("请输入红包口令", ShadowToast.getTextOfLatestToast());
        // A prefix of the real passphrase counts as wrong. Only the full text matches.
        grab(screen, "牛年");
        waitFor("the wrong passphrase", () -> visibleTexts(screen).contains("口令错误，没有找到该红包"));

        grab(screen, "牛年大吉");
        AdvertisementActivity ad = launch(AdvertisementActivity.class, advertisementStarted());
        // The failure message lists every visible text, to show what the screen held instead.
        assertTrue(visibleTexts(ad).toString(), ((TextView) ad.findViewById(R.id.btn_skip)).getText().toString().endsWith("返回"));
        // Five seconds of looper time lets the countdown run out, after which the advertisement
        // finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(ad.isFinishing());
        // A positive balance shows that the grab paid the grabber.
        assertTrue(Double.parseDouble(balance(me)) > 0);

        grab(screen, "牛年大吉");
        // The refusal arrives asynchronously, so each poll idles the looper 500 ms before reading
        // the latest toast.
        waitFor("the refusal", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return "你已经领取过该红包".equals(ShadowToast.getTextOfLatestToast());
        });
    }
}
