/*
 * Lets the user edit their nickname. The field starts with the stored name, and the right-hand
 * header button is enabled only while the field has text. Pressing that button turns the trimmed
 * name into multipart parts and passes them to the presenter; the left button closes the screen.
 * The activity is its own TextWatcher, registered in initData. initData also hides tv_mark and
 * editInfoMark and shows edit_nickName.
 */
package com.evvitor.niuniu.mine.activity;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.evvitor.niuniu.mine.present.PersonInfoPresent;
import com.evvitor.niuniu.widget.UpdateDataUtils;

import java.util.List;

import okhttp3.MultipartBody;

public class NickNameActivity extends BaseActivity<PersonInfoPresent> implements TextWatcher {
    @BindView(R.id.text_add_left)
    TextView textAddLeft;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_mark)
    TextView tv_mark;
    @BindView(R.id.text_add_right)
    TextView textAddRight;
    @BindView(R.id.container)
    CoordinatorLayout container;
    @BindView(R.id.edit_info_mark)
    EditText editInfoMark;
    @BindView(R.id.edit_nickName)
    EditText edit_nickName;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(activityModule)
                .build()
                .inject(NickNameActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remarks_labels;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tv_mark.setVisibility(View.GONE);
        textTitle.setText("设置昵称");
        textAddLeft.setVisibility(View.VISIBLE);
        textAddRight.setVisibility(View.VISIBLE);
        edit_nickName.setVisibility(View.VISIBLE);
        editInfoMark.setVisibility(View.GONE);
        edit_nickName.setText(PreferenceHelper.getNickName());
        // Registered after setText, so filling in the stored name does not call onTextChanged. The
        // button therefore stays disabled until the user's first edit, even when a name is already
        // shown.
        edit_nickName.addTextChangedListener(NickNameActivity.this);
        textAddRight.setEnabled(false);

    }

    @OnClick({R.id.text_add_left, R.id.text_add_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_add_left:
                mContext.finish();
                break;
            case R.id.text_add_right:
                // Trimming strips outer spaces, so "  Ann " is sent as "Ann".
                String nickName = edit_nickName.getText().toString().trim();
                // A field of only spaces has passed the length check in onTextChanged, so it
                // reaches here and shows the toast instead of sending.
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.showToast(mContext, "昵称不能空");
                } else {
                    // Only the nickname argument is filled in; the other three are passed as empty
                    // strings.
                    List<MultipartBody.Part> parts = UpdateDataUtils.getInstance().updateContact(mContext, "", "", nickName, "");
                    mPresenter.updateContact(parts, nickName, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the raw length, not the trimmed one, so a field of only spaces still enables the
        // button.
        if (s.length()>0){
            textAddRight.setTextColor(getResources().getColor(R.color.color_f93967));
            textAddRight.setEnabled(true);
        }else {
            // An empty field turns the text grey and disables the button, the same state initData
            // sets at start.
            textAddRight.setTextColor(getResources().getColor(R.color.color_999999));
            textAddRight.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
