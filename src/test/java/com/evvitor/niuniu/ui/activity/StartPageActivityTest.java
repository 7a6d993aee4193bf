/*
 * Checks where the splash screen routes. With no stored token it records the device MAC address
 * and opens the entry-choice screen; with a token it opens main. In both cases the splash finishes
 * itself.
 */
package com.evvitor.niuniu.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.app.PreferenceHelper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartPageActivityTest extends AppTestCase {

    @Test
    public void firstStartRecordsTheMacAndOpensTheEntryChoiceWithoutToken() {
        StartPageActivity splash = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        waitFor("the MAC record", () -> !TextUtils.isEmpty(PreferenceHelper.getMacAddress()));
        // Advances the main looper's clock by 1.5 seconds so that any delayed routing the splash
        // posted gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitForStarted(TouristActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedTokenOpensMain() {
        // A stored token is the only setup here, and it is enough to skip the entry choice.
        PreferenceHelper.setToken("a-session");
        StartPageActivity splash = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitForStarted(MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}
