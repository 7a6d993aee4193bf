/* Stand-in for the RongCloud push SDK: the receiver an app extends to see push notifications arrive and be clicked.
 * Broadcast actions ACTION_ARRIVED / ACTION_CLICKED with extras "message" (PushNotificationMessage) and "pushType".
 * The in-memory IM sends no pushes (both ends run in one process), so only such broadcasts reach it. */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = (PushNotificationMessage) intent.getSerializableExtra("message");
        PushType type = intent.hasExtra("pushType") ? (PushType) intent.getSerializableExtra("pushType") : PushType.RONG;
        if (ACTION_ARRIVED.equals(intent.getAction())) onNotificationMessageArrived(context, type, message);
        else if (ACTION_CLICKED.equals(intent.getAction())) onNotificationMessageClicked(context, type, message);
    }

    /** Return true when the app showed the notification itself. */
    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    /** Return true when the app handled the click itself. */
    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
