/*
 * Lazy singleton helper for Glide's caches. It clears the memory and disk caches on the threads
 * Glide requires. It also reports the photo cache size as a readable string by summing file sizes
 * recursively.
 */
package com.evvitor.niuniu.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * Glide 图片缓存：计算大小、清除内存和磁盘缓存
 */
public class GlideCacheUtil {

    private static GlideCacheUtil instance;

    public static GlideCacheUtil getInstance() {
        if (instance == null) {
            synchronized (GlideCacheUtil.class) {
                if (instance == null) {
                    instance = new GlideCacheUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 清除图片内存缓存和磁盘缓存，磁盘缓存清空后在主线程执行 cleared
     */
    public void clearImageAllCache(Context context, final Runnable cleared) {
        final Context appContext = context.getApplicationContext();
        // The branch depends on the calling thread, so memory is cleared on the main thread and
        // disk clearing always runs off it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 内存缓存只能在主线程清除
            Glide.get(appContext).clearMemory();
            // 磁盘缓存只能在子线程清除，清完再通知主线程
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(appContext).clearDiskCache();
                    new Handler(Looper.getMainLooper()).post(cleared);
                }
            });
            thread.start();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Glide.get(appContext).clearMemory();
                }
            });
            // Already off the main thread, so the disk cache is cleared in place, and cleared is
            // posted once that finishes.
            Glide.get(appContext).clearDiskCache();
            new Handler(Looper.getMainLooper()).post(cleared);
        }
    }

    /**
     * 图片磁盘缓存大小，如 "1.25MB"
     */
    public String getCacheSize(Context context) {
        File cacheDir = Glide.getPhotoCacheDir(context.getApplicationContext());
        // A missing cache directory is reported as "0B".
        return formatSize(cacheDir == null ? 0 : getFolderSize(cacheDir));
    }

    private long getFolderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a directory it cannot read, and such a directory adds
        // nothing.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value drops below 1024 or reaches GB: 1310720 bytes becomes
        // 1280 KB, then 1.25, giving "1.25MB". Sizes of a terabyte or more stay in GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        if (unit == 0) {
            // Plain byte counts are shown whole, without decimals, for example "500B".
            return size + units[0];
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
