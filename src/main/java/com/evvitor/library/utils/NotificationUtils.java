/*
 * Checks whether the app may post notifications and posts a notification that can open a given
 * activity. canPostNotification reads the post-notification op from AppOpsManager through
 * reflection. showNotification builds and posts with a fixed id. Both the constructor and
 * showNotification fill the static NotificationManager, so an instance is not required before
 * posting.
 */
package com.evvitor.library.utils;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.NotificationCompat;

import com.evvitor.library.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通知工具类
 */
public class NotificationUtils {
    //AppOpsManager常量
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String POST_NOTIFICATION_OP = "OP_POST_NOTIFICATION";


    /**
     * Set by the constructor together with builder.
     */
    private Context context;
    //用于构深通知的推送显示。
    private NotificationCompat.Builder builder;
    //用于显示提示，取消通知之类的操作
    private static NotificationManager notificationManager;

    public NotificationUtils(Context context) {
        this.context = context;
        // Writes the static field, so the manager from the most recent instance is also the one
        // showNotification uses.
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(this.context);
    }

    /***
     * 判断是否可以推送通知
     * 粗略可以达到检测是否禁止通知栏的检测，暂无法弹出通知设置界面
     * @param context
     * @return
     */
    public static boolean canPostNotification(Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        boolean postNotification = true;
        try {
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            // Looks up checkOpNoThrow(int, int, String) and the static OP_POST_NOTIFICATION field
            // by name, since these members are reached through reflection rather than called
            // directly.
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(POST_NOTIFICATION_OP);
            // For a static field the object passed to get is ignored, so this reads the op code
            // itself.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Allowed only when the mode equals MODE_ALLOWED. Any reflective failure leaves the
            // default of true.
            postNotification = ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postNotification;
    }

    /**
     * 发送通知
     *
     * @param title
     * @param context
     * @param cls
     */
    public static void showNotification(String title, String contentText, Context context, Class<?> cls) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.icon_lunch)
                .setContentTitle(title)
                .setContentText(contentText);

        // When the drawable is null, the notification keeps just its icon, title and text, with no
        // large icon, lights, auto-cancel or content intent.
        BitmapDrawable drawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.icon_lunch);
        if (drawable != null) {
            Bitmap bitmap = drawable.getBitmap();

            mBuilder.setLargeIcon(bitmap);
            // The light is on for 300 ms and off for 900 ms; the defaults then enable only
            // DEFAULT_LIGHTS.
            mBuilder.setLights(Color.GREEN, 300, 900);
            mBuilder.setCategory(Notification.CATEGORY_MESSAGE);
            mBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
            mBuilder.setAutoCancel(true);
            int defaults = 0;
            defaults |= Notification.DEFAULT_LIGHTS;
            mBuilder.setDefaults(defaults);

            if (null != cls) {
                Intent intent = new Intent(context, cls);
                // Request code 0 and flags 0 on each call; tapping opens cls, and auto-cancel
                // removes the notification.
                PendingIntent pi = PendingIntent.getActivity(context, 0, intent, 0);
                mBuilder.setContentIntent(pi);
            }
        }

        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // The fixed id 0 means each call replaces the previous notification posted here rather
        // than adding another.
        notificationManager.notify(0, mBuilder.build());
    }
}
