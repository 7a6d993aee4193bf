/*
 * First step of password reset. It checks the phone number, then either requests a verification
 * code through RegisterPresent or, once a code is typed in, opens CommitPassActivity with the
 * phone and code as "phone" and "code" extras. The presenter runs the resend countdown on the send
 * button, and onDestroy stops it.
 */
package com.evvitor.niuniu.ui.activity;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.utils.PhoneUtils;
import com.evvitor.library.utils.SnackbarUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.ui.present.RegisterPresent;

import com.evvitor.niuniu.util.ActivityNavigator;

/**
 * 忘记密码第一步: 手机号收验证码, 再到CommitPassActivity设置新密码
 */
public class ForgetPassActivity extends BaseActivity<RegisterPresent> {

    @BindView(R.id.text_forget_name)
    EditText textForgetName;
    @BindView(R.id.text_forget_num)
    EditText textForgetNum;
    @BindView(R.id.text_forget_send_code)
    Button textForgetSendCode;
    @BindView(R.id.container)
    CoordinatorLayout container;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder().activityModule(activityModule).appComponent(appComponent).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pass;
    }

    /**
     * One handler serves both buttons, so the phone checks below apply to both the send and the
     * next-step action.
     */
    @OnClick({R.id.text_forget_send_code, R.id.text_forget_commit})
    public void onViewClicked(View view) {
        String phone = textForgetName.getText().toString().trim();
        // An empty phone is checked before the format test, so each case shows its own message.
        if (TextUtils.isEmpty(phone)) {
            SnackbarUtils.make(container, mContext.getString(R.string.text_phone_empty), 5).show();
            return;
        }
        if (!PhoneUtils.isMobileNumber(phone)) {
            SnackbarUtils.make(container, mContext.getString(R.string.text_phoneNumber), 5).show();
            return;
        }
        // Neither branch checks the code with the server; on the next-step button it is only
        // tested for being non-empty before it is passed on.
        switch (view.getId()) {
            case R.id.text_forget_send_code:
                // The button is handed over so the presenter can disable it and show the countdown
                // after a successful send.
                mPresenter.getCode(phone, textForgetSendCode);
                break;
            case R.id.text_forget_commit:
                String code = textForgetNum.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    SnackbarUtils.make(container, mContext.getString(R.string.text_code), 5).show();
                    return;
                }
                // These keys must match the ones CommitPassActivity reads from its intent.
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                bundle.putString("code", code);
                ActivityNavigator.startActivity(mContext, CommitPassActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown timer so its ticks stop updating the button after this screen is
        // gone.
        mPresenter.stopTimer();
    }
}
