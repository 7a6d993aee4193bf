package com.evvitor.niuniu.im.activity.redpacket;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.ui.activity.MainActivity;

import java.time.Duration;

import backend.TestWallet;
import okhttp3.FormBody;

/** Me (logged in) and a friend, for the red packet and transfer jobs in a chat. */
abstract class ChatMoneyTestCase extends AppTestCase {

    String me, friend;

    void registerWithFriend() throws Exception {
        me = register("13800000001", "secret1");
        friend = register("13800000002", "secret2");
        befriend(me, friend);
    }

    /** Funds me, logs me in and waits for the Me tab to cache the balance. */
    MainActivity login(String myBalance) {
        TestWallet.deposit(server, me, myBalance);
        MainActivity main = loginToMain("13800000001", "secret1");
        waitFor("the Me tab's balance", () -> !PreferenceHelper.getSummoney().isEmpty());
        return main;
    }

    MainActivity loginWithFriend(String myBalance) throws Exception {
        registerWithFriend();
        return login(myBalance);
    }

    /** A group of me and the friend, created on the backend; its id. */
    String groupWithFriend() throws Exception {
        return post("group/group-service/red/Rong/igroup", new FormBody.Builder().add("user_id", me)
                .add("friend_user_id", friend).build()).getAsJsonObject("data").get("group").getAsString();
    }

    /** The red packet screen the chat's plug-in opens. */
    static RedPacketPublishActivity openPublish(Activity chat) {
        click(chat, R.id.btn_plugin_red_packet);
        return launch(RedPacketPublishActivity.class, waitForStarted(RedPacketPublishActivity.class));
    }

    /** Types the amount (and count, in a group) and the greeting, then pays. */
    static void pay(RedPacketPublishActivity publish, String count, String amount, String greeting) {
        if (count != null) type(publish, R.id.et_peak_num, count);
        type(publish, R.id.et_amount, amount);
        type(publish, R.id.et_peak_message, greeting);
        click(publish, R.id.btn_putin);
    }

    /** Pays on the publish screen and hands the packet back to the chat, which sends it. */
    static void payInto(Activity chat, String count, String amount, String greeting) {
        RedPacketPublishActivity publish = openPublish(chat);
        pay(publish, count, amount, greeting);
        paid(publish);
        returnResult(chat, publish);
        waitFor("the packet in the chat", () -> visibleTexts(chat).contains(greeting));
    }

    /** Lets the clock run through the app's wait after a payment, until the paying screen closes. */
    static void paid(Activity paying) {
        waitFor("the payment", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return paying.isFinishing();
        });
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the chat row that shows this text, as a user taps a message. */
    static void tapMessage(Activity chat, String text) {
        View view = withText(chat.getWindow().getDecorView(), text);
        assertNotNull("no message showing " + text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
