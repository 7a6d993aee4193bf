/*
 * Lets the user edit a friend's remark name and phone number and submit them through the
 * presenter. The friend arrives as a serializable intent extra, and the remark box is prefilled
 * with its nickname, or with its net name when no nickname is set. Tapping the right title text
 * sends the trimmed remark and phone to the presenter. When the presenter reports success with 1,
 * the activity returns the resulting name to its caller, writes it to the local friends database,
 * broadcasts a contact update and closes. The left title text closes the screen without setting a
 * result.
 */
package com.evvitor.niuniu.contact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.contact.contract.FriendInfoMarkContract;
import com.evvitor.niuniu.contact.present.FriendInfoMarkPresent;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.model.db.Friends;
import com.evvitor.niuniu.widget.receiver.BroadcastManager;

public class FriendInfoMarkActivity extends BaseActivity<FriendInfoMarkPresent> implements FriendInfoMarkContract.Model {


    @BindView(R.id.text_add_left)
    TextView textAddLeft;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_add_right)
    TextView textAddRight;
    @BindView(R.id.edit_info_mark)
    EditText editInfoMark;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.container)
    CoordinatorLayout container;
    /**
     * The friend being edited. It is read from the "friend" extra in initData and used for its uid
     * and its fallback names.
     */
    private Friends friends;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(activityModule)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remarks_labels;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        textTitle.setText("设置备注");
        textAddLeft.setVisibility(View.VISIBLE);
        textAddRight.setVisibility(View.VISIBLE);
        ll_phone.setVisibility(View.VISIBLE);
        textAddRight.setTextColor(getResources().getColor(R.color.color_f93967));
        textAddRight.setEnabled(true);
        // The caller must put a Friends object under "friend", because the next line uses it
        // without a check.
        friends = (Friends) getIntent().getSerializableExtra("friend");
        editInfoMark.setText(TextUtils.isEmpty(friends.getNick()) ? friends.getNetname() : friends.getNick());
    }

    @Override
    public void onSuccess(int isSuc) {
        if (isSuc == 1) {
            Intent intent = new Intent();
            // An empty remark falls back to the friend's net name in each step below. For example,
            // a cleared remark for net name "abc" is both returned and stored as "abc".
            String nickname = editInfoMark.getText().toString().trim();
            intent.putExtra("nick_name", TextUtils.isEmpty(nickname) ? friends.getNetname() : nickname);
            // 33: remark cleared, 32: remark set
            setResult(TextUtils.isEmpty(nickname) ? 33 : 32, intent);
            DataBaseHelper.getInstance().updateFriendNickNameById(friends.getUid(), TextUtils.isEmpty(nickname) ? friends.getNetname() : nickname);
            // This is sent after the database update, so a receiver that reloads contacts reads
            // the new name.
            BroadcastManager.getInstance(mContext).sendBroadcast("update_contact");
            finish();
        }
    }

    @OnClick({R.id.text_add_left, R.id.text_add_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_add_left:
                finish();
                break;
            case R.id.text_add_right:
                String nickName = editInfoMark.getText().toString().trim();
                // The remark is sent trimmed but unchanged, even when it is empty. The fallback to
                // the net name happens only in onSuccess.
                mPresenter.setInfoMark(friends.getUid(), nickName, edit_phone.getText().toString().trim());//设置备注昵称
                break;
        }
    }
}
