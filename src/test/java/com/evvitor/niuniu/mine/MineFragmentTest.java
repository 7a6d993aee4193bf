/*
 * Checks the Me tab of the main screen against the server. Once the profile answer has arrived,
 * the tab shows a name and account derived from the phone number, plus the blog, circle and
 * red-packet counts the server holds. Each row opens its screen, and the three counter views
 * switch the main pager to pages 1, 2 and 0.
 */
package com.evvitor.niuniu.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.contact.activity.FriendCircleActivity;
import com.evvitor.niuniu.message.activity.EnvelopesActivity;
import com.evvitor.niuniu.mine.activity.PersonInfoActivity;
import com.evvitor.niuniu.mine.activity.SettingActivity;
import com.evvitor.niuniu.mine.activity.TransactionRecordActivity;
import com.evvitor.niuniu.mine.activity.WalletActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;

import org.junit.Test;

import okhttp3.FormBody;

public class MineFragmentTest extends AppTestCase {

    private static final String PHONE = "13800138000";

    /** The Me tab of the main screen the login opened, once its profile answer has arrived. */
    private static View mineTab(MainActivity main) {
        View view = tab(main, R.id.txt_mine, MineFragment.class);
        final TextView name = view.findViewById(R.id.text_mine_name);
        // The name is filled from an asynchronous profile answer, so reading the tab before it is
        // non-empty would see blank fields.
        waitFor("the profile answer", () -> name.getText().length() > 0);
        return view;
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void showsNameAccountAndCountsFromTheServer() throws Exception {
        String me = register(PHONE, "secret1");
        // One blog and two circle posts are made before login, so the expected counts of 1 and 2
        // come from the server.
        post("circle/circle-service/blog/saveblog", new FormBody.Builder().add("uid", me).add("txt", "blog").build());
        post("circle/circle-service/circle/savecircle", new FormBody.Builder().add("uid", me).add("txt", "one").build());
        post("circle/circle-service/circle/savecircle", new FormBody.Builder().add("uid", me).add("txt", "two").build());
        View tab = mineTab(loginToMain(PHONE, "secret1"));
        // The default name ends with the phone's last four digits, so 13800138000 gives 8000.
        assertEquals("用户8000", text(tab, R.id.text_mine_name));
        assertEquals("水信账号：" + PHONE, text(tab, R.id.text_mine_count));
        assertEquals("1", text(tab, R.id.text_mine_weibo_num));
        assertEquals("2", text(tab, R.id.text_mine_dynamic_num));
        // No packet has been sent, so the count is 0.
        assertEquals("0", text(tab, R.id.text_mine_red_packet_num));
    }

    @Test
    public void rowsOpenTheirScreensAndCountersSwitchTabs() throws Exception {
        String me = register(PHONE, "secret1");
        MainActivity main = loginToMain(PHONE, "secret1");
        View tab = mineTab(main);
        // Each click is followed by its own wait, so the starts are checked in the order the rows
        // are clicked.
        tab.findViewById(R.id.rel_mine).performClick();
        waitForStarted(PersonInfoActivity.class);
        tab.findViewById(R.id.rl_mine_wallet).performClick();
        waitForStarted(WalletActivity.class);
        tab.findViewById(R.id.rl_mine_send_redPacket).performClick();
        waitForStarted(EnvelopesActivity.class);
        tab.findViewById(R.id.rl_mine_setting).performClick();
        waitForStarted(SettingActivity.class);
        tab.findViewById(R.id.view_mine_red_packet_num).performClick();
        waitForStarted(TransactionRecordActivity.class);
        tab.findViewById(R.id.rl_mine_photo).performClick();
        // The photo row opens the circle for the user's own id, passed as friendId.
        assertEquals(me, waitForStarted(FriendCircleActivity.class).getStringExtra("friendId"));

        ViewPager pager = main.findViewById(R.id.viewpager_main);
        // Each pair holds a counter view and the pager page it must select: weibo 1, dynamic 2,
        // fans 0.
        int[][] counters = {{R.id.view_mine_weibo_num, 1}, {R.id.view_mine_dynamic_num, 2}, {R.id.view_mine_fan_num, 0}};
        for (int[] counter : counters) {
            // Returns to the Me tab first, because the previous counter moved the pager away. The
            // idle lets the switch settle before the current item is read.
            click(main, R.id.txt_mine);
            tab.findViewById(counter[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(counter[1], pager.getCurrentItem());
        }
    }
}
