/*
 * Login screen that signs a user in with a phone and password, a phone and verification code, or
 * an Alipay account, handing each path to LoginPresent. onViewClicked reads the inputs, checks
 * them with isEmpty and calls the presenter. The type field decides which phone path the commit
 * button takes. addListener, run from initData, sets up the Alipay callback, a countdown broadcast
 * that locks and unlocks the commit button, and an optional kicked-out dialog. onDestroy releases
 * the presenter and removes the countdown action.
 */
package com.evvitor.niuniu.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.utils.DialogManager;
import com.evvitor.library.utils.PhoneUtils;
import com.evvitor.library.utils.SnackbarUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.ui.present.LoginPresent;
import com.evvitor.niuniu.widget.alipay.AlipayHelper;
import com.evvitor.niuniu.widget.receiver.BroadcastManager;

import com.evvitor.niuniu.util.ActivityNavigator;

public class LoginActivity extends BaseActivity<LoginPresent> {


    @BindView(R.id.text_username)
    EditText textUsername;
    @BindView(R.id.text_password)
    EditText textPassword;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.text_register_pass)
    TextView text_register_pass;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.ll_alipay_login)
    LinearLayout ll_alipay_login;
    @BindView(R.id.iv_main_back)
    ImageView iv_main_back;
    @BindView(R.id.ll_login_code)
    LinearLayout ll_login_code;
    @BindView(R.id.cv_password)
    CardView cv_password;
    @BindView(R.id.text_login_code)
    TextView text_login_code;
    @BindView(R.id.text_code)
    EditText text_code;
    @BindView(R.id.btn_send_code)
    Button btn_send_code;

    /**
     * Login mode: 0 sends the phone and password, any other value sends the phone and verification
     * code. Only the text_login_code toggle changes it.
     */
    int type = 0;
    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder().activityModule(activityModule).appComponent(appComponent).build().inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        iv_main_back.setVisibility(View.GONE);
        text_register_pass.setVisibility(View.VISIBLE);
        textUsername.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Must run here, because the Alipay button's click handler uses alipayHelper, which
        // addListener creates.
        addListener();
    }

    @OnClick({R.id.btn_commit, R.id.text_register_pass, R.id.ll_alipay_login,R.id.text_forget_pass,R.id.text_login_code,R.id.btn_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit: {
                String phone = textUsername.getText().toString().trim();
                if (type==0){
                    String password = textPassword.getText().toString().trim();
                    // isEmpty returns true only when the input is valid, so the presenter is
                    // called only then. The third argument names the second field in the error
                    // message.
                    if (isEmpty(phone, password, "密码")) {
                        mPresenter.loginAction(phone, password);
                    }
                }else {
                    String code = text_code.getText().toString().trim();
                    if (isEmpty(phone, code, "验证码")) {
                        mPresenter.loginCode(phone, code);
                    }
                }

                break;
            }
            case R.id. text_login_code:
                // The mode is read from the toggle's current label. If it shows the code-login
                // text, switch to code mode and relabel the toggle with the password-login text;
                // otherwise switch back.
                if (text_login_code.getText().toString().equals(mContext.getString(R.string.text_login_code))){
                    type = 1;
                    ll_login_code.setVisibility(View.VISIBLE);
                    cv_password.setVisibility(View.GONE);
                    text_login_code.setText(mContext.getString(R.string.text_login_password));
                }else {
                    type = 0;
                    ll_login_code.setVisibility(View.GONE);
                    cv_password.setVisibility(View.VISIBLE);
                    text_login_code.setText(mContext.getString(R.string.text_login_code));
                }
                break;
            case  R.id.btn_send_code: {
                String phone = textUsername.getText().toString().trim();
                // Passing the non-blank placeholder "空" as the second value makes isEmpty check
                // only the phone, so a blank or invalid number shows a snackbar and no code is
                // requested.
                if (isEmpty(phone, "空", "")) {
                    mPresenter.getLoginCode(phone,btn_send_code);
                }
                break;
            }
            case R.id.text_register_pass:
                ActivityNavigator.startActivity(mContext, RegisterActivity.class);
                break;
            case R.id.ll_alipay_login:
                mPresenter.loginAlipay(alipayHelper);
                break;
            case R.id.text_forget_pass:
                ActivityNavigator.startActivity(mContext, ForgetPassActivity.class);
                break;
        }
    }


    /**
     * Returns true only when both values are non-blank and username passes
     * PhoneUtils.isMobileNumber; otherwise it shows a snackbar on container and returns false.
     * Blank fields are reported together: a blank phone and password give " 手机号码 密码不能为空". The
     * phone format is checked only once both values are present.
     */
    private boolean isEmpty(String username, String password, String descrption) {
        boolean empty = false;
        StringBuilder builder = new StringBuilder();

        if (username == null || "".equals(username.trim())) {
            empty = true;
            builder.append(" 手机号码");
        }
        if (password == null || "".equals(password.trim())) {
            empty = true;
            builder.append(" " + descrption);
        }

        if (empty) {//如果有空
            SnackbarUtils.make(container, builder + "不能为空", 5).show();
            return false;
        }
        if (!PhoneUtils.isMobileNumber(username)){
            SnackbarUtils.make(container, mContext.getString(R.string.text_phoneNumber), 5).show();
            return false;
        }
        return true;
    }

    /**
     * Created in addListener; its callback turns an Alipay result into a oneClickLogin call.
     */
    AlipayHelper alipayHelper;

    /**
     * 添加监听事件
     */
    private void addListener() {
        // When the activity was started with kickedByOtherClient true, an exit dialog is shown.
        // exitedByOtherClient chooses between the text_exit and text_toast_content messages.
        if (getIntent().getBooleanExtra("kickedByOtherClient", false)) {
            String content = getIntent().getBooleanExtra("exitedByOtherClient", false) ? mContext.getResources().getString(R.string.text_exit) : mContext.getResources().getString(R.string.text_toast_content);
            DialogManager.getInstance().showExitDialog(mContext, content);
        }

        alipayHelper = new AlipayHelper();
        alipayHelper.setOnAlipayCallback(new AlipayHelper.OnAlipayCallback() {
            @Override
            public void onPayResult(String alipayId, String alipayName) {
                mPresenter.oneClickLogin(alipayId, alipayName);
            }
        });

        // Each broadcast carries the remaining seconds as a string under the key "String". "0"
        // re-enables the button, resets the stored error count and restores full opacity. Any
        // other value disables the button and shows the countdown, so "5" gives "5秒后重新登录" at alpha
        // 100.
        BroadcastManager.getInstance(mContext).addAction("login_count_down", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String seconds = intent.getStringExtra("String");
                if (seconds.equals("0")) {
                    btnCommit.setText("登录");
                    btnCommit.setEnabled(true);
                    PreferenceHelper.setErrorCount(0);
                    btnCommit.getBackground().mutate().setAlpha(255);//去除设置的透明度
                } else {
                    btnCommit.setText(seconds + "秒后重新登录");
                    btnCommit.setEnabled(false);
                    // mutate() gives this button its own drawable state, so the alpha change does
                    // not spread to other views that share the same background.
                    btnCommit.getBackground().mutate().setAlpha(100);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestory();
        // Removes the countdown action registered in addListener, so its broadcasts no longer
        // reach this destroyed screen.
        BroadcastManager.getInstance(mContext).destroy("login_count_down");
    }
}
