/*
 * Presenter base that keeps the attached view and a lazily created CompositeSubscription of its Rx
 * requests. detachView clears both, so no pending request outlives the screen.
 */
package com.evvitor.niuniu.base.present;

import android.app.Activity;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * function : Presenter基类, 持有页面和网络请求的订阅
 */
public class BasePresenter<M extends MModel> implements IPresenter<M> {

    protected Activity mActivity;
    protected M mModel;
    private CompositeSubscription mCompositeSubscription;

    protected BasePresenter() {
    }

    public BasePresenter(Activity activity, OkHttpClient okHttpClient, Retrofit retrofit) {
        // Only the activity is kept; the client and Retrofit arguments are not stored.
        this.mActivity = activity;
    }

    @Override
    public void attachView(M view) {
        this.mModel = view;
    }

    @Override
    public void detachView() {
        this.mModel = null;
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // Set to null after unsubscribe because an unsubscribed CompositeSubscription cancels
            // anything added later; the next addSubscription starts a fresh one.
            mCompositeSubscription = null;
        }
    }

    /**
     * 请求在io线程执行, 结果回到主线程交给subscriber
     */
    @SuppressWarnings("unchecked")
    public void addSubscription(Observable observable, Subscriber subscriber) {
        // Created on first use, and created again after detachView.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
