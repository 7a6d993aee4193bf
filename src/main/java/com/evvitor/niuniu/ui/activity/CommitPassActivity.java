/*
 * Second step of password reset: reads the new password twice, checks both entries, then asks
 * CommitPassPresent to reset the password. The phone number and code it sends come from the extras
 * that the first step put in the launching intent.
 */
package com.evvitor.niuniu.ui.activity;

import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.utils.SnackbarUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.ui.present.CommitPassPresent;

/**
 * 忘记密码第二步: 输入两次新密码, 用ForgetPassActivity传来的手机号和验证码重置
 */
public class CommitPassActivity extends BaseActivity<CommitPassPresent> {

    @BindView(R.id.text_commit_pass)
    EditText textCommitPass;
    @BindView(R.id.text_commit_pass_again)
    EditText textCommitPassAgain;
    @BindView(R.id.btn_commit_commit)
    Button btnCommitCommit;
    @BindView(R.id.commit_container)
    CoordinatorLayout commitContainer;

    /**
     * Dagger injection fills mPresenter; onViewClicked relies on that.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder().activityModule(activityModule).appComponent(appComponent).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_pass;
    }

    @OnClick(R.id.btn_commit_commit)
    public void onViewClicked() {
        // Both entries are trimmed, so leading and trailing spaces never become part of the
        // password, and an input of only spaces counts as empty.
        String password = textCommitPass.getText().toString().trim();
        String again = textCommitPassAgain.getText().toString().trim();
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(again)) {
            SnackbarUtils.make(commitContainer, "密码不能为空", 5).show();
            return;
        }
        // The two entries are compared after trimming; for example "abc " and "abc" count as the
        // same.
        if (!password.equals(again)) {
            SnackbarUtils.make(commitContainer, "两次输入的密码不一致", 5).show();
            return;
        }
        // The "phone" and "code" extras are the keys ForgetPassActivity puts in its Bundle; if the
        // activity is started without them, getStringExtra returns null for each missing one.
        mPresenter.verPass(getIntent().getStringExtra("phone"), getIntent().getStringExtra("code"), password);
    }
}
