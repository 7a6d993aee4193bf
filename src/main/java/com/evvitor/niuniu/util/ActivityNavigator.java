/*
 * Static helpers for opening screens and other apps. Every start, navigate and navigateTo overload
 * ends in startActivity, which adds the optional Bundle and the new-task flag when the Context is
 * not an Activity. The navigate overload with a request code uses startActivityForResult instead.
 * jumpToApp first tries to open a URL inside a given installed app, then with any app that handles
 * it, and shows a toast if nothing can.
 */
package com.evvitor.niuniu.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.evvitor.library.BasicApplication;
import com.evvitor.library.utils.ToastUtils;

/**
 * 页面跳转工具类
 * start、startActivity、navigate、navigateTo 都是打开一个页面，可带 Bundle 参数；
 * 带请求码的形式用 startActivityForResult 打开。
 */
public class ActivityNavigator {

    public static void start(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void start(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void navigate(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void navigate(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void navigate(Activity activity, Class<?> cls, int requestCode, Bundle bundle) {
        startActivityForResult(activity, cls, requestCode, bundle);
    }

    public static void navigateTo(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void navigateTo(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    /**
     * A null bundle just means no extras.
     */
    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // 非 Activity 的 Context 需要新任务栈才能启动页面
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Takes an Activity rather than a Context, because only an Activity can receive the result for
     * requestCode.
     */
    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 判断应用是否已安装
     *
     * @param packageName 应用包名
     */
    public static boolean isAppInstalled(String packageName) {
        // An empty or null name returns false without asking the PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException when the package is missing; success
            // means it is installed, and flags 0 asks for no extra details.
            BasicApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开第三方应用或浏览器
     *
     * @param context     上下文
     * @param packageName 应用包名，已安装时交给该应用打开
     * @param url         跳转地址（应用链接或网页）
     * @param appName     应用名称，打开失败时提示
     * @param isShowGood  是否为商品
     */
    public static void jumpToApp(Context context, String packageName, String url, String appName, boolean isShowGood) {
        // A null url is turned into an empty string so Uri.parse always gets a string.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url == null ? "" : url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The intent is restricted to the package only when that package is installed; otherwise
        // the intent goes straight to the open handler below.
        if (isAppInstalled(packageName)) {
            intent.setPackage(packageName);
            try {
                context.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                // 应用不能处理该链接时交给其他应用（浏览器）
                intent.setPackage(null);
            }
        }
        // Reached when the package is not installed, or when it could not take the link and the
        // restriction was cleared; the toast appears only if no app at all takes the intent.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(context, "无法打开" + appName);
        }
    }
}
