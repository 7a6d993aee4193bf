/*
 * Collects a phone number and password, checks them, and hands them to SetNickNameActivity along
 * with the alipay and authCode extras it received. initData also turns two stretches of the
 * agreement text into tappable links that open PolicyActivity. No presenter call is made here; the
 * RegisterPresent is only injected through the Dagger component.
 */
package com.evvitor.niuniu.ui.activity;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.utils.PhoneUtils;
import com.evvitor.library.utils.SnackbarUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.mine.activity.PolicyActivity;
import com.evvitor.niuniu.ui.present.RegisterPresent;

import com.evvitor.niuniu.util.ActivityNavigator;

import io.rong.imkit.RongContext;

public class RegisterActivity extends BaseActivity<RegisterPresent> {
    @BindView(R.id.text_register_name)
    EditText textRegisterName;
    @BindView(R.id.text_password)
    EditText textPassword;
    @BindView(R.id.btn_next_commit)
    Button textRegisterCommit;
    @BindView(R.id.text_register_treaty)
    TextView textRegisterTreaty;
    @BindView(R.id.container)
    CoordinatorLayout container;
    /**
     * These start as empty strings, but initData replaces them with whatever the intent holds, and
     * getStringExtra gives null for an absent extra.
     */
    String alipay = "";
    String authCode = "";

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(activityModule)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_pass;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getIntent() != null) {
            alipay = getIntent().getStringExtra("alipay");
            authCode = getIntent().getStringExtra("authCode");
        }

        // Link ranges come from the text set in the layout: the first runs from index 9 up to the
        // first '和', the second covers the last 10 characters. For a 30-character text with '和' at
        // index 16, links cover 9..16 and 20..30; the text must hold '和' past index 9 and be long
        // enough, or setSpan throws.
        String shareContent = this.textRegisterTreaty.getText().toString();
        SpannableString spanString = new SpannableString(shareContent);

        ClickableSpan selectNull = new RegisterActivity.ClickPacketSpan(1);
        spanString.setSpan(selectNull, 9, shareContent.indexOf("和"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan selectAll = new RegisterActivity.ClickPacketSpan(2);
        spanString.setSpan(selectAll, shareContent.length() - 10, shareContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.textRegisterTreaty.setText(spanString);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans, so
        // the links would be drawn but inert.
        this.textRegisterTreaty.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Checks run in order and stop at the first failure: empty phone, phone rejected by
     * PhoneUtils.isMobileNumber, then empty password, each shown in a Snackbar on container.
     * Inputs are trimmed first, so whitespace-only entries count as empty.
     */
    @OnClick({R.id.btn_next_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next_commit:
                String userPhone = textRegisterName.getText().toString().trim();
                String passWord = textPassword.getText().toString().trim();

                if (TextUtils.isEmpty(userPhone)) {
                    SnackbarUtils.make(container, mContext.getString(R.string.text_phone_empty), 5).show();
                    return;
                }

                if (!PhoneUtils.isMobileNumber(userPhone)) {
                    SnackbarUtils.make(container, mContext.getString(R.string.text_phoneNumber), 5).show();
                    return;
                }

                if (TextUtils.isEmpty(passWord)) {
                    SnackbarUtils.make(container, mContext.getString(R.string.text_password), 5).show();
                    return;
                }
                // The trimmed values and the extras travel on to SetNickNameActivity, which
                // submits them.
                Bundle bundle = new Bundle();
                bundle.putString("userPhone", userPhone);
                bundle.putString("password", passWord);
                bundle.putString("alipay", alipay);
                bundle.putString("authCode", authCode);
                ActivityNavigator.start(mContext, SetNickNameActivity.class, bundle);
                break;
        }
    }

    /**
     * Link span whose style picks the policy page: 1 sends isPrivacy true, any other value false.
     */
    class ClickPacketSpan extends ClickableSpan {
        int style;

        public ClickPacketSpan(int style) {
            super();
            this.style = style;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // The color is read from RongContext's resources rather than the activity's, so that
            // instance must exist before the text is drawn.
            ds.setColor(RongContext.getInstance().getResources().getColor(R.color.color_f93967));
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            if (style == 1) {
                bundle.putBoolean("isPrivacy", true);
            } else {
                bundle.putBoolean("isPrivacy", false);
            }
            ActivityNavigator.start(mContext, PolicyActivity.class, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
