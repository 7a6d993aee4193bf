/*
 * Presenter shared by registration and password reset. It calls UserApi, shows a LoadingDialog
 * while a request runs, and runs a resend countdown on the code button. A Timer thread fires once
 * per second and posts to a Handler, which changes the button text and stops the timer when time
 * runs out. duration, temp_duration, codeView and the timer fields are state shared between these
 * steps.
 */
package com.evvitor.niuniu.ui.present;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.evvitor.library.utils.ToastUtils;
import com.evvitor.niuniu.api.UserApi;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.model.ImModel;
import com.evvitor.niuniu.ui.contract.RegisterContract;
import com.evvitor.niuniu.widget.SameDataUtils;

import com.evvitor.niuniu.widget.LoadingDialog;

import javax.inject.Inject;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 注册和忘记密码共用: 发送验证码(60秒倒计时), 提交注册
 */
public class RegisterPresent extends BasePresenter<RegisterContract.Model> implements RegisterContract.Presenter {

    private final UserApi api;
    private final LoadingDialog dialog;
    /**
     * Values are in milliseconds and drop by 1000 per tick, so the label counts 60, 59, …, 0
     * before the button is reset.
     */
    private long duration = 60000;//倒计时总时间
    /**
     * Remaining time, reset to duration whenever a countdown starts.
     */
    private long temp_duration;//动态时间
    private TextView codeView;
    private String clickBeffor = "点击重新获取";//倒计时结束后显示
    private String clickAfter = "秒后重新开始";//倒计时中显示
    private Timer mTimer;
    private TimerTask mTask;

    @Inject
    public RegisterPresent(Activity activity, OkHttpClient okHttpClient, Retrofit retrofit) {
        super(activity, okHttpClient, retrofit);
        api = retrofit.create(UserApi.class);
        dialog = new LoadingDialog(mActivity);
    }

    /**
     * The TimerTask runs on the Timer's background thread, so view changes are posted to this
     * Handler; the Handler is bound to the looper of the thread that constructs the presenter.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The label shows the value before the decrement. Starting at 60000, the first tick
            // shows 60 and leaves 59000. The tick that shows 0 moves the value to -1000, which
            // ends the countdown.
            codeView.setText(temp_duration / 1000 + clickAfter);
            temp_duration = temp_duration - 1000;
            // The check is for strictly below zero, so 0 is still shown before the button is
            // enabled again; that makes 61 ticks over about 60 seconds.
            if (temp_duration < 0) {
                codeView.setEnabled(true);
                codeView.setText(clickBeffor);
                stopTimer();
            }
        }
    };

    /**
     * 发送验证码, 成功后按钮倒计时60秒
     */
    @Override
    public void getCode(String phone, final TextView textView) {
        dialog.setMessage("发送中..");
        dialog.show();
        // The dialog is dismissed on both success and failure, so a failed send never leaves it on
        // screen.
        addSubscription(api.getCode(phone), new RetrofitCallback(mActivity) {
            @Override
            public void onSuccess(Object data) {
                dialog.dismiss();
                ToastUtils.showToast(mActivity, "验证码发送成功！");
                // The countdown starts only after the server accepts the request, so a failed send
                // keeps the button enabled.
                startTimer(textView);
            }

            @Override
            public void onThrowable(String error) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 注册, 参数顺序同UserApi.register; 成功后与登录一样保存账号并连接融云
     */
    @Override
    public void registerCou(String alipay, String authCode, String loginType, String phone, String password, String code) {
        dialog.setMessage("注册中");
        dialog.show();
        addSubscription(api.register(alipay, authCode, loginType, phone, password, code), new RetrofitCallback<ImModel>(mActivity) {
            @Override
            public void onSuccess(ImModel model) {
                dialog.dismiss();
                // The account is saved before connecting, the same order the login flow uses;
                // connect gets the dialog to use during its own step.
                PreferenceHelper.saveImInfo(model);
                SameDataUtils.getInstance().connect(mActivity, model, dialog);
            }

            @Override
            public void onThrowable(String error) {
                dialog.dismiss();
            }
        });
    }

    private void startTimer(TextView textView) {
        codeView = textView;
        temp_duration = duration;
        // The button stays disabled until the Handler's final tick enables it again.
        textView.setEnabled(false);
        mTimer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        };
        // Delay 0 makes the first tick fire right away, so the label changes without waiting a
        // second; after that it fires every 1000 ms.
        mTimer.schedule(mTask, 0, 1000);
    }

    /**
     * 停止倒计时
     */
    public void stopTimer() {
        // Both fields are nulled after cancel, so stopTimer can run more than once, for example
        // from the final tick and later from onDestroy.
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
