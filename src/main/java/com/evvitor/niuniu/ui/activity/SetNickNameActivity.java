/*
 * Second registration step: shows the phone number passed from RegisterActivity, asks the
 * presenter to send a verification code, then submits that code with the carried phone, password,
 * alipay and authCode. All carried state comes from intent extras read in initData, so both
 * buttons depend on that having run. The presenter's timer is stopped when the activity is
 * destroyed.
 */
package com.evvitor.niuniu.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.utils.DateUtils;
import com.evvitor.library.utils.PhoneUtils;
import com.evvitor.library.utils.SnackbarUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.ui.present.RegisterPresent;

public class SetNickNameActivity extends BaseActivity<RegisterPresent> implements View.OnClickListener {
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.text_register_num)
    EditText text_register_num;
    @BindView(R.id.btn_send_code)
    Button btn_send_code;
    @BindView(R.id.btn_register_commit)
    Button btn_register_commit;
    @BindView(R.id.ll_nickName)
    LinearLayout ll_nickName;
    String passWord;
    String userPhone;
    String alipay;
    String authCode;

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
        return R.layout.activity_set_nickname;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Extras missing from the intent leave these fields null; TextView.setText treats a null
        // phone as empty text.
        if (getIntent() != null) {
            userPhone = getIntent().getStringExtra("userPhone");
            passWord = getIntent().getStringExtra("password");
            alipay = getIntent().getStringExtra("alipay");
            authCode = getIntent().getStringExtra("authCode");

        }
        tv_phone.setText(userPhone);
    }

    @OnClick({R.id.btn_send_code, R.id.btn_register_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                // The phone comes from the previous screen, not from input here, yet it is
                // validated again before a code is requested.
                if (TextUtils.isEmpty(userPhone)) {
                    SnackbarUtils.make(ll_nickName, mContext.getString(R.string.text_phone_empty), 5).show();
                    return;
                }
                if (!PhoneUtils.isMobileNumber(userPhone)) {
                    SnackbarUtils.make(ll_nickName, mContext.getString(R.string.text_phoneNumber), 5).show();
                    return;
                }
                // The send button is passed along with the phone, so the presenter can act on that
                // button directly.
                mPresenter.getCode(userPhone, btn_send_code);

                break;
            case R.id.btn_register_commit:
                String textCode = text_register_num.getText().toString().trim();

                // Only emptiness of the trimmed code is checked before registering.
                if (TextUtils.isEmpty(textCode)) {
                    SnackbarUtils.make(ll_nickName, mContext.getString(R.string.text_code), 5).show();
                    return;
                }
                // Device id is the device model and the current date string joined by a comma.
                String devicesId = PhoneUtils.getDeviceModel() + "," + DateUtils.getCurrentDateColon();
                mPresenter.registerCou(alipay, authCode, devicesId, userPhone, passWord, textCode);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopTimer runs after super.onDestroy, so mPresenter must still be usable at that point.
        mPresenter.stopTimer();
    }
}
