/*
 * Lets the user enter a red packet code phrase and, on the grab button, hands it to the injected
 * presenter. The phrase goes along with the stored phone number, nickname and user id, and with
 * the count, link and background views, so the presenter receives those views. Alipay binding goes
 * round a circle: the bind label passes alipayHelper to the presenter, the helper's callback sends
 * userId and authCode back to mPresenter.bindPay, and the result arrives in bindSuccess.
 * alipayHelper is created in initData, so the bind path depends on initData having run.
 */
package com.evvitor.niuniu.message.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.utils.ToastUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.message.contract.RedEnvelopesContract;
import com.evvitor.niuniu.message.present.RedEnvelopesPresent;
import com.evvitor.niuniu.widget.alipay.AlipayHelper;

/**
 * 抢广告红包: 输入红包口令查询剩余个数, 弹窗里领取; 可绑定支付宝
 */
public class RedEnvelopesActivity extends BaseActivity<RedEnvelopesPresent> implements RedEnvelopesContract.Model {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.iv_red_envelopes_bg)
    ImageView ivRedEnvelopesBg;
    @BindView(R.id.tv_red_count)
    TextView tvRedCount;
    @BindView(R.id.tv_red_link)
    TextView tvRedLink;
    @BindView(R.id.et_prize_msg)
    EditText etPrizeMsg;
    @BindView(R.id.btn_grab)
    Button btnGrab;
    @BindView(R.id.tv_bind_alipay)
    TextView tvBindAlipay;

    /**
     * Set once in initData; its callback is the only path from an Alipay auth result to
     * mPresenter.bindPay.
     */
    private AlipayHelper alipayHelper;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder().activityModule(activityModule).appComponent(appComponent).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_envelopes;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        textTitle.setText("抢红包");
        // The label is replaced only when a stored Alipay name exists; otherwise the layout's own
        // text stays.
        if (!TextUtils.isEmpty(PreferenceHelper.getAliName())) {
            tvBindAlipay.setText(PreferenceHelper.getAliName());
        }
        alipayHelper = new AlipayHelper();
        // The callback sends userId and authCode on to the presenter; the outcome comes back
        // through bindSuccess, not here.
        alipayHelper.setOnAlipayCallback(new AlipayHelper.OnAlipayCallback() {
            @Override
            public void onPayResult(String userId, String authCode) {
                mPresenter.bindPay(userId, authCode);
            }
        });
    }

    @OnClick({R.id.btn_grab, R.id.tv_bind_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_grab:
                // Trimming makes whitespace-only input count as empty: "  " becomes "", a toast is
                // shown and no request is made.
                String prizeMsg = etPrizeMsg.getText().toString().trim();
                if (TextUtils.isEmpty(prizeMsg)) {
                    ToastUtils.show(mContext, "请输入红包口令");
                    return;
                }
                mPresenter.getRedPacketCount(tvRedCount, tvRedLink, ivRedEnvelopesBg, prizeMsg,
                        PreferenceHelper.getPhoneNumber(), PreferenceHelper.getNickName(), PreferenceHelper.getUserId());
                break;
            case R.id.tv_bind_alipay:
                mPresenter.authAlipay(alipayHelper);
                break;
        }
    }

    /**
     * 1 绑定成功, 2 绑定失败
     */
    @Override
    public void bindSuccess(int position) {
        // The name comes from PreferenceHelper at this moment, not from the argument, and any
        // value other than 1, not just 2, shows the failure toast.
        if (position == 1) {
            tvBindAlipay.setText(PreferenceHelper.getAliName());
        } else {
            ToastUtils.show(mContext, "绑定支付宝失败");
        }
    }
}
