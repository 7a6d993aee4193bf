/*
 * Checks the transaction records screen. Eleven private one-unit packets go from one user to a
 * friend, and only the last is taken. One transfer of 2 goes back and is taken. Spending shows 10
 * rows, then 11 after loading more. Income shows only the transfer. The first spending row opens a
 * detail screen naming who took the packet.
 */
package com.evvitor.niuniu.mine.activity;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.ui.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;

import org.junit.Test;

import backend.TestWallet;
import okhttp3.FormBody;

public class TransactionRecordActivityTest extends AppTestCase {

    private static int rows(TransactionRecordActivity records) {
        // Counts the adapter's items, so the list must already have its adapter.
        return ((RecyclerView) records.findViewById(R.id.rv_record_content)).getAdapter().getItemCount();
    }

    /** Pays a private red packet (3) or transfer (2) on the backend and lets the receiver take it. */
    private void payAndTake(String from, String to, String type, String money, boolean taken) throws Exception {
        // nanoTime makes each passphrase unique, so getpay takes exactly the packet just paid.
        String coupon = "c" + System.nanoTime();
        post("pay/pay-service/payred/payred", new FormBody.Builder().add("uid", from).add("p_type", type).add("tmoney", money)
                .add("fid", to).add("coupon", coupon).build());
        if (taken) {
            post("pay/pay-service/pay/getpay", new FormBody.Builder().add("uid", to).add("fid", from).add("gid", "0")
                    .add("prize_msg", coupon).build());
        }
    }

    @Test
    public void spendingAndIncomeArePagedAndASpentPacketShowsWhoTookIt() throws Exception {
        String me = register("13800000001", "secret1");
        String friend = register("13800000002", "secret2");
        // The deposit of 20 covers the eleven one-unit packets, and the friend's 2 covers the
        // transfer.
        TestWallet.deposit(server, me, "20");
        TestWallet.deposit(server, friend, "2");
        // Only i == 11 is taken. The first row later shows the taker, so the newest packet is
        // listed first.
        for (int i = 1; i <= 11; i++) payAndTake(me, friend, "3", "1", i == 11);
        payAndTake(friend, me, "2", "2", true);
        MainActivity main = loginToMain("13800000001", "secret1");
        click(main, R.id.view_mine_red_packet_num);
        TransactionRecordActivity records = launch(TransactionRecordActivity.class, waitForStarted(TransactionRecordActivity.class));
        // Pages hold 10 rows, so the eleventh packet only appears after loading more.
        waitFor("the first page of spending", () -> rows(records) == 10);
        ((SmartRefreshLayout) records.findViewById(R.id.ptr_refresh)).autoLoadMore();
        waitFor("the second page", () -> rows(records) == 11);
        assertTrue(visibleTexts(records).containsAll(Arrays.asList("个人红包支出", "- 1.00")));

        click(records, R.id.btn_income);
        waitFor("the income", () -> rows(records) == 1 && visibleTexts(records).contains("转账收入"));
        assertTrue(visibleTexts(records).contains("+ 2.00"));

        click(records, R.id.btn_expenditure);
        // Switching back reloads from the first page, giving 10 rows again.
        waitFor("the spending again", () -> rows(records) == 10);
        RecyclerView list = records.findViewById(R.id.rv_record_content);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ExpenditureActivity spent = launch(ExpenditureActivity.class, waitForStarted(ExpenditureActivity.class));
        // The taker's name ends with the friend's last four digits, and 1/1 means the packet's
        // single share was taken.
        waitFor("who took it", () -> visibleTexts(spent).contains("用户0002"));
        assertTrue(visibleTexts(spent).containsAll(Arrays.asList("1.00元", "1/1")));
    }
}
