/*
 * Tests transfers in a private chat from the sender's side and the receiver's side. transfer opens
 * the plug-in's transfer screen, optionally sets a note through the tip dialog and pays. It then
 * waits for the screen to close and returns its result to the chat. openDetail taps a chat row by
 * its text and launches the detail screen that tap starts. The friend's part is done directly on
 * the backend, claiming a transfer with its coupon or paying one to me, and the in-memory IM
 * server delivers the message.
 */
package com.evvitor.niuniu.im.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.im.activity.ConversationActivity;
import com.evvitor.niuniu.im.extend.TransferAccountsMessage;
import com.evvitor.niuniu.mine.activity.WalletActivity;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.TestWallet;
import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import okhttp3.FormBody;

public class TransferAccountsActivityTest extends ChatMoneyTestCase {

    private static TransferAccountsActivity openTransfer(Activity chat) {
        click(chat, R.id.btn_plugin_transfer);
        return launch(TransferAccountsActivity.class, waitForStarted(TransferAccountsActivity.class));
    }

    /** Transfers the amount (with a note when one is given) and hands the transfer back to the chat. */
    private static void transfer(Activity chat, String amount, String note) {
        TransferAccountsActivity transfer = openTransfer(chat);
        // The note is set in the dialog before the amount is typed; with a null note the tip is
        // never tapped.
        if (note != null) {
            click(transfer, R.id.tv_trans_tip);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_name)).setText(note);
            dialog.findViewById(R.id.tv_confirm).performClick();
        }
        type(transfer, R.id.et_trans_money, amount);
        click(transfer, R.id.btn_trans_account);
        // paid runs the clock until the transfer screen finishes, so returnResult hands back a
        // completed result.
        paid(transfer);
        returnResult(chat, transfer);
    }

    private static TransferAccountsDetailActivity openDetail(Activity chat, String shown) {
        tapMessage(chat, shown);
        return launch(TransferAccountsDetailActivity.class, waitForStarted(TransferAccountsDetailActivity.class));
    }

    @Test
    public void transfersGoWithOrWithoutANoteAndZeroOrTooLittleBalanceIsRefused() throws Exception {
        ConversationActivity chat = openChat(loginWithFriend("10"), Conversation.ConversationType.PRIVATE, friend);
        transfer(chat, "3", null);
        // Without a note the chat row shows the generic transfer text; with one, the note itself
        // is shown.
        waitFor("the transfer in the chat", () -> visibleTexts(chat).contains("转账给用户0002"));
        transfer(chat, "4", "房租");
        waitFor("the noted transfer in the chat", () -> visibleTexts(chat).contains("房租"));
        // 10 minus 3 and 4 leaves "3.00".
        assertEquals("3.00", balance(me));
        TransferAccountsActivity transfer = openTransfer(chat);
        type(transfer, R.id.et_trans_money, "0");
        // A zero amount keeps the transfer button disabled.
        assertFalse(transfer.findViewById(R.id.btn_trans_account).isEnabled());
        type(transfer, R.id.et_trans_money, "5");
        click(transfer, R.id.btn_trans_account);
        waitFor("the low balance dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_money) != null);
        // 5 is more than the 3 left, so the low balance dialog shows the requested ¥5 and the
        // balance stays 3.00.
        assertEquals("¥5", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_money)).getText().toString());
        assertEquals("3.00", balance(me));
    }

    @Test
    public void senderSeesHisTransferWaitThenCollected() throws Exception {
        ConversationActivity chat = openChat(loginWithFriend("10"), Conversation.ConversationType.PRIVATE, friend);
        transfer(chat, "3", "饭钱");
        TransferAccountsDetailActivity detail = openDetail(chat, "饭钱");
        waitFor("the waiting state", () -> visibleTexts(detail).contains("待用户0002确认收钱"));
        List<Message> sent = InMemoryIMServer.getMessages(me, Conversation.ConversationType.PRIVATE, friend);
        // The friend collects by posting the coupon read from my last sent
        // TransferAccountsMessage.
        post("pay/pay-service/pay/getpay", new FormBody.Builder().add("uid", friend).add("fid", me).add("gid", "0")
                .add("prize_msg", ((TransferAccountsMessage) sent.get(sent.size() - 1).getContent()).getTransferCoupon()).build());
        // A new detail screen is opened to read the changed state.
        TransferAccountsDetailActivity again = openDetail(chat, "饭钱");
        waitFor("the collected state", () -> visibleTexts(again).contains("用户0002已收钱"));
        // The friend registered with no deposit, so his 3.00 is exactly the collected transfer.
        assertEquals("3.00", balance(friend));
    }

    @Test
    public void receiverCollectsAFriendsTransferAndGoesOnToHisWallet() throws Exception {
        ConversationActivity chat = openChat(loginWithFriend("0"), Conversation.ConversationType.PRIVATE, friend);
        TestWallet.deposit(server, friend, "2");
        // p_type "2" with coupon "t1" pays the transfer on the backend, and the same coupon goes
        // into the message so the app can claim it.
        JsonObject paid = post("pay/pay-service/payred/payred", new FormBody.Builder().add("uid", friend).add("p_type", "2")
                .add("tmoney", "2").add("fid", me).add("coupon", "t1").build()).getAsJsonObject("data");
        InMemoryIMServer.send(friend, Conversation.ConversationType.PRIVATE, me,
                TransferAccountsMessage.obtain(paid.get("rid").getAsString(), "2", friend, me, "", "0", "t1"), null);
        waitFor("the transfer in the chat", () -> visibleTexts(chat).contains("转账给你"));
        TransferAccountsDetailActivity detail = openDetail(chat, "转账给你");
        waitFor("the waiting state", () -> visibleTexts(detail).contains("待确认收钱"));
        // Collecting moves the 2 into my balance of 0, and the detail switches to its collected
        // state.
        click(detail, R.id.btn_trans_finish);
        waitFor("the collected state", () -> visibleTexts(detail).contains("已收钱"));
        assertEquals("2.00", balance(me));
        click(detail, R.id.tv_trans_tip);
        waitForStarted(WalletActivity.class);
        List<Message> told = InMemoryIMServer.getMessages(friend, Conversation.ConversationType.PRIVATE, me);
        // After collection, the last message in the friend's conversation with me carries transfer
        // state "1".
        assertEquals("1", ((TransferAccountsMessage) told.get(told.size() - 1).getContent()).getTransferState());
    }
}
