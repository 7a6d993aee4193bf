/*
 * Checks the three-picture layout of a moment in the moments tab and the preview pager it opens. A
 * registered user posts a moment with three generated pictures straight to the backend, logs in
 * and opens the tab, then waits for the grid to hold three children before measuring them. Tapping
 * the third picture must open the preview on the last of three pages, and tapping its image closes
 * the preview.
 */
package com.evvitor.library.ninegirdview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.dynamic.fragment.DynamicFragment;
import com.evvitor.niuniu.ui.activity.MainActivity;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;

/** The nine-grid of a moment's pictures and the preview pager, on the first screen that shows them: the moments tab. */
public class NineGridLayoutTest extends AppTestCase {

    /** Posts a moment with pictures as the user's phone does (multipart). */
    private void postMoment(String uid, int pictures) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("uid", uid).addFormDataPart("txt", "三张图");
        // Each picture is a 120x90 blue PNG sent as its own mFile part, so the moment gets as many
        // pictures as asked.
        for (int i = 0; i < pictures; i++) {
            Bitmap picture = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.BLUE);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
            body.addFormDataPart("mFile", i + ".png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray()));
        }
        Request request = new Request.Builder().url(server.baseUrl() + "circle/circle-service/circle/savecircle").post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The response body is the failure message, so a refused post shows the backend's
            // answer.
            assertTrue(response.body().string(), response.isSuccessful());
        }
    }

    /** The pager's page on screen. */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll offset is the one on screen; if
            // none matches, the helper fails the test.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page on screen");
    }

    @Test
    public void threePicturesShowOneLargeAndTwoSmallAndOpenThePreviewAtTheTappedOne() throws Exception {
        String me = register("13800138000", "secret1");
        // The moment is posted before login, so it is on the backend before the tab loads.
        postMoment(me, 3);
        MainActivity main = loginToMain("13800138000", "secret1");
        View moments = tab(main, R.id.txt_dynamic, DynamicFragment.class);
        waitFor("the moment's pictures", () -> find(moments, NineGridLayout.class) != null
                && find(moments, NineGridLayout.class).getChildCount() == 3);
        NineGridLayout grid = find(moments, NineGridLayout.class);
        View large = grid.getChildAt(0), top = grid.getChildAt(1), bottom = grid.getChildAt(2);
        // The large child's width must exceed twice a small one's, less 10 pixels of slack, and it
        // must end left of the small column.
        assertTrue("one large on the left", large.getWidth() > 2 * top.getWidth() - 10 && large.getRight() < top.getLeft());
        assertTrue("two small on the right", top.getLeft() == bottom.getLeft() && top.getBottom() <= bottom.getTop());

        bottom.performClick();
        ImagePreviewActivity preview = launch(ImagePreviewActivity.class, waitForStarted(ImagePreviewActivity.class));
        ViewPager pager = preview.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // The counter is one-based, so the third picture shows 3/3.
        assertEquals("3/3", ((TextView) preview.findViewById(R.id.tv_pager)).getText().toString());
        ImageView picture = shownPage(pager).findViewById(R.id.sv_image);
        // The tap waits until the image has a drawable.
        waitFor("the tapped picture", () -> picture.getDrawable() != null);
        picture.performClick();
        assertTrue(preview.isFinishing());
    }
}
