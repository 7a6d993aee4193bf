// Stand-in for the JPush SDK's JPushMessageReceiver: turns the stand-in JPushInterface's
// RECEIVE_MESSAGE broadcasts into the callbacks the app overrides. Declare the subclass in the
// manifest with an intent-filter for cn.jpush.android.intent.RECEIVE_MESSAGE.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String kind = intent.getStringExtra(JPushInterface.EXTRA_KIND);
        Object payload = intent.getSerializableExtra(JPushInterface.EXTRA_PAYLOAD);
        // Only these four kinds are dispatched, so onCommandResult, onTagOperatorResult and
        // onMobileNumberOperatorResult, which the JPush SDK calls after command, tag and
        // mobile-number operations, never run in this stub.
        if (JPushInterface.KIND_MESSAGE.equals(kind)) {
            onMessage(context, (CustomMessage) payload);
        } else if (JPushInterface.KIND_ALIAS.equals(kind)) {
            onAliasOperatorResult(context, (JPushMessage) payload);
        } else if (JPushInterface.KIND_REGISTER.equals(kind)) {
            onRegister(context, (String) payload);
        } else if (JPushInterface.KIND_CONNECTED.equals(kind)) {
            onConnected(context, Boolean.TRUE.equals(payload));
        }
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
