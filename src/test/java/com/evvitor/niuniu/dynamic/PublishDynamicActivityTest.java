/*
 * Tests publishing a moment: the send button refuses an empty post with a toast, and a post with
 * text, two pictures and a place reaches the server and shows in the author's feed and in a
 * friend's. picture writes small PNGs, with set modification times, to the public pictures folder
 * the image picker lists. pickPicture goes from the add cell through the 相册 (album) action to the
 * picker grid and returns the choice to the publish screen. Native graphics mode lets the test
 * bitmaps be really drawn and compressed to PNG.
 */
package com.evvitor.niuniu.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.evvitor.niuniu.FeedTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.ui.activity.MainActivity;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.FormBody;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishDynamicActivityTest extends FeedTestCase {

    private PublishDynamicActivity openFromMomentsTab(MainActivity main) {
        click(main, R.id.txt_dynamic);
        click(main, R.id.img_add_right);
        return launch(PublishDynamicActivity.class, waitForStarted(PublishDynamicActivity.class));
    }

    /**
     * Writes a 40 by 30 PNG and sets its last-modified time; the times give the two pictures a
     * fixed order in the picker.
     */
    private static void picture(String name, long modified) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
    }

    /** Taps the add cell (after the pictures already chosen), then 相册, and picks the picture at this place in the picker. */
    private static void pickPicture(PublishDynamicActivity publish, int chosen, int index) {
        RecyclerView grid = publish.findViewById(R.id.rec_dynamic_photo);
        // The add cell sits after the pictures already chosen, so its index equals how many have
        // been picked: 0 for the first pick, 1 for the second.
        grid.getChildAt(chosen).performClick();
        pickAction(1);
        Intent request = waitForStarted(ImageGridActivity.class);
        ImageGridActivity picker = launch(ImageGridActivity.class, request);
        // Reaches the grid by position, as the second child of the content root's first child, so
        // this depends on the picker's layout.
        ViewGroup screen = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) screen.getChildAt(1)).performItemClick(null, index, index);
        returnResult(publish, picker);
    }

    @Test
    public void anEmptyPostIsRefusedWithTheScreensMessage() throws Exception {
        users(false);
        PublishDynamicActivity publish = openFromMomentsTab(login());
        click(publish, R.id.text_add_right);
        assertEquals("请输入内容或选择图片", ShadowToast.getTextOfLatestToast());
        // The screen stays open after refusing the empty post.
        assertTrue(!publish.isFinishing());
    }

    @Test
    public void textTwoPicturesAndAPlaceArePostedForTheAuthorAndAFriend() throws Exception {
        users(true);
        // The two modification times differ, so picks at index 0 and 1 get different files.
        picture("older.png", 1_600_000_000_000L);
        picture("newer.png", 1_700_000_000_000L);
        MainActivity main = login();
        PublishDynamicActivity publish = openFromMomentsTab(main);
        ((EditText) publish.findViewById(R.id.text_dynamic_publish)).setText("two pictures");
        pickPicture(publish, 0, 0);
        // One picture has already been chosen, so the add cell is now child 1.
        pickPicture(publish, 1, 1);

        click(publish, R.id.btn_location);
        Intent request = waitForStarted(LocationActivity.class);
        LocationActivity location = launch(LocationActivity.class, request);
        waitFor("nearby places", () -> findText(location.getWindow().getDecorView(), "天安门广场") != null);
        rowOf(findText(location.getWindow().getDecorView(), "天安门广场")).performClick();
        returnResult(publish, location);
        assertEquals("天安门广场", ((Button) publish.findViewById(R.id.btn_location)).getText().toString());

        click(publish, R.id.text_add_right);
        waitFor("the publish", publish::isFinishing);
        waitFor("the post in the author's feed", () -> findText(main.getWindow().getDecorView(), "two pictures") != null);
        // Reading the friend's feed checks that the post reaches friends and not only its author.
        JsonObject seen = post("circle/circle-service/circle/getcircle", new FormBody.Builder().add("uid", friend).add("page", "1").build())
                .getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("dynamic");
        assertEquals("two pictures", seen.get("txt_meta").getAsString());
        assertEquals("天安门广场", seen.get("gps").getAsString());
        // urlList holds one entry for each picture.
        assertEquals(2, seen.getAsJsonArray("urlList").size());
    }
}
