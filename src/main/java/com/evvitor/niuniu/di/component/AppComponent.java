/*
 * Root application-wide component built from AppModule. Components that depend on it can use only
 * the three objects exposed below; anything else AppModule binds stays invisible to them.
 */
package com.evvitor.niuniu.di.component;

import com.evvitor.niuniu.base.MyApplication;
import com.evvitor.niuniu.di.ContextLife;
import com.evvitor.niuniu.di.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 使用全局单例 Singleton
 **/
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    @ContextLife("Application")//全局Context
    MyApplication getContext();

    OkHttpClient getOkHttpClient();

    Retrofit getRetrofit();


}
