/*
 * Tests the red packet publish screen opened from a chat's plug-in. It covers the screen's live
 * limits on amount and count, paying from the balance, and the case where the balance is short.
 * tip reads the inline warning the screen shows while typing. Balances are checked after each
 * payment to pin down how the charge is worked out from the typed amount and count.
 */
package com.evvitor.niuniu.im.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.im.activity.ConversationActivity;
import com.evvitor.niuniu.mine.activity.WalletActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imlib.model.Conversation;

public class RedPacketPublishActivityTest extends ChatMoneyTestCase {

    private static String tip(RedPacketPublishActivity publish) {
        return ((TextView) publish.findViewById(R.id.pop_message)).getText().toString();
    }

    @Test
    public void amountsAndCountsOutsideTheRulesAreRefusedWithTheirMessages() throws Exception {
        MainActivity main = loginWithFriend("100");
        String group = groupWithFriend();
        RedPacketPublishActivity publish = openPublish(openChat(main, Conversation.ConversationType.PRIVATE, friend));
        type(publish, R.id.et_amount, "200.5");
        // Above 200 or below 0.1 for a packet the tip changes and the pay button is disabled.
        assertEquals("单个红包金额不可超过200元", tip(publish));
        type(publish, R.id.et_amount, "0.05");
        assertEquals("单个红包金额不可低于0.1元", tip(publish));
        assertFalse(publish.findViewById(R.id.btn_putin).isEnabled());
        publish = openPublish(openChat(main, Conversation.ConversationType.GROUP, group));
        type(publish, R.id.et_amount, "200");
        // In a group, 101 packets exceeds the 100 limit even with a valid amount.
        type(publish, R.id.et_peak_num, "101");
        assertEquals("一次最多可发100个红包", tip(publish));
        assertFalse(publish.findViewById(R.id.btn_putin).isEnabled());
    }

    @Test
    public void privatePacketIsPaidFromTheBalanceAndShownInTheChat() throws Exception {
        ConversationActivity chat = openChat(loginWithFriend("100"), Conversation.ConversationType.PRIVATE, friend);
        payInto(chat, null, "5", "给你的");
        // 100 minus the 5 paid gives "95.00".
        assertEquals("95.00", balance(me));
    }

    @Test
    public void groupPacketsCostTheirTotalAndTooLittleBalanceLeadsToTheWallet() throws Exception {
        MainActivity main = loginWithFriend("20");
        ConversationActivity chat = openChat(main, Conversation.ConversationType.GROUP, groupWithFriend());
        payInto(chat, "2", "5", "手气红包");
        // In the default mode a group packet costs the typed total: 20 minus 5 for two packets
        // leaves 15.
        assertEquals("15.00", balance(me));
        RedPacketPublishActivity publish = openPublish(chat);
        TextView toggle = publish.findViewById(R.id.tv_peak_type);
        ((Spanned) toggle.getText()).getSpans(0, toggle.length(), ClickableSpan.class)[0].onClick(toggle);
        pay(publish, "2", "3", "普通红包");
        settle();
        shadowOf(Looper.getMainLooper()).idle();
        // After the pending work settles, the loading dialog is still up and the screen has not
        // finished. paid then runs the clock until it closes.
        assertTrue("the screen waits with its loading dialog, not a held main thread", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(publish.isFinishing());
        paid(publish);
        returnResult(chat, publish);
        // In the other mode the amount is per packet: two of 3 cost 6, so 15 leaves 9.
        assertEquals("9.00", balance(me));
        pay(openPublish(chat), "2", "10", "太多了");
        waitFor("the low balance dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_change) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Two of 10 would cost 20 against 9, so the low balance dialog shows the 9.0 left and its
        // button leads to the wallet.
        assertEquals("零钱不足(剩余¥9.0)", ((TextView) dialog.findViewById(R.id.tv_change)).getText().toString());
        dialog.findViewById(R.id.btn_alipay).performClick();
        waitForStarted(WalletActivity.class);
        assertTrue(visibleTexts(chat).contains("普通红包"));
    }
}
