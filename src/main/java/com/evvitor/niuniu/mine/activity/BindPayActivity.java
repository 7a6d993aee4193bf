/*
 * Lets the user link an Alipay account, either through the AlipayHelper authorization flow or by
 * typing an account and nickname by hand. Button clicks all arrive in onViewClicked. Both paths
 * end in mPresenter.bindPay, and the presenter answers through bindSuccess, which closes the
 * screen with result code 6 when the bind worked. The presenter is supplied by the injection set
 * up in setupActivityComponent, and every path relies on it.
 */
package com.evvitor.niuniu.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.utils.ToastUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.message.contract.RedEnvelopesContract;
import com.evvitor.niuniu.message.present.RedEnvelopesPresent;
import com.evvitor.niuniu.widget.alipay.AlipayHelper;

public class BindPayActivity extends BaseActivity<RedEnvelopesPresent> implements RedEnvelopesContract.Model {
    @BindView(R.id.img_recharge_we_chat_select)
    ImageView imgRechargeWeChatSelect;
    @BindView(R.id.edit_bind_number)
    EditText edit_bind_number;
    @BindView(R.id.edit_bind_name)
    EditText edit_bind_name;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_bind_check)
    ImageView textBindCheck;
    @BindView(R.id.img_recharge_ali_select)
    ImageView imgRechargeAliSelect;
    @BindView(R.id.iv_agreement)
    CheckBox iv_agreement;
    @BindView(R.id.ll_bind)
    LinearLayout ll_bind;
    @BindView(R.id.ll_show_hand)
    LinearLayout ll_show_hand;
    @BindView(R.id.btn_bind)
    Button btn_bind;
    @BindView(R.id.btn_hand_bind)
    Button btn_hand_bind;
    /**
     * Created in initData. Its callback forwards the authorized user id and name to bindPay, and
     * btn_bind hands the same instance to authAlipay.
     */
    AlipayHelper alipayHelper;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder()
                .activityModule(activityModule)
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_pay;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        textTitle.setText("账号绑定");
        // The Alipay option and check icon start selected. The WeChat selector is not touched
        // here.
        textBindCheck.setSelected(true);
        //支付宝选择
        imgRechargeAliSelect.setSelected(true);
        // The ll_bind section starts hidden, and nothing in this class shows it again.
        ll_bind.setVisibility(View.GONE);
        alipayHelper = new AlipayHelper();
        // Authorization results re-enter the same bindPay call as the manual form, so both paths
        // share the handling in bindSuccess.
        alipayHelper.setOnAlipayCallback(new AlipayHelper.OnAlipayCallback() {
            @Override
            public void onPayResult(String userId, String userName) {
                mPresenter.bindPay(userId, userName);
            }
        });
    }

    @OnClick({R.id.text_bind_commit, R.id.btn_bind, R.id.iv_agreement, R.id.btn_hand_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This only reveals the manual entry section. Submitting goes through
            // text_bind_commit.
            case R.id.btn_hand_bind:
                ll_show_hand.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_bind:
                // Starts Alipay authorization through the presenter. The result comes back through
                // the callback registered in initData.
                mPresenter.authAlipay(alipayHelper);
                break;
            case R.id.iv_agreement: //协议
                iv_agreement.setChecked(!iv_agreement.isChecked());
                if (iv_agreement.isChecked()) iv_agreement.setChecked(false);
                else iv_agreement.setChecked(true);
                break;
            case R.id.text_bind_commit:
                // Checks run in order: account, then nickname, then agreement. The first failure
                // shows a toast and returns without calling the presenter. Because the input is
                // trimmed, a field holding only spaces counts as empty.
                String userId = edit_bind_number.getText().toString().trim();
                String userName = edit_bind_name.getText().toString().trim();
                if (TextUtils.isEmpty(userId)) {
                    ToastUtils.showToast(mContext, "请输入支付宝账号");
                    return;
                }
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.showToast(mContext, "请输入支付宝昵称");
                    return;
                }
                if (!iv_agreement.isChecked()) {
                    ToastUtils.showToast(mContext, "还未同意水信红包协议");
                    return;
                }
                mPresenter.bindPay(userId, userName);
                break;

            default:
                break;
        }
    }

    /**
     * A result of 1 is success. Any other value, for example 0, shows the failure toast and leaves
     * the screen open for another try. On success, result code 6 with an empty Intent goes back to
     * the launching activity before it finishes.
     */
    @Override
    public void bindSuccess(int result) {
        String msg = result == 1 ? "绑定成功" : "绑定失败";
        ToastUtils.showToast(mContext, msg);
        if (result == 1) {
            setResult(6, new Intent());
            mContext.finish();
        }
    }
}
