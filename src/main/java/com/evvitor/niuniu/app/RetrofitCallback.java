/*
 * RxJava Subscriber counterpart of BaseCallback, for observable requests. onNext reads each
 * emitted BaseResponse. State "1" hands only its data field to onSuccess. "1006" logs out without
 * calling either hook. Any other state shows a toast with the server message and calls
 * onThrowable. onError behaves like BaseCallback.onFailure: it calls onThrowable, and on HTTP 404
 * it also opens UpgradeActivity. onCompleted does nothing.
 */
package com.evvitor.niuniu.app;

import android.app.Activity;

import com.evvitor.library.utils.ErrorUtils;
import com.evvitor.library.utils.ToastUtils;
import com.evvitor.niuniu.im.RongImAppContext;
import com.evvitor.niuniu.mine.activity.UpgradeActivity;
import com.evvitor.niuniu.model.BaseResponse;

import com.evvitor.niuniu.util.ActivityNavigator;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * @类说明: 请求回调
 */

public abstract class RetrofitCallback<T> extends Subscriber<T> {
    private Activity mActivity;

    public RetrofitCallback(Activity activity) {
        this.mActivity = activity;
    }

    public abstract void onSuccess(T model);

    public abstract void onThrowable(String throwable);

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(T model) {
        // Every emitted item must be a BaseResponse, or this cast throws inside onNext.
        BaseResponse baseResponse = (BaseResponse) model;
        if (baseResponse.state.equals("1")) {
            // This cast is unchecked: because of type erasure it is not checked here, so onSuccess
            // receives the data field under the type T. A mismatch only fails where the caller
            // uses the value.
            onSuccess((T) baseResponse.data);//处理自己的业务逻辑
        } else {
            if (baseResponse.state.equals("1006")) {
                // 登录失效，退出登录
                RongImAppContext.getInstance().quit(true, true);
            } else {
                // Unlike BaseCallback, the state code and the server message both go to ErrorUtils
                // to build the text, rather than showing the message directly.
                String message = ErrorUtils.getHttpStatusMessage(baseResponse.state, baseResponse.message);
                ToastUtils.show(mActivity, message);
                onThrowable(message);
            }

        }
    }

    @Override
    public void onError(Throwable e) {
        // There is no toast on this path; any display is left to onThrowable.
        String message = ErrorUtils.handleException(e);
        onThrowable(message);
        if (e instanceof HttpException && ((HttpException) e).code() == 404) {
            ActivityNavigator.startActivity(mActivity, UpgradeActivity.class);
        }
    }
}
