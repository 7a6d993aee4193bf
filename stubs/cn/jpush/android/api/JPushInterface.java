// Stand-in for the JPush SDK's JPushInterface (a push service): no server; it gives the device a
// registration id, records the alias that setAlias binds, and sendCustomMessage delivers a custom
// message addressed to that alias to the app's receiver, the way JPush does: a broadcast with
// the action RECEIVE_MESSAGE to this package, which a JPushMessageReceiver declared in the
// manifest turns into onMessage / onAliasOperatorResult / onRegister / onConnected calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.Serializable;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** Intent extras of the broadcast: what happened, and its payload. */
    public static final String EXTRA_KIND = "kind";
    public static final String EXTRA_PAYLOAD = "payload";
    public static final String KIND_REGISTER = "register";
    public static final String KIND_CONNECTED = "connected";
    public static final String KIND_MESSAGE = "message";
    public static final String KIND_ALIAS = "alias";

    private static final String PREFS = "jpush_standin";
    private static Context appContext;
    private static String alias;
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
        }
        alias = prefs.getString("alias", null);
        send(KIND_REGISTER, id);
        send(KIND_CONNECTED, Boolean.TRUE);
    }

    public static String getRegistrationID(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("registration_id", "");
    }

    /** Binds this device to the alias (replacing any earlier one) and reports the result. */
    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        appContext = context.getApplicationContext();
        alias = newAlias;
        appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", newAlias).apply();
        send(KIND_ALIAS, new JPushMessage(newAlias, sequence, 0));
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        appContext = context.getApplicationContext();
        String old = alias;
        alias = null;
        appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("alias").apply();
        send(KIND_ALIAS, new JPushMessage(old, sequence, 0));
    }

    /** The alias this device is bound to, or null. */
    public static synchronized String getAlias() {
        return alias;
    }

    /**
     * Pushes a custom message to the device bound to the alias. Returns false, delivering nothing,
     * when no device here has that alias.
     */
    public static synchronized boolean sendCustomMessage(String toAlias, String title, String message, String extra) {
        if (appContext == null || toAlias == null || !toAlias.equals(alias)) {
            return false;
        }
        CustomMessage custom = new CustomMessage();
        custom.messageId = UUID.randomUUID().toString();
        custom.appId = appContext.getPackageName();
        custom.title = title;
        custom.message = message;
        custom.extra = extra;
        send(KIND_MESSAGE, custom);
        return true;
    }

    private static void send(String kind, Serializable payload) {
        if (appContext == null) {
            return;
        }
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(appContext.getPackageName());
        intent.putExtra(EXTRA_KIND, kind);
        intent.putExtra(EXTRA_PAYLOAD, payload);
        if (debugMode) {
            android.util.Log.d("JPushInterface", kind + " " + payload);
        }
        appContext.sendBroadcast(intent);
    }
}
