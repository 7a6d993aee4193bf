/*
 * Drives the profile screen that is opened from the Me tab's header. To change the avatar, a red
 * 800×600 PNG is picked through the image picker's grid and crop screens, whose results are fed
 * back by answer. The upload is then checked on the server as a 340×340 JPEG matching the saved
 * head picture, and on a reloaded profile, where it is drawn round. A blank nickname is refused
 * and a real one is saved and shown after reload. The QR screen's bitmap, decoded with ZXing, must
 * give the user id.
 */
package com.evvitor.niuniu.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.mine.MineFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lzy.imagepicker.ui.ImageCropActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.function.Consumer;

import okhttp3.FormBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Native graphics: the avatar's round crop is drawn, not only recorded. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonInfoActivityTest extends AppTestCase {

    private static final String PHONE = "13800138000";

    /** Logs in and opens the profile from the Me tab's header, as a user would. */
    private PersonInfoActivity openProfile() {
        tab(loginToMain(PHONE, "secret1"), R.id.txt_mine, MineFragment.class).findViewById(R.id.rel_mine).performClick();
        return launch(PersonInfoActivity.class, waitForStarted(PersonInfoActivity.class));
    }

    /**
     * Clicks a row of the profile, waits for the screen it starts and launches that screen.
     */
    private <T extends Activity> T open(PersonInfoActivity profile, int row, Class<T> screen) {
        click(profile, row);
        return launch(screen, waitForStarted(screen));
    }

    /** Runs the screen the caller started for a result through the steps given, and hands its answer back. */
    private static <T extends Activity> void answer(Activity caller, Class<T> screen, Consumer<T> use) {
        // Takes the next activity the caller started for a result and checks its class. It builds
        // that activity through setup, runs the given steps, then hands its result code and intent
        // back to the caller. Nesting works because each call reads its own caller's queue.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started.intent).setup().get();
        use.accept(activity);
        shadowOf(caller).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    }

    @Test
    public void changeAvatarPicksCropsAndUploadsTheCompressedPicture() throws Exception {
        String me = register(PHONE, "secret1");
        // Writing the picture to the public Pictures folder gives the picker's grid exactly one
        // photo, at position 0. mkdirs makes sure the folder exists first.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "photo.png"))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ChangePhotoActivity change = open(openProfile(), R.id.view_info_head, ChangePhotoActivity.class);
        click(change, R.id.img_add_right);

        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView items = sheet.findViewById(R.id.dialog_list);
        // The sheet's first two items are joined with a comma so both labels are checked in one
        // assert.
        assertEquals("拍照,相册", items.getAdapter().getItem(0) + "," + items.getAdapter().getItem(1));
        // Position 1 is the second entry, the album, and choosing it must close the sheet.
        items.performItemClick(null, 1, 1);
        assertFalse(sheet.isShowing());

        // Cell 0 starts the crop screen for a result from the grid. Pressing the finish text in
        // the crop screen sends the crop back to the grid, and the grid's answer then goes back to
        // the change screen.
        answer(change, ImageGridActivity.class, grid -> {
            GridView cells = find(grid.getWindow().getDecorView(), GridView.class);
            cells.performItemClick(null, 0, 0);
            answer(grid, ImageCropActivity.class, crop -> clickText(crop, "完成"));
        });
        // The upload is done once the saved head picture points at the test server.
        waitFor("the new avatar", () -> PreferenceHelper.getHeadPic().startsWith(server.baseUrl()));
        String uploaded = post("user/user-service/login/getme", new FormBody.Builder().add("uid", me).build())
                .getAsJsonObject("data").get("hardpic").getAsString();
        assertEquals(PreferenceHelper.getHeadPic(), uploaded);
        // Decoding only fills the Options fields checked below. An 800×600 PNG arriving as a
        // 340×340 JPEG shows the app cropped it square and re-encoded it.
        BitmapFactory.Options picture = new BitmapFactory.Options();
        try (InputStream in = new URL(uploaded).openStream()) {
            BitmapFactory.decodeStream(in, null, picture);
        }
        assertEquals("image/jpeg", picture.outMimeType);
        assertEquals(340, picture.outWidth);
        assertEquals(340, picture.outHeight);

        // A new instance with an empty intent shows what the profile loads itself. The
        // TransitionDrawable appears once the image has loaded, and its layer 1 is the new
        // picture.
        ImageView head = launch(PersonInfoActivity.class, new Intent()).findViewById(R.id.img_info_head);
        waitFor("the round avatar", () -> head.getDrawable() instanceof TransitionDrawable);
        Drawable loaded = ((TransitionDrawable) head.getDrawable()).getDrawable(1);
        Bitmap round = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        loaded.setBounds(0, 0, 60, 60);
        // Drawn at 60×60, corner (0,0) must be transparent and centre (30,30) opaque and mostly
        // red, which only a circular crop of the red photo gives.
        loaded.draw(new Canvas(round));
        assertEquals("outside the circle", Color.TRANSPARENT, round.getPixel(0, 0));
        int centre = round.getPixel(30, 30);
        assertTrue("the picture inside", Color.alpha(centre) == 255 && Color.red(centre) > 200 && Color.green(centre) < 50);
    }

    @Test
    public void nicknameIsSavedAndShownAfterReloadAndABlankOneIsRefused() throws Exception {
        String me = register(PHONE, "secret1");
        PersonInfoActivity profile = openProfile();
        assertEquals(PHONE, ((TextView) profile.findViewById(R.id.text_info_count)).getText().toString());
        NickNameActivity nick = open(profile, R.id.rl_nickName, NickNameActivity.class);
        EditText field = nick.findViewById(R.id.edit_nickName);
        // Three spaces count as blank, so the save is refused and the screen stays open.
        field.setText("   ");
        click(nick, R.id.text_add_right);
        assertEquals("昵称不能空", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());

        field.setText("牛牛");
        click(nick, R.id.text_add_right);
        // The screen finishing marks the save as complete. The name is then checked on the server
        // and on a reloaded profile.
        waitFor("the nickname saved", nick::isFinishing);
        assertEquals("牛牛", post("user/user-service/login/getme", new FormBody.Builder().add("uid", me).build())
                .getAsJsonObject("data").get("name").getAsString());
        TextView shown = launch(PersonInfoActivity.class, new Intent()).findViewById(R.id.text_info_nick_name);
        assertEquals("牛牛", shown.getText().toString());
    }

    @Test
    public void myQrCodeDecodesToMyUserId() throws Exception {
        String me = register(PHONE, "secret1");
        QrCodeActivity qr = open(openProfile(), R.id.view_info_qr_code, QrCodeActivity.class);
        ImageView image = qr.findViewById(R.id.qrcode_image);
        waitFor("the QR picture", () -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The bitmap's ARGB pixels are copied into an array for RGBLuminanceSource.
        // HybridBinarizer turns them into the black-and-white matrix that QRCodeReader decodes.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap code = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals(me, new QRCodeReader().decode(code).getText());
    }
}
