/*
 * Base Application that stores itself in a static Context for utility classes and starts the
 * Universal-Image-Loader singleton with its default configuration.
 */
package com.evvitor.library;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 库的Application基类：保存全局Context，供工具类（ImageLoader、ToastUtils、LogUtils等）使用。
 * The app's MyApplication extends it.
 */
public class BasicApplication extends Application {

    public static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this assignment runs.
        mContext = this;
        // 九宫格单图由Universal-Image-Loader显示（ImageLoaderHelper），使用前须初始化
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
