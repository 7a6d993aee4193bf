/*
 * Tests the red packet detail screen from both sides of a packet. friendSends has the backend
 * charge the friend, then delivers a RedPacketMessage through the in-memory IM server, so the app
 * receives it as if sent from the friend's device. That message carries the backend's packet id
 * and coupon. open then taps the packet and presses the popup's open button. The tests cover
 * opening with and without a bound Alipay account, the sender's view after the friend opens, and
 * the group header count.
 */
package com.evvitor.niuniu.im.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.evvitor.library.utils.DateUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.im.activity.ConversationActivity;
import com.evvitor.niuniu.im.extend.RedPacketMessage;
import com.evvitor.niuniu.im.extend.RedPacketOpenedMessage;
import com.evvitor.niuniu.mine.activity.BindPayActivity;
import com.evvitor.niuniu.mine.activity.WalletActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.TestWallet;
import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import okhttp3.FormBody;

public class RedPacketDetailActivityTest extends ChatMoneyTestCase {

    /** The friend's device pays a packet into a chat (me in private, or a group) and sends it there. */
    private void friendSends(Conversation.ConversationType type, String target, String count, String money, String greeting) throws Exception {
        // The friend is funded with exactly the packet's total before paying, e.g. "8.88" for the
        // 8.88 packet.
        TestWallet.deposit(server, friend, money);
        boolean group = type == Conversation.ConversationType.GROUP;
        // A coupon from the nanosecond clock gives each packet its own key, and the message
        // repeats it so the app and backend refer to the same packet.
        String coupon = "c" + System.nanoTime();
        // Private packets post p_type 3 with fid set to me and gid "0"; group packets post p_type
        // 4, fid "1" and the group id as gid.
        JsonObject paid = post("pay/pay-service/payred/payred", new FormBody.Builder().add("uid", friend).add("coupon", coupon)
                .add("p_type", group ? "4" : "3").add("tmoney", money).add("tnum", count).add("fid", group ? "1" : me)
                .add("gid", group ? target : "0").build()).getAsJsonObject("data");
        // The rid returned by the backend becomes the message's packet id, and its expiry is set
        // one day ahead.
        InMemoryIMServer.send(friend, type, target, RedPacketMessage.obtain(paid.get("rid").getAsString(), greeting, money,
                DateUtils.getDateAfterDays(1), count, "用户0002", "", coupon), null);
    }

    /** Taps the packet in the chat and the open button of the popup it shows. */
    private static void open(Activity chat, String greeting) {
        tapMessage(chat, greeting);
        // The popup may not be up right after the tap, so the test polls until it shows before
        // pressing open.
        waitFor("the open popup", () -> latestPopup() != null && latestPopup().isShowing());
        latestPopup().getContentView().findViewById(R.id.btn_open_rp).performClick();
    }

    @Test
    public void userWhoBindsInTheWalletOpensAFriendsPacketAndSeesHisShare() throws Exception {
        MainActivity main = loginWithFriend("0");
        click(main, R.id.rl_mine_wallet);
        WalletActivity wallet = launch(WalletActivity.class, waitForStarted(WalletActivity.class));
        click(wallet, R.id.text_wallet_withdraw_cash);
        BindPayActivity bind = launch(BindPayActivity.class, waitForStarted(BindPayActivity.class));
        click(bind, R.id.btn_hand_bind);
        type(bind, R.id.edit_bind_number, "me@alipay.test");
        type(bind, R.id.edit_bind_name, "张三");
        click(bind, R.id.iv_agreement);
        click(bind, R.id.text_bind_commit);
        waitFor("the bind", bind::isFinishing);
        returnResult(wallet, bind);
        // Binding runs through the wallet's withdraw path; the bound name shown back in the wallet
        // proves the bind reached it.
        assertTrue(visibleTexts(wallet).toString(), visibleTexts(wallet).contains("张三"));

        friendSends(Conversation.ConversationType.PRIVATE, me, "1", "8.88", "恭喜");
        ConversationActivity chat = openChat(main, Conversation.ConversationType.PRIVATE, friend);
        open(chat, "恭喜");
        RedPacketDetailActivity detail = launch(RedPacketDetailActivity.class, waitForStarted(RedPacketDetailActivity.class));
        // Starting from "0", a single-packet share of 8.88 puts the whole amount in my balance.
        assertEquals("8.88", balance(me));
        waitFor("my share", () -> detail.findViewById(R.id.ll_detail_money).isShown());
        assertTrue(visibleTexts(detail).contains("8.88"));
        waitFor("the opened notice", () -> visibleTexts(chat).contains("You opened 用户0002's Red Packet"));
        // Tapping the already opened packet must go straight to the detail screen, with no open
        // popup in between.
        tapMessage(chat, "恭喜");
        waitForStarted(RedPacketDetailActivity.class);
    }

    @Test
    public void userWithoutAlipayIsAskedToBindFirst() throws Exception {
        MainActivity main = loginWithFriend("0");
        friendSends(Conversation.ConversationType.PRIVATE, me, "1", "1", "恭喜");
        open(openChat(main, Conversation.ConversationType.PRIVATE, friend), "恭喜");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Opening without Alipay shows this notice instead of opening the packet, and the balance
        // stays "0.00".
        assertEquals("领取红包需要先绑定支付宝", ((TextView) dialog.findViewById(R.id.tv_notify_title)).getText().toString());
        dialog.findViewById(R.id.btn_open_sure).performClick();
        waitForStarted(WalletActivity.class);
        assertEquals("0.00", balance(me));
    }

    @Test
    public void senderSeesWhoOpenedHisPacket() throws Exception {
        ConversationActivity chat = openChat(loginWithFriend("100"), Conversation.ConversationType.PRIVATE, friend);
        // Count is null because a private packet has no count field; 5 is paid from a balance of
        // 100.
        payInto(chat, null, "5", "给你的");
        List<Message> sent = InMemoryIMServer.getMessages(me, Conversation.ConversationType.PRIVATE, friend);
        RedPacketMessage packet = (RedPacketMessage) sent.get(sent.size() - 1).getContent();
        // The friend claims the packet on the backend with the coupon read from my last sent
        // message, and then the opened notice is sent to me alone.
        post("pay/pay-service/pay/getpay", new FormBody.Builder().add("uid", friend).add("fid", me).add("gid", "0")
                .add("prize_msg", packet.getBribery_Coupon()).build());
        InMemoryIMServer.send(friend, Conversation.ConversationType.PRIVATE, me, RedPacketOpenedMessage.obtain(me, "用户0001", friend,
                packet.getBribery_ID(), "0", "用户0002", packet.getBribery_Money(), packet.getBribery_Message()), new String[]{me});
        waitFor("the opened notice", () -> visibleTexts(chat).contains("用户0002 opened your Red Packet"));
        tapMessage(chat, "给你的");
        RedPacketDetailActivity detail = launch(RedPacketDetailActivity.class, waitForStarted(RedPacketDetailActivity.class));
        waitFor("who opened it", () -> visibleTexts(detail).contains("用户0002"));
        // The sender's detail shows the one packet of 5.00 and who took it, but no share of his
        // own.
        assertTrue(visibleTexts(detail).contains("1个红包共5.00元"));
        assertFalse(detail.findViewById(R.id.ll_detail_money).isShown());
    }

    @Test
    public void groupMemberSeesHowManyWereOpened() throws Exception {
        registerWithFriend();
        // Here Alipay is bound directly on the backend before login, skipping the wallet screens.
        post("pay/pay-service/pay/as_alipay", new FormBody.Builder().add("uid", me).add("alipay", "me@alipay.test")
                .add("auth_code", "张三").build());
        MainActivity main = login("0");
        String group = groupWithFriend();
        friendSends(Conversation.ConversationType.GROUP, group, "2", "6", "大家抢");
        ConversationActivity chat = openChat(main, Conversation.ConversationType.GROUP, group);
        open(chat, "大家抢");
        RedPacketDetailActivity detail = launch(RedPacketDetailActivity.class, waitForStarted(RedPacketDetailActivity.class));
        // Two packets totalling 6, with one opened by me, gives the header count of one of two.
        waitFor("the header", () -> visibleTexts(detail).contains("领取1/2个"));
    }
}
