/*
 * Runs Alipay payment and authorization requests on background threads, then turns their results
 * into toasts or a callback on the thread that created the helper. payReChange and bindPay each
 * start a new Thread that blocks in the SDK call. Each posts the raw result to mHandler, tagged
 * with SDK_PAY_FLAG or SDK_AUTH_FLAG. mHandler parses the result with PayResult or AuthResult,
 * stores the status in resultStatus, and on success calls mOnAlipayCallback, so the callback
 * should be set before either request starts.
 */
package com.evvitor.niuniu.widget.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.evvitor.library.BasicApplication;
import com.evvitor.library.utils.ToastUtils;

import java.util.Map;

public class AlipayHelper {

    public static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Receives onPayResult(null, null) after a successful payment, and the extracted user id plus
     * the auth code after a successful authorization.
     */
    public OnAlipayCallback mOnAlipayCallback;
    /**
     * Status code of the most recent pay or auth result; each handled message overwrites it.
     */
    String resultStatus;

    public void setOnAlipayCallback(OnAlipayCallback onAlipayCallback) {
        mOnAlipayCallback = onAlipayCallback;
    }

    /**
     * 支付宝支付
     */
    public void payReChange(final Activity activity, final String orderInfo) {
        // The SDK pay call blocks until it returns a result string, so it runs on a fresh thread
        // and hands the string back through mHandler; each call starts its own independent thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(orderInfo, true);
                mHandler.sendMessage(Message.obtain(mHandler, SDK_PAY_FLAG, result));
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝授权
     */
    public void bindPay(final Activity activity, final String authInfo) {
        // authV2 blocks and returns a map of result fields, which is posted as the message object
        // and cast back to a map in the SDK_AUTH_FLAG branch.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(activity);
                Map<String, String> result = authTask.authV2(authInfo, true);
                mHandler.sendMessage(Message.obtain(mHandler, SDK_AUTH_FLAG, result));
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs the helper, and toasts and callbacks run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000") && mOnAlipayCallback != null) {
                        mOnAlipayCallback.onPayResult(null, null);
                    } else if (TextUtils.equals(resultStatus, "8000") && mOnAlipayCallback != null) {
                        //支付结果确认中
                        ToastUtils.show(BasicApplication.getContext(), "支付结果确认中");
                    } else {
                        // Reached for any other status, and also for 8000 when no callback is set,
                        // because the 8000 branch requires a non-null callback.
                        ToastUtils.show(BasicApplication.getContext(), "支付失败");
                    }
                    break;
                }
                // Neither request method here posts code 11; this branch only shows the
                // network-error toast if some other sender posts it.
                case 11:
                    ToastUtils.show(BasicApplication.getContext(), "充值失败,请检查网络设置");
                    break;
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultWeChat = authResult.getResult();
                    resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为9000且resultCode为200则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 从授权结果中截取user_id
                        String id = resultWeChat.substring(resultWeChat.indexOf("user_id=") + 8,
                                resultWeChat.indexOf("&target_id"));
                        // The id is the text between "user_id=" (8 characters, hence +8) and
                        // "&target_id"; for a result like "...user_id=2088&target_id=x" it yields
                        // "2088".
                        mOnAlipayCallback.onPayResult(id, authResult.getAuthCode());
                    } else {
                        // 授权失败
                        ToastUtils.show(BasicApplication.getContext(), "授权失败," + authResult.getMemo());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public interface OnAlipayCallback {
        void onPayResult(String userId, String authCode);
    }
}
