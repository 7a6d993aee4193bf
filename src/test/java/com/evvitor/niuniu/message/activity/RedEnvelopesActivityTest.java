package com.evvitor.niuniu.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitor.library.utils.DateUtils;
import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.TestWallet;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RedEnvelopesActivityTest extends AppTestCase {

    /** An advertiser's device pays a running advertising packet with a picture, opened by the passphrase. */
    private void advertiserPays(String passphrase) throws Exception {
        String advertiser = register("13900000009", "secret9");
        TestWallet.deposit(server, advertiser, "10");
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("uid", advertiser)
                .addFormDataPart("p_type", "0").addFormDataPart("tmoney", "10").addFormDataPart("tnum", "2")
                .addFormDataPart("coupon", passphrase).addFormDataPart("starttime", DateUtils.getDateAfterDays(0))
                .addFormDataPart("endtime", DateUtils.getDateAfterDays(1)).addFormDataPart("mFile", "ad.png",
                        RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3})).build();
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "pay/pay-service/payred/payred")
                .post(body).build()).execute().close();
    }

    private static void grab(Activity screen, String passphrase) {
        ((EditText) screen.findViewById(R.id.et_prize_msg)).setText(passphrase);
        click(screen, R.id.btn_grab);
    }

    /** Lets the app's timers run until it starts the advertisement. */
    private static Intent advertisementStarted() {
        waitFor("the advertisement", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && resolve(next).getClassName().equals(AdvertisementActivity.class.getName());
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void passphraseGrabsOnceAndTheAdvertisementCountsDownAndCloses() throws Exception {
        advertiserPays("牛年大吉");
        String me = register("13800000001", "secret1");
        click(loginToMain("13800000001", "secret1"), R.id.ll_icon);
        RedEnvelopesActivity screen = launch(RedEnvelopesActivity.class, waitForStarted(RedEnvelopesActivity.class));
        grab(screen, "");
        assertEquals("请输入红包口令", ShadowToast.getTextOfLatestToast());
        grab(screen, "牛年");
        waitFor("the wrong passphrase", () -> visibleTexts(screen).contains("口令错误，没有找到该红包"));

        grab(screen, "牛年大吉");
        AdvertisementActivity ad = launch(AdvertisementActivity.class, advertisementStarted());
        assertTrue(visibleTexts(ad).toString(), ((TextView) ad.findViewById(R.id.btn_skip)).getText().toString().endsWith("返回"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(ad.isFinishing());
        assertTrue(Double.parseDouble(balance(me)) > 0);

        grab(screen, "牛年大吉");
        waitFor("the refusal", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return "你已经领取过该红包".equals(ShadowToast.getTextOfLatestToast());
        });
    }
}
