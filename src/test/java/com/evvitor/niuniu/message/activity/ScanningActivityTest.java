/*
 * Feeds a picture to the scanner through the niuniu.scan.image system property, which names a PNG
 * file, then opens the scanner from the main screen's "+" popup with camera permission granted. A
 * QR picture must start UncultivatedActivity with type 3 and show the decoded text. A blank
 * picture must start nothing. The property is cleared after every test.
 */
package com.evvitor.niuniu.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.evvitor.library.utils.QrCodeUtils;
import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.contact.activity.UncultivatedActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics make compress write real pixels that the scanner can decode.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanningActivityTest extends AppTestCase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void putTheCameraAway() {
        // System properties outlive a test, so without this the next test would still be given the
        // old file.
        System.clearProperty("niuniu.scan.image");
    }

    /** Puts the picture in front of the camera and opens the scanner from the main screen's "+" popup. */
    private void scan(Bitmap picture) throws Exception {
        // The TemporaryFolder rule gives each test a new folder, so the fixed file name cannot
        // collide.
        File file = folder.newFile("seen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("niuniu.scan.image", file.getPath());
        // Granted before the screen launches, so the scanner's camera permission check passes
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        register("13800000001", "secret1");
        Activity main = loginToMain("13800000001", "secret1");
        click(main, R.id.img_add_right);
        // The scanning row lives in the popup's content view, not in the activity, so it is looked
        // up there.
        latestPopup().getContentView().findViewById(R.id.ll_scanning).performClick();
        launch(ScanningActivity.class, waitForStarted(ScanningActivity.class));
    }

    @Test
    public void codeInThePictureIsShownOnTheResultScreen() throws Exception {
        scan(QrCodeUtils.createQrCode("https://example.com/u/10001", 400, Color.BLACK, Color.WHITE));
        Intent result = waitForStarted(UncultivatedActivity.class);
        // The default of 0 makes a missing type extra fail this check.
        assertEquals(3, result.getIntExtra("type", 0));
        UncultivatedActivity screen = launch(UncultivatedActivity.class, result);
        assertTrue(visibleTexts(screen).contains("https://example.com/u/10001"));
    }

    @Test
    public void pictureWithoutACodeStartsNothing() throws Exception {
        Bitmap blank = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        scan(blank);
        // No started activity means nothing only once the thread named qrcode-spot has finished.
        // The idle that follows then runs anything that thread posted to the main thread.
        waitFor("the camera to look", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().equals("qrcode-spot")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
