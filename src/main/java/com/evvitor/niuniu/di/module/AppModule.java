/*
 * Provides the app-wide singletons of a Dagger graph: the application, one OkHttpClient, one
 * Retrofit built on that client, and the cache loader. Retrofit receives the OkHttpClient as a
 * parameter, so every call through this Retrofit passes the token interceptor and shares its
 * timeouts.
 */
package com.evvitor.niuniu.di.module;

import android.text.TextUtils;

import com.evvitor.niuniu.app.Constants;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.MyApplication;
import com.evvitor.niuniu.cache.CacheLoader;
import com.evvitor.niuniu.di.ContextLife;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 全局单例: Application, 网络请求客户端和缓存
 */
@Module
public class AppModule {

    private final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    @ContextLife("Application")
    public MyApplication provideApp() {
        return application;
    }

    /**
     * 登录后保存的token随每个请求放在请求头里, 服务器据此判断登录是否失效(1006)
     */
    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        // The interceptor runs on every request made through this client. The connect, read and
        // write timeouts all use the same Constants.HTTP_CONNECT_TIMEOUT, read as milliseconds.
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token is read at request time, not when the client is built, so a
                        // later login or logout takes effect on the next request without
                        // rebuilding the singleton.
                        String token = PreferenceHelper.getTokenKey();
                        // With no stored token, whether null or empty, the request goes out
                        // unchanged.
                        if (TextUtils.isEmpty(token)) {
                            return chain.proceed(chain.request());
                        }
                        // header() replaces any existing "token" header instead of adding a second
                        // one.
                        return chain.proceed(chain.request().newBuilder().header("token", token).build());
                    }
                })
                .connectTimeout(Constants.HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(Constants.HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(Constants.HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
    }

    @Provides
    @Singleton
    public Retrofit provideHotApi(OkHttpClient okHttpClient) {
        // Gson converts the bodies and the RxJava adapter lets service methods return Observables.
        // The base URL is fixed once here because the Retrofit is a singleton.
        return new Retrofit.Builder()
                .baseUrl(Constants.baseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public CacheLoader provideCacheLoader() {
        // Built from the application held by this module, not from an activity context.
        return CacheLoader.getInstance(application);
    }
}
