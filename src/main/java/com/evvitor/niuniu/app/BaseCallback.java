/*
 * Retrofit Callback that turns every reply into exactly one of two hooks, except on logout. An
 * HTTP 2xx reply whose body state is "1" passes the whole body to onSuccess. State "1006" logs the
 * user out through RongImAppContext and calls neither hook. Any other state shows the server
 * message as a toast and calls onThrowable. A non-2xx status shows a status text and calls
 * onThrowable. A transport failure calls onThrowable with no toast. An HTTP 404 on either path
 * also opens UpgradeActivity.
 */
package com.evvitor.niuniu.app;

import android.app.Activity;

import com.evvitor.library.utils.ErrorUtils;
import com.evvitor.library.utils.ToastUtils;
import com.evvitor.niuniu.im.RongImAppContext;
import com.evvitor.niuniu.mine.activity.UpgradeActivity;
import com.evvitor.niuniu.model.BaseResponse;

import com.evvitor.niuniu.util.ActivityNavigator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/**
 * @类说明: 请求回调
 */

public abstract class BaseCallback<T> implements Callback<T> {

    Activity mActivity;

    public BaseCallback(Activity activity) {
        this.mActivity = activity;
    }

    public abstract void onSuccess(T model);

    public abstract void onThrowable(String throwable);


    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            // This cast requires T to be a BaseResponse subtype and a 2xx reply to carry a parsed
            // body; otherwise it throws here, not in the hooks.
            BaseResponse b = (BaseResponse) response.body();
            if (b.state.equals("1")) {
                // The caller gets the whole wrapper, not just its data field; RetrofitCallback
                // passes only data.
                onSuccess(response.body());//处理自己的业务逻辑
            } else if (b.state.equals("1006")) {
                // 登录失效，退出登录
                RongImAppContext.getInstance().quit(true, true);
            } else {
                String message = b.message;
                ToastUtils.show(mActivity, message);
                onThrowable(message);
            }
        } else {
            // The text is built from the status code alone. The body is not read for a failed
            // status, so any message the server sends is not shown.
            String message = ErrorUtils.getHttpStatusMessage(String.valueOf(response.code()), "");

            ToastUtils.show(mActivity, message);
            onThrowable(message);
            // This runs after the toast and onThrowable, so the caller's error handling has
            // finished before the upgrade screen starts.
            if (response.code() == 404) {
                ActivityNavigator.startActivity(mActivity, UpgradeActivity.class);
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // No toast here, unlike onResponse; showing a network error is left to onThrowable.
        String message = ErrorUtils.handleException(t);
        onThrowable(message);
        if (t instanceof HttpException && ((HttpException) t).code() == 404) {
            ActivityNavigator.startActivity(mActivity, UpgradeActivity.class);
        }
    }
}
