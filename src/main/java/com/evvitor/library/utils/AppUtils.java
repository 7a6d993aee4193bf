/*
 * Groups Android helpers used across the library. A lazily created shared instance sets up a
 * RecyclerView, and static helpers do the rest: build ImageInfo lists, prompt for notification
 * access, find process names, size dialogs, build cache file paths, copy text and read the app
 * version. Most helpers take a Context or Activity from the caller; setupRecyclerView and
 * getVersionName use BasicApplication's context instead. Failures in the /proc read, the package
 * lookup and the cache directory creation give null or an empty string rather than an exception.
 */
package com.evvitor.library.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.evvitor.library.BasicApplication;
import com.evvitor.library.R;
import com.evvitor.library.ninegirdview.ImageInfo;
import com.evvitor.library.widget.recyclerview.CameraUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    private static AppUtils mInstance;

    public static AppUtils getInstance() {
        // Creates the instance on the first call. The lock is taken only while the instance is
        // still null, and the second check inside the lock stops two racing threads from each
        // creating one.
        if (mInstance == null) {
            synchronized (AppUtils.class) {
                if (mInstance == null) {
                    mInstance = new AppUtils();
                }
            }
        }
        return mInstance;
    }

    public void setupRecyclerView(RecyclerView mRecyclerView, int mPaddingTop, int dividerDrawMargin) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(BasicApplication.mContext));
        mRecyclerView.setPadding(0, mPaddingTop, 0, 0);
        // Each call adds one more item decoration, so call this once per RecyclerView.
        // dividerDrawMargin is given in dp and converted to pixels by ScreenUtils.dpToPx before it
        // reaches CameraUtils.
        mRecyclerView.addItemDecoration(
                new CameraUtils(BasicApplication.mContext,
                        1,
                        ScreenUtils.dpToPx(dividerDrawMargin,
                                BasicApplication.mContext),
                        BasicApplication.mContext.getResources()
                                .getColor(R.color.background)));
    }

    public static ArrayList<ImageInfo> toImageInfos(List<String> images) {
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        // Each URL is used both as the big image and as the thumbnail. images must not be null; an
        // empty list gives an empty result.
        for (String img:images) {
            ImageInfo info = new ImageInfo();
            info.setBigImageUrl(img);
            info.setThumbnailUrl(img);
            imageInfo.add(info);
        }
        return imageInfo;
    }

    public static void openNotificationSettings(final Activity activity) {
        // Does nothing when NotificationUtils.canPostNotification returns true. Otherwise a click
        // in the dialog opens this app's system details settings through a "package:" URI.
        if (!NotificationUtils.canPostNotification(activity)) {
            DialogManager.getInstance().showOpenNotifyDialog(activity,
                    activity.getResources().getString(R.string.txt_open_notify),
                    "确定",
                    new DialogManager.DialogClickListener() {
                        @Override
                        public void onDialogClick(String flag) {
                            Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            activity.startActivity(intent);
                        }
                    });
        }
    }

    public static String getProcessName( Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches this process's pid against the running app processes; returns null when no entry
        // matches.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }

    public static String getProcessNameByPid(int pid) {
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds NUL-separated arguments. trim() strips the trailing NUL
            // characters because they rank below the space character.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            // Any failure, such as no /proc entry for the pid, is printed and the method returns
            // null. readLine also returns null for an empty file.
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    // 设置dialog的宽度为屏幕宽度减去margin
    public static void setDialogWidth(Activity activity, Dialog dialog, int margin) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        WindowManager.LayoutParams params =
                dialog.getWindow().getAttributes();
        // margin is the total reduction, not a per-side value: on a screen 1080 px wide, a margin
        // of 100 gives a dialog 980 px wide. The dialog must already have a window.
        params.width = width - margin;
        dialog.getWindow().setAttributes(params);
    }

    private static File getDiskCacheDir(Context context) {
        File cacheDir = null;
        if (context.getCacheDir() != null) {
            cacheDir = new File(context.getCacheDir(), "luban_disk_cache");
            // mkdirs() returns false when the directory already exists. So the directory is
            // rejected only when the path is still missing or is a plain file.
            if (!cacheDir.mkdirs() && (!cacheDir.exists() || !cacheDir.isDirectory())) {
                cacheDir = null;
            }
        } else if (Log.isLoggable("ContentValues", Log.ERROR)) {
            Log.e("ContentValues", "default disk cache dir is null");
        }
        return cacheDir;
    }

    public static File createImageFile(Context context) {
        // Returns a path without creating the file. The name joins the current millis and a random
        // number from 0 to 999, so millis 1234 and random 56 give "123456.jpg". Returns null when
        // no cache directory is available.
        return getDiskCacheDir(context)!=null? new File(getDiskCacheDir(context)+"/"
                        + System.currentTimeMillis()
                        + (int) (Math.random() * 1000) + ".jpg"):null;
    }

    public static void copyToClipboard(Context context, String order) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(order);
    }

    public static String getVersionName() {
        String versionName;
        PackageManager packageManager = BasicApplication.getContext().getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(BasicApplication.getContext().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A missing package entry gives an empty string, not null.
            versionName = "";
        }
        return versionName;
    }
}
