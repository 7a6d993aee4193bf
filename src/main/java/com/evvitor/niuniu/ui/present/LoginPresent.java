/*
 * Drives the login screen: password login, verification-code login, requesting a code, Alipay
 * authorization and Alipay one-click login, each a subscribed API call with a RetrofitCallback. A
 * successful login saves the returned ImModel through PreferenceHelper and passes it to
 * SameDataUtils to connect. Requesting a code starts a java.util.Timer whose task posts to
 * mHandler every second, and the handler rewrites the stored button until the countdown ends and
 * stopTimer runs. Wrong-password errors are counted in preferences, and at three a five-minute
 * CountDownTimer broadcasts the seconds left; onDestory cancels both timers.
 */
package com.evvitor.niuniu.ui.present;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;

import com.evvitor.library.utils.ToastUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.api.UserApi;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.model.ImModel;
import com.evvitor.niuniu.ui.activity.RegisterActivity;
import com.evvitor.niuniu.ui.contract.LoginContract;
import com.evvitor.niuniu.widget.SameDataUtils;
import com.evvitor.niuniu.widget.alipay.AlipayHelper;
import com.evvitor.niuniu.widget.receiver.BroadcastManager;

import com.evvitor.niuniu.widget.LoadingDialog;

import com.evvitor.niuniu.util.ActivityNavigator;

import javax.inject.Inject;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class LoginPresent extends BasePresenter<LoginContract.Model> implements LoginContract.Presenter {

    /**
     * In-memory failure count, written to PreferenceHelper on each counted error and set back to
     * zero by the lockout's onFinish and by onDestory.
     */
    private int errorCount = 0;
    private final UserApi api;
    private final LoadingDialog dialog;
    /**
     * Code countdown length in milliseconds; 60000 gives one tick per second from 60 downward.
     */
    private long duration = 60000;//倒计时总时间
    /**
     * Remaining milliseconds: startTimer resets it from duration, and each handler message lowers
     * it by 1000.
     */
    private long temp_duration;//动态时间
    /**
     * Set by getLoginCode and read by mHandler, so it has to be assigned before the timer begins
     * posting.
     */
    private Button btn_send_code;
    private String clickBeffor = "点击重新获取";//第一次点击前字段
    private String clickAfter = "秒后重新开始";//第一次点击后字段
    /**
     * Five-minute lockout timer created by initView; it is also cancelled when a code login
     * succeeds.
     */
    private CountDownTimer countDownTimer;
    //java.util.Timer定时器，可以达到循环执行某个方法的功能
    private Timer mTimer;
    //java.util.TimerTask：因为Timer只是触发操作，而TimerTask才是执行操作的类
    private TimerTask mTask;

    @Inject
    public LoginPresent(Activity activity, OkHttpClient okHttpClient, Retrofit retrofit) {
        super(activity, okHttpClient, retrofit);
        api = retrofit.create(UserApi.class);
        dialog = new LoadingDialog(mActivity);
    }

    /**
     * The Handler is bound to the looper of the thread that builds the presenter, so the Timer's
     * background ticks become view updates on that thread.
     */
    @SuppressLint("HandlerLeak")

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example with 60000: the texts run 60, 59 … 1; the message that writes 0 also drops
            // the value to -1000, so that same message restores the enabled button and its label
            // and stops the timer, 61 messages in all.
            btn_send_code.setText(temp_duration / 1000 + clickAfter);//显示倒计时
            temp_duration = temp_duration - 1000;
            if (temp_duration < 0) {
                btn_send_code.setEnabled(true);//倒计时结束，让按钮可点击
                btn_send_code.setText(clickBeffor);//设置文字
                stopTimer();//倒计时结束，停止
            }
        }
    };



    @Override
    public void loginAction(String mobile, String password) {
        dialog.setMessage("登录中");
        dialog.show();
        addSubscription(api.login(mobile, password), new RetrofitCallback<ImModel>(mActivity) {
            @Override
            public void onSuccess(ImModel model) {
                dialog.dismiss();
                PreferenceHelper.saveImInfo(model);
                SameDataUtils.getInstance().connect(mActivity, model,dialog);
            }

            @Override
            public void onThrowable(String error) {
                dialog.dismiss();
                // Only an error string equal to R.string.text_error counts toward the lockout; any
                // other failure just closes the dialog.
                if (mActivity.getString(R.string.text_error).equals(error)) {
                    // With a stored count of zero the in-memory counter is advanced; otherwise the
                    // stored value plus one is used, so the count carries over to a new presenter.
                    // Example: stored 2 becomes 3, which reaches the threshold below.
                    if (PreferenceHelper.getErrorCount() == 0) {
                        errorCount = errorCount + 1;
                        PreferenceHelper.setErrorCount(errorCount);
                    } else {
                        errorCount = PreferenceHelper.getErrorCount() + 1;
                        PreferenceHelper.setErrorCount(errorCount);
                    }
                    // Three or more stored failures start the five-minute lockout countdown.
                    if (PreferenceHelper.getErrorCount() >= 3) {
                        initView();
                    }
                }
            }


        });
    }

    @Override
    public void loginCode(String phone, String code) {
        dialog.setMessage("登录中");
        dialog.show();
        addSubscription(api.loginCode(phone, code), new RetrofitCallback<ImModel>(mActivity) {
            @Override
            public void onSuccess(ImModel model) {
                dialog.dismiss();
                // Null when no lockout has been started; otherwise the running lockout countdown
                // is stopped once a code login succeeds.
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                }
                PreferenceHelper.saveImInfo(model);
                SameDataUtils.getInstance().connect(mActivity, model,dialog);
            }

            @Override
            public void onThrowable(String error) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void getLoginCode(String phone, final Button button) {
        // Stored before the request so mHandler can update this button when ticks arrive.
        btn_send_code = button;
        dialog.setMessage("发送中..");
        dialog.show();
        addSubscription(api.getCode(phone), new RetrofitCallback(mActivity) {
            @Override
            public void onSuccess(Object data) {
                dialog.dismiss();
                ToastUtils.showToast(mActivity,"验证码发送成功！");
                // The countdown begins only after the server accepts the request; a failed request
                // starts no countdown.
                startTimer(button);
            }

            @Override
            public void onThrowable(String error) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 从服务器获取授权
     */
    @Override
    public void loginAlipay(AlipayHelper alipayHelper) {
        // The server's authorization string is handed to AlipayHelper.bindPay; a failure does
        // nothing.
        addSubscription(api.authAlipay(), new RetrofitCallback<String>(mActivity) {
            @Override
            public void onSuccess(String authUrl) {
                alipayHelper.bindPay(mActivity, authUrl);
            }

            @Override
            public void onThrowable(String error) {
            }
        });
    }

    @Override
    public void oneClickLogin(final String alipay, final String authCode) {
        addSubscription(api.oneClickLogin(alipay, authCode), new RetrofitCallback<ImModel>(mActivity) {
            @Override
            public void onSuccess(ImModel model) {
                // A null model is ignored. An id of "0" opens registration with alipay and
                // authCode in the bundle, and any other id is saved and connected like the other
                // login paths.
                if (null != model) {
                    //没用账号走注册页面
                    if (model.getId().equals("0")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("alipay",alipay);
                        bundle.putString("authCode",authCode);
                        ActivityNavigator.navigateTo(mActivity, RegisterActivity.class, bundle);
                    }else {
                        PreferenceHelper.saveImInfo(model);
                        SameDataUtils.getInstance().connect(mActivity, model,dialog);
                    }
                }
            }

            @Override
            public void onThrowable(String error) {
            }
        });
    }

    /**
     * 开启定时器
     */
    private void startTimer(TextView textView) {
        // Resets the remaining time and disables the view before scheduling, so the button cannot
        // be tapped again until the countdown re-enables it.
        temp_duration = duration;
        textView.setEnabled(false);
        mTimer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        };
        // Runs at once and then every 1000 ms on the Timer's own thread, which is why run only
        // posts a message and leaves all view work to mHandler.
        mTimer.schedule(mTask, 0, 1000);

    }

    /**
     * 停止定时器
     */
    public void stopTimer(){
        // Each object is cancelled and then nulled, so calling this a second time, or before any
        // start, does nothing.
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void initView() {
        // 300000 ms in 1000 ms steps: each tick broadcasts the whole seconds left, about 300 down
        // to 1, under login_count_down.
        countDownTimer = new CountDownTimer(5*60*1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                int llMillis= (int) (millisUntilFinished/1000);
                BroadcastManager.getInstance(mActivity).sendBroadcast("login_count_down",String.valueOf(llMillis));
            }

            @Override
            public void onFinish() {
                // Clears only the in-memory counter and broadcasts 0 as the final value; the count
                // stored in PreferenceHelper is left unchanged.
                errorCount = 0;
                BroadcastManager.getInstance(mActivity).sendBroadcast("login_count_down","0");
                countDownTimer.cancel();
            }
        };
        countDownTimer.start();
    }

    /**
     * Stops the code countdown and the lockout countdown and zeroes the in-memory count, while the
     * stored error count stays as it is.
     */
    public void onDestory() {
        errorCount = 0;
        stopTimer();
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }

    }
}
