/*
 * Runs the wallet's network actions and reports the results to the Model through its onSuccess
 * overloads, onReceiveSuccess and onDetailsSuccess. These actions are recharge, binding and
 * unbinding an Alipay account, and sending, opening and inspecting red packets. Most calls go
 * through addSubscription with a RetrofitCallback. getRedPacket and getRedPacketDetail instead
 * enqueue the call directly with a BaseCallback and take the payload from BaseResponse.data. One
 * shared LoadingDialog is shown at the start of most requests and dismissed in both outcomes;
 * authAlipay and deleteAlipay do not use it.
 */
package com.evvitor.niuniu.mine.present;

import android.app.Activity;
import android.os.Handler;
import android.widget.TextView;

import com.evvitor.library.utils.ToastUtils;
import com.evvitor.niuniu.api.MineApi;
import com.evvitor.niuniu.app.BaseCallback;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.mine.contract.WalletContract;
import com.evvitor.niuniu.model.BaseInfoModel;
import com.evvitor.niuniu.model.BaseResponse;
import com.evvitor.niuniu.model.RedEnvelopesModel;
import com.evvitor.niuniu.model.RedPacketModel;
import com.evvitor.niuniu.model.SignEntity;
import com.evvitor.niuniu.widget.UpdateDataUtils;
import com.evvitor.niuniu.widget.alipay.AlipayHelper;

import com.evvitor.niuniu.widget.LoadingDialog;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class WalletPresent extends BasePresenter<WalletContract.Model> implements WalletContract.Presenter {
    /**
     * Field initializers run after the super constructor returns, so mActivity here already holds
     * whatever BasePresenter's constructor set.
     */
    private LoadingDialog dialog = new LoadingDialog(mActivity);
    private MineApi api;

    @Inject
    public WalletPresent(Activity activity, OkHttpClient okHttpClient, Retrofit retrofit) {
        super(activity, okHttpClient, retrofit);
        api = retrofit.create(MineApi.class);
    }

    @Override
    public void payRecharge(String price, String type, String remark) {
        dialog.show();
        // On success the body of the returned SignEntity goes to the two-argument onSuccess with
        // an empty second value; a failure only closes the dialog.
        addSubscription(api.payRecharge(price, type, remark, PreferenceHelper.getUserId()), new RetrofitCallback<SignEntity>(mActivity) {
            @Override
            public void onSuccess(SignEntity entity) {
                dialog.dismiss();
                mModel.onSuccess(entity.getBody(), "");
            }

            @Override
            public void onThrowable(String error) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void authAlipay(final AlipayHelper alipayHelper) {
        // The bind is done in two steps: the server supplies a sign string, then AlipayHelper uses
        // it with the activity. No dialog is shown here, and a failure has no effect.
        addSubscription(api.authAlipay(), new RetrofitCallback<String>(mActivity) {
            @Override
            public void onSuccess(String sign) {
                alipayHelper.bindPay(mActivity, sign);
            }

            @Override
            public void onThrowable(String error) {

            }
        });
    }

    @Override
    public void bindPay(final String number, String name) {
        dialog.show();
        addSubscription(api.oneBindPay(PreferenceHelper.getUserId(), number, name), new RetrofitCallback<BaseInfoModel>(mActivity) {
            @Override
            public void onSuccess(BaseInfoModel data) {
                dialog.dismiss();
                ToastUtils.showToast(mActivity, "绑定成功");
                // The bound account's name and avatar from the response are passed to the
                // two-argument onSuccess.
                mModel.onSuccess(data.getAli_name(), data.getAvatar());
            }

            @Override
            public void onThrowable(String error) {
                dialog.dismiss();
                ToastUtils.showToast(mActivity, "绑定失败");
            }
        });
    }

    @Override
    public void deleteAlipay(TextView et_balance) {
        addSubscription(api.deleteAlipay(PreferenceHelper.getUserId()), new RetrofitCallback(mActivity) {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showToast(mActivity, "解除绑定成功");
                // Unbinding is reported through the same two-argument onSuccess, with both values
                // empty.
                mModel.onSuccess("", "");
            }

            @Override
            public void onThrowable(String error) {

            }
        });
    }

    @Override
    public void payRedPacket(final String groupId, String type, String count, String greetings, String password,
                             String coinType, final String dollar, String extra, String hint, String isPayPass, String price, List<String> images) {
        dialog.show();
        // The arguments go to UpdateDataUtils in declaration order, followed by an empty string,
        // to build the multipart parts of the request.
        List<MultipartBody.Part> partList = UpdateDataUtils.getInstance()
                .sendRedPacket(mActivity, groupId, type, count, greetings, password, coinType, dollar, extra, hint, isPayPass, price, "");
        addSubscription(api.sendRedPacket(partList), new RetrofitCallback<RedPacketModel>(mActivity) {
            @Override
            public void onSuccess(RedPacketModel redPacketModel) {
                // Reports 2000 ms later, posted to the main thread rather than blocking it; the
                // loading dialog stays up until then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // The sum reported is the total the server charged (a normal group packet
                        // costs its amount times the count).
                        mModel.onSuccess(redPacketModel.getRid(), "调用成功", redPacketModel.getMoney(), groupId);
                    }
                }, 2000);
            }

            @Override
            public void onThrowable(String error) {
                dialog.dismiss();
                // On failure the Model gets an empty id, the error text, dollar and groupId at
                // once, with no delay.
                mModel.onSuccess("", error, dollar, groupId);
            }
        });
    }

    @Override
    public void getRedPacket(String redPacketId, String bluetoothStatus, String bluetooth) {
        dialog.show();
        // Sends the packet id, bluetoothStatus, the stored MAC address, two empty strings,
        // bluetooth and the user id.
        api.getRedPacket(redPacketId, bluetoothStatus, PreferenceHelper.getMacAddress(), "", "", bluetooth, PreferenceHelper.getUserId())
                .enqueue(new com.evvitor.niuniu.app.BaseCallback<BaseResponse<RedPacketModel>>(mActivity) {
            @Override
            public void onSuccess(BaseResponse<RedPacketModel> response) {
                dialog.dismiss();
                mModel.onReceiveSuccess(response.data, true);
            }

            @Override
            public void onThrowable(String error) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void getRedPacketDetail(String redId, String mineId) {
        dialog.show();
        // The "getred" action name is fixed; redId, mineId and the user id select the details that
        // are passed on as response.data.
        api.getRedPacketDetails("getred", redId, mineId, PreferenceHelper.getUserId())
                .enqueue(new com.evvitor.niuniu.app.BaseCallback<BaseResponse<RedEnvelopesModel>>(mActivity) {
            @Override
            public void onSuccess(BaseResponse<RedEnvelopesModel> response) {
                dialog.dismiss();
                mModel.onDetailsSuccess(response.data);
            }

            @Override
            public void onThrowable(String error) {
                dialog.dismiss();
            }
        });
    }
}
