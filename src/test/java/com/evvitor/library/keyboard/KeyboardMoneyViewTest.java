/*
 * Drives the money keyboard on the envelopes screen reached from the Me tab. A registered user
 * logs in, opens the screen, touches a field to bring up the keyboard and taps keys by grid
 * position, checking the field's text after each step. The price field takes one point, two
 * decimals and four characters; the count field has no point key.
 */
package com.evvitor.library.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.message.activity.EnvelopesActivity;
import com.evvitor.niuniu.mine.MineFragment;

import org.junit.Test;

/** The money keyboard and its input rules, on the first screen that uses them: the Me tab's "send red packet". */
public class KeyboardMoneyViewTest extends AppTestCase {

    /**
     * Grid positions of the point, 0 and delete keys, which come after the nine digit keys at 0-8.
     */
    private static final int POINT = 9, ZERO = 10, DELETE = 11;

    private EnvelopesActivity envelopes;

    /** Touches a field as a user would, which brings up the money keyboard for it. */
    private EditText touch(int field) {
        EditText text = envelopes.findViewById(field);
        long now = SystemClock.uptimeMillis();
        // A down event at (1,1) is what shows the keyboard; idling the main looper lets the
        // keyboard appear before the next step.
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    /** Taps keys by grid position: 0-8 are "1"-"9". */
    private void keys(int... positions) {
        RecyclerView grid = envelopes.findViewById(R.id.rv_keyboard);
        for (int position : positions) {
            grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
    }

    @Test
    public void moneyKeyboardTakesOnePointTwoDecimalsALeadingPointAndTheScreensLength() throws Exception {
        register("13800138000", "secret1");
        tab(loginToMain("13800138000", "secret1"), R.id.txt_mine, MineFragment.class)
                .findViewById(R.id.rl_mine_send_redPacket).performClick();
        envelopes = launch(EnvelopesActivity.class, waitForStarted(EnvelopesActivity.class));

        EditText price = touch(R.id.edit_envelopes_price);
        assertTrue(((KeyboardMoneyView) envelopes.findViewById(R.id.kv_money_content)).isShowing());
        keys(POINT);
        assertEquals("a leading point", "0.", price.getText().toString());
        keys(POINT);
        assertEquals("one point", "0.", price.getText().toString());
        // Two deletes empty "0.", then "1", ".", "2", "3" give "1.23". The cursor then moves to
        // after "1.2", so the next digit would make a third decimal and is refused.
        keys(DELETE, DELETE, 0, POINT, 1, 2);
        price.setSelection(3);
        keys(3);
        assertEquals("two decimals", "1.23", price.getText().toString());
        price.setSelection(4);
        keys(DELETE, DELETE, DELETE, DELETE);
        assertEquals("", price.getText().toString());
        // Keys "1" to "5" are tapped, but the fifth is refused at four characters.
        keys(0, 1, 2, 3, 4);
        assertEquals("four places on this screen", "1234", price.getText().toString());

        EditText count = touch(R.id.edit_envelopes_count);
        RecyclerView grid = envelopes.findViewById(R.id.rv_keyboard);
        assertEquals("no point key for a count", "",
                ((TextView) grid.findViewHolderForAdapterPosition(POINT).itemView.findViewById(R.id.txt_keys)).getText().toString());
        // The point tap does nothing on the count field, so "1" and "0" give "10", and the price
        // keeps its text.
        keys(0, POINT, ZERO);
        assertEquals("10", count.getText().toString());
        assertEquals("1234", price.getText().toString());
    }
}
