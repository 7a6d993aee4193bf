/*
 * Drives the settings screen reached from the Me tab. The update check toasts when the app is
 * current; when the server offers a newer version it shows a dialog with the version and notes,
 * where cancel starts no service and download starts DownloadService with the apk URL. The
 * notification switch sets or removes quiet hours on the in-memory IM server and keeps its state
 * across relaunch. The other tests cover clearing Glide's cache, the complaint dial and logout
 * clearing the session.
 */
package com.evvitor.niuniu.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.mine.MineFragment;
import com.evvitor.niuniu.ui.activity.LoginActivity;
import com.evvitor.niuniu.widget.receiver.DownloadService;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.RongIMClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingActivityTest extends AppTestCase {

    private static final String PHONE = "13800138000";

    /** Logs in and opens the settings from the Me tab, as a user would. */
    private SettingActivity openSettings() {
        tab(loginToMain(PHONE, "secret1"), R.id.txt_mine, MineFragment.class).findViewById(R.id.rl_mine_setting).performClick();
        return launch(SettingActivity.class, waitForStarted(SettingActivity.class));
    }

    @Test
    public void checkForUpdateToastsWhenCurrentAndOffersTheDownloadWhenNewerWhichCancelDeclines() throws Exception {
        register(PHONE, "secret1");
        SettingActivity settings = openSettings();
        click(settings, R.id.rl_check);
        waitFor("the up-to-date toast", () -> "当前是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // From here on the server offers a newer version with its apk URL and notes.
        server.offerVersion("9.9", server.baseUrl() + "files/niuniu.apk", "新功能");
        click(settings, R.id.rl_check);
        // The latest dialog is null until one has been shown, so it is checked before isShowing.
        waitFor("the download dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog declined = ShadowDialog.getLatestDialog();
        declined.findViewById(R.id.btn_cancel).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        click(settings, R.id.rl_check);
        // Until the new dialog is shown, getLatestDialog still returns the declined one, so the
        // wait requires a different dialog.
        waitFor("the download dialog again", () -> ShadowDialog.getLatestDialog() != declined && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("版本号:9.9", ((TextView) dialog.findViewById(R.id.tv_version_code)).getText().toString());
        assertEquals("新功能", ((TextView) dialog.findViewById(R.id.tv_version_detail)).getText().toString());
        dialog.findViewById(R.id.btn_download).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(server.baseUrl() + "files/niuniu.apk", download.getStringExtra("apkUrl"));
    }

    @Test
    public void notificationSwitchSetsAndRemovesQuietHoursAndIsKept() throws Exception {
        String me = register(PHONE, "secret1");
        SettingActivity settings = openSettings();
        // The switch starts on, while no quiet hours are set.
        assertTrue("notifications start on", notificationSwitch(settings).isChecked());
        click(settings, R.id.sw_notfaction);
        // The value is the start time and a span. 1439 is 24 × 60 − 1, so counted in minutes it
        // runs from midnight to the day's last minute.
        assertEquals("00:00:00,1439", InMemoryIMServer.getQuietHours(me));
        // A fresh instance reads the switch state back, so the off state must have been stored.
        assertFalse(notificationSwitch(launch(SettingActivity.class, new Intent())).isChecked());

        click(settings, R.id.sw_notfaction);
        assertNull(InMemoryIMServer.getQuietHours(me));
        assertTrue(notificationSwitch(launch(SettingActivity.class, new Intent())).isChecked());
    }

    private static Switch notificationSwitch(SettingActivity settings) {
        return settings.findViewById(R.id.sw_notfaction);
    }

    /**
     * Glide, its disk cache and its application-wide request manager live once per process, in the
     * folder of the first test's application: they start again with this test's application, as
     * they would in the app's own process.
     */
    private static void freshGlide() throws Exception {
        // Every member is reached by reflection, so the names must match the Glide in use. A
        // missing member throws before the test starts.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        Field diskCache = DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        diskCache.setAccessible(true);
        // The field is static, so the target passed to set is null.
        diskCache.set(null, null);
        Field manager = RequestManagerRetriever.class.getDeclaredField("applicationManager");
        manager.setAccessible(true);
        // This field belongs to the retriever singleton, so it is cleared on that instance.
        manager.set(RequestManagerRetriever.get(), null);
    }

    @Test
    public void clearCacheShowsTheSizeAndEmptiesGlidesCache() throws Exception {
        // Runs before register, so the cache folder comes from this test's application.
        freshGlide();
        register(PHONE, "secret1");
        File cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        try (FileOutputStream out = new FileOutputStream(new File(cache, "cached.0"))) {
            // 2048 bytes divided by 1024 gives the 2.00KB the screen must show.
            out.write(new byte[2048]);
        }
        SettingActivity settings = openSettings();
        TextView size = settings.findViewById(R.id.tv_cache);
        assertEquals("2.00KB", size.getText().toString());
        click(settings, R.id.rl_clear_cache);
        waitFor("the cleared size", () -> "0B".equals(size.getText().toString()));
        // The cache folder still exists after clearing, so listFiles returns an array, and it must
        // be empty.
        assertEquals(0, cache.listFiles().length);
    }

    @Test
    public void complaintRowDialsTheComplaintNumber() throws Exception {
        register(PHONE, "secret1");
        SettingActivity settings = openSettings();
        click(settings, R.id.rl_compliant);
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number comes from the complaint string resource and may hold only digits and
        // hyphens.
        assertEquals("tel:" + settings.getString(R.string.complaint_phone_placeholder), dial.getDataString());
        assertTrue(dial.getDataString(), dial.getDataString().matches("tel:[0-9-]+"));
    }

    @Test
    public void logoutReturnsToLoginAndClearsTheSession() throws Exception {
        register(PHONE, "secret1");
        SettingActivity settings = openSettings();
        click(settings, R.id.btn_exit);
        waitForStarted(LoginActivity.class);
        assertTrue(settings.isFinishing());
        // After logout the tokens read back as empty strings, not null.
        assertEquals("", PreferenceHelper.getTokenKey());
        assertEquals("", PreferenceHelper.getImToken());
        assertNull(RongIMClient.getInstance().getCurrentUserId());
    }
}
