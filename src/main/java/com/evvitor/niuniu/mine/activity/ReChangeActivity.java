/*
 * Runs the recharge screen. The user types an amount, the presenter asks for a payment signature
 * for it, and the signed content goes to the Alipay helper. When the helper calls back, the screen
 * shows a toast, returns the typed amount under "price" with result code 1, and finishes. Of the
 * four WalletContract.Model callbacks, only the two-argument onSuccess does anything here.
 * initData must run before that callback, because it creates the helper the callback uses.
 */
package com.evvitor.niuniu.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.utils.ToastUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.mine.contract.WalletContract;
import com.evvitor.niuniu.mine.present.WalletPresent;
import com.evvitor.niuniu.model.RedEnvelopesModel;
import com.evvitor.niuniu.model.RedPacketModel;
import com.evvitor.niuniu.widget.alipay.AlipayHelper;

public class ReChangeActivity extends BaseActivity<WalletPresent> implements WalletContract.Model {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.img_recharge_ali_select)
    ImageView imgRechargeAliSelect;
    @BindView(R.id.rel_recharge_ali)
    RelativeLayout relRechargeAli;
    @BindView(R.id.edit_recharge_count)
    EditText editRechargeCount;
    @BindView(R.id.text_recharge_count)
    TextView textRechargeCount;
    @BindView(R.id.text_add_right)
    TextView textAddRight;

    /**
     * Holds the parsed amount in the form String.valueOf(float) gives, so input "10" is stored as
     * "10.0".
     */
    private String rechargeAmount;

    AlipayHelper alipayHelper;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder().appComponent(appComponent).activityModule(activityModule).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        textTitle.setText("充值");
        // The Alipay option starts out selected.
        imgRechargeAliSelect.setSelected(true);
        textAddRight.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        alipayHelper = new AlipayHelper();
        // Whatever status the helper reports, the callback shows the toast, returns the field's
        // trimmed text (not rechargeAmount) under "price" with result code 1, and finishes.
        alipayHelper.setOnAlipayCallback((payStatus, payMessage) -> {
            ToastUtils.show(ReChangeActivity.this, "充值成功");
            Intent intent = new Intent();
            intent.putExtra("price", editRechargeCount.getText().toString().trim());
            mContext.setResult(1, intent);
            mContext.finish();
        });
    }

    @Override
    public void onSuccess(String paySignContent, String orderNo) {
        // Passes the signed content to the helper to start the payment. orderNo is not used.
        alipayHelper.payReChange(mContext, paySignContent);

    }

    /**
     * Empty. This screen acts only on the payment-signature callback.
     */
    @Override
    public void onReceiveSuccess(RedPacketModel redPacketModel, boolean isMine) {

    }

    @Override
    public void onDetailsSuccess(RedEnvelopesModel redEnvelopesModel) {

    }

    @Override
    public void onSuccess(String walletAmount, String giftAmount, String paySignContent, String orderNo) {

    }

    @OnClick({R.id.rel_recharge_ali, R.id.text_recharge_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // rel_recharge_ali is also routed to this method but has no case, so tapping it does
            // nothing.
            case R.id.text_recharge_commit:
                String countStr = editRechargeCount.getText().toString().trim();
                // Empty input does nothing. Text that does not parse becomes 0 and, like zero or a
                // negative value, gets the prompt.
                if (!TextUtils.isEmpty(countStr)) {
                    float count;
                    try {
                        // Float.valueOf accepts forms such as "12.5" and "1e2", which give 12.5
                        // and 100.0.
                        count = Float.valueOf(countStr);
                    } catch (NumberFormatException e) {
                        count = 0;
                    }
                    if (count > 0) {
                        rechargeAmount = String.valueOf(count);
                        // %s formats the float as String.valueOf does, so 12.5 appears as "12.5".
                        // The same text is passed as both the first and the third argument.
                        String status = String.format("水信红包充值金额%s元", count);
                        mPresenter.payRecharge(status, rechargeAmount, status);
                    } else {
                        ToastUtils.show(mContext, "请输入金额！");
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
