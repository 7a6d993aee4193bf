/*
 * Process-wide CacheLoader, created lazily with double-checked locking, that holds only the
 * application context.
 */
package com.evvitor.niuniu.cache;

import android.content.Context;

/**
 * 全局缓存加载器，由 AppModule.provideCacheLoader 提供（目前没有页面注入或调用它）
 */
public class CacheLoader {

    private static CacheLoader instance;

    private final Context context;

    private CacheLoader(Context context) {
        // Keeping the application context means a passed Activity is not retained; the first
        // caller's context is the one kept.
        this.context = context.getApplicationContext();
    }

    public static CacheLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheLoader.class) {
                if (instance == null) {
                    instance = new CacheLoader(context);
                }
            }
        }
        return instance;
    }
}
