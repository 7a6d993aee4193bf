/*
 * Tests the location picker opened from the publish screen. Before anything is typed it lists
 * nearby places along with a 不显示位置 (don't show location) row; typing replaces them with search
 * tips, and the chosen row goes back to the publish screen's location button. openPicker only
 * captures the start intent, so the test launches the picker and hands back its result itself.
 */
package com.evvitor.niuniu.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evvitor.niuniu.FeedTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.ui.activity.MainActivity;

import org.junit.Test;

public class LocationActivityTest extends FeedTestCase {

    /** Opens the picker from the publish screen's location button. */
    private static Intent openPicker(PublishDynamicActivity publish) {
        click(publish, R.id.btn_location);
        return waitForStarted(LocationActivity.class);
    }

    @Test
    public void typedTipsReplaceTheNearbyPlacesAndNoLocationClearsThePlace() throws Exception {
        users(false);
        MainActivity main = login();
        click(main, R.id.txt_dynamic);
        click(main, R.id.img_add_right);
        PublishDynamicActivity publish = launch(PublishDynamicActivity.class, waitForStarted(PublishDynamicActivity.class));
        Button button = publish.findViewById(R.id.btn_location);
        // The button's first label is kept so that choosing no location can be checked against it.
        String noPlace = button.getText().toString();

        Intent request = openPicker(publish);
        LocationActivity picker = launch(LocationActivity.class, request);
        View screen = picker.getWindow().getDecorView();
        waitFor("nearby places", () -> findText(screen, "天安门广场") != null && findText(screen, "不显示位置") != null);
        assertNull(findText(screen, "东方明珠广播电视塔"));
        ((EditText) picker.findViewById(R.id.et_location_search)).setText("故宫");
        waitFor("the typed tips", () -> findText(screen, "故宫博物院") != null && findText(screen, "天安门广场") == null);
        // The no-location row belongs only to the nearby list, so typed tips hide it.
        assertNull(findText(screen, "不显示位置"));
        rowOf(findText(screen, "故宫博物院")).performClick();
        returnResult(publish, picker);
        assertEquals("故宫博物院", button.getText().toString());

        // The first picker has finished, so a fresh start intent and a new picker are needed.
        request = openPicker(publish);
        LocationActivity again = launch(LocationActivity.class, request);
        waitFor("the no-location row", () -> findText(again.getWindow().getDecorView(), "不显示位置") != null);
        rowOf(findText(again.getWindow().getDecorView(), "不显示位置")).performClick();
        returnResult(publish, again);
        // Choosing no location restores the button's original label.
        assertEquals(noPlace, button.getText().toString());
    }
}
