/*
 * Shows the wallet balance and the bound Alipay account, and lets the user open records, top up,
 * bind or unbind. initData fills the balance and account from PreferenceHelper. onSuccess redraws
 * the account section and writes the name and avatar back to preferences. Binding goes through
 * AlipayHelper, whose callback forwards to the presenter's bindPay, and unbinding goes through
 * deleteAlipay. Other screens open with request codes 4 and 5, and onActivityResult adds a
 * returned top-up to the shown balance or reloads the account after binding.
 */
package com.evvitor.niuniu.mine.activity;

import android.content.Intent;
import java.math.BigDecimal;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.utils.EditTextUtils;
import com.evvitor.library.utils.ImageLoader;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.mine.contract.WalletContract;
import com.evvitor.niuniu.mine.present.WalletPresent;
import com.evvitor.niuniu.model.RedEnvelopesModel;
import com.evvitor.niuniu.model.RedPacketModel;
import com.evvitor.niuniu.widget.alipay.AlipayHelper;

import com.evvitor.niuniu.util.ActivityNavigator;

/**
 * @describe: 钱包
 */

public class WalletActivity extends BaseActivity<WalletPresent> implements WalletContract.Model {


    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_wallet_count)
    TextView textWalletCount;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.tv_alipay_name)
    TextView tv_alipay_name;
    @BindView(R.id.tv_wallet_bind)
    TextView tv_wallet_bind;
    @BindView(R.id.rl_bind_details)
    RelativeLayout rl_bind_details;
    @BindView(R.id.img_add_right)
    ImageView img_add_right;
    @BindView(R.id.rl_wallet_recharge)
    RelativeLayout rl_wallet_recharge;
    @BindView(R.id.tv_wallet_status)
    TextView tv_wallet_status;
    @BindView(R.id.ll_alipay_status)
    LinearLayout ll_alipay_status;
    /**
     * Current Alipay account name, empty or null when none is bound; sent to the top-up screen and
     * kept in step with preferences by onSuccess.
     */
    private String alipay;
    // 支付宝授权接口辅助类
    AlipayHelper alipayHelper;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder().activityModule(activityModule).appComponent(appComponent).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        textTitle.setText("钱包");
        alipay = PreferenceHelper.getAliName();
        // The balance is shown with a leading ¥, which onActivityResult strips with substring(1)
        // before parsing.
        textWalletCount.setText("¥" + EditTextUtils.parseDecimal(PreferenceHelper.getSummoney()));
        img_add_right.setVisibility(View.VISIBLE);
        img_add_right.setImageResource(R.drawable.iv_money_classification);
        // Uses the stored name and avatar so the account section is drawn before any server reply.
        onSuccess(alipay, PreferenceHelper.getAvatar());
        alipayHelper = new AlipayHelper();
        // The authorization result and order info go to the presenter's bindPay; the helper is
        // created here and handed to authAlipay on tap.
        alipayHelper.setOnAlipayCallback(new AlipayHelper.OnAlipayCallback() {
            @Override
            public void onPayResult(String result, String orderInfo) {
                mPresenter.bindPay(result, orderInfo);
            }
        });
    }

    @OnClick({R.id.tv_wallet_bind, R.id.img_add_right, R.id.rl_wallet_recharge, 2131297393})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //交易记录
            case R.id.img_add_right:
                ActivityNavigator.navigate(mContext, TransactionRecordActivity.class);
                break;
            //充值
            case R.id.rl_wallet_recharge:
                Bundle args = new Bundle();
                args.putString("alipay", alipay);
                // Request code 4 pairs with result code 1 in onActivityResult, which reads a
                // "price" extra.
                ActivityNavigator.navigate(mContext, ReChangeActivity.class, 4, args);
                break;
            //已绑定则解除绑定,否则进行支付宝授权
            case R.id.tv_wallet_bind:
                // Reads preferences, not the alipay field; onSuccess sets both together.
                if (!TextUtils.isEmpty(PreferenceHelper.getAliName())) {
                    // Returns at once so an account that is already bound never goes to
                    // authorization.
                    mPresenter.deleteAlipay(tv_wallet_bind);
                    return;
                }
                mPresenter.authAlipay(alipayHelper);
                break;
            //提现: 先绑定收款账号 (结果在onActivityResult的5/6)
            case R.id.text_wallet_withdraw_cash:
                // Request code 5 pairs with result code 6 in onActivityResult.
                ActivityNavigator.navigate(mContext, BindPayActivity.class, 5, null);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == 1) {
            String s = textWalletCount.getText().toString();
            // Example: shown "¥12.50" becomes 12.50, and a price extra of "3.00" makes the label
            // "¥15.50". BigDecimal keeps the sum exact instead of using floating point.
            BigDecimal balance = new BigDecimal(s.substring(1, s.length()));
            BigDecimal price = new BigDecimal(data.getStringExtra("price"));
            textWalletCount.setText("¥" + balance.add(price).toPlainString());
        } else if (requestCode == 5 && resultCode == 6) {
            // Reads preferences again, so the screen shows whatever the bind page stored there.
            onSuccess(PreferenceHelper.getAliName(), PreferenceHelper.getAvatar());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
           // Back finishes the page and still passes the key on to the base class.
           finish() ;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(String aliName, String avatar) {
        // Name and avatar are saved before the UI is updated, so later reads of PreferenceHelper
        // match what is shown.
        PreferenceHelper.setAliName(aliName);
        alipay = aliName;
        PreferenceHelper.setAvatar(avatar);
        // An empty or null name means no account: the recharge row and status are hidden and a
        // bind prompt is shown; otherwise the account name and an unbind action are shown.
        tv_wallet_status.setText(TextUtils.isEmpty(aliName) ? "绑定" : "充值");
        if (TextUtils.isEmpty(aliName)) {
            rl_wallet_recharge.setVisibility(View.GONE);
            ll_alipay_status.setVisibility(View.GONE);
            tv_wallet_bind.setText("未绑定");
            tv_alipay_name.setText("支付宝");
            tv_wallet_bind.setTextColor(mContext.getResources().getColor(R.color.color_0099ff));
        } else {
            rl_wallet_recharge.setVisibility(View.VISIBLE);
            ll_alipay_status.setVisibility(View.VISIBLE);
            tv_wallet_bind.setText("解除绑定");
            tv_alipay_name.setText(aliName);
            tv_wallet_bind.setTextColor(mContext.getResources().getColor(R.color.color_f93967));
        }
        // Without an avatar the bundled Alipay icon is shown, with the same corner setting of 3.
        if (TextUtils.isEmpty(avatar)) {
            ImageLoader.loadRoundedImage(Integer.valueOf(R.drawable.icon_ali_pay), iv_alipay, 3);
        } else {
            ImageLoader.loadRoundedImage(avatar, iv_alipay, 3);
        }
    }

    /**
     * The remaining WalletContract.Model callbacks have empty bodies and do not change this
     * screen.
     */
    @Override
    public void onReceiveSuccess(RedPacketModel data, boolean received) {

    }

    @Override
    public void onSuccess(String alipay_name, String alipay_status, String alipay_payeeNo, String type) {

    }

    @Override
    public void onDetailsSuccess(RedEnvelopesModel date) {

    }

}
