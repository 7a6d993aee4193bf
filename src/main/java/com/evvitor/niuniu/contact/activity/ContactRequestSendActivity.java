/*
 * Lets the user send a friend request: initData reads the Friends record from the Intent extra
 * "model", keeps its uid and mobile, and fills the message with the user's nickname from
 * PreferenceHelper. A tap on the send button passes those values, together with the typed remarks
 * and message, to the presenter's addFriendAction.
 */
package com.evvitor.niuniu.contact.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.contact.present.FriendInfoPresent;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.model.db.Friends;

/**
 * 请求发送页面
 */

public class ContactRequestSendActivity extends BaseActivity<FriendInfoPresent> implements View.OnClickListener {
    @BindView(R.id.edit_remarks)
    EditText edit_remarks;
    @BindView(R.id.edit_message)
    EditText edit_message;
    @BindView(R.id.btn_send_request)
    Button btn_send_request;
    @BindView(R.id.text_title)
    TextView text_title;
    Friends model;
    String friend_id;
    String friendPhone;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        // Gives the activity its FriendInfoPresent through the Dagger activity component.
        DaggerActivityComponent.builder().appComponent(appComponent).activityModule(activityModule).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_request_send;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        text_title.setText("验证申请");
        btn_send_request.setOnClickListener(this);
        if (null != getIntent()) {
            // friend_id and friendPhone are filled only here, and onClick sends whatever they
            // hold.
            model = (Friends) getIntent().getSerializableExtra("model");
            friend_id=model.getUid();
            friendPhone=model.getMobile();
            edit_message.setText("我是" + PreferenceHelper.getNickName());
        }
    }

    @Override
    public void onClick(View view) {
        // Both inputs are trimmed, so remarks made only of spaces become an empty string; the
        // message is sent even when it is empty.
        String remarks = edit_remarks.getText().toString().trim();
        String message = edit_message.getText().toString().trim();
            mPresenter.addFriendAction(
                    friend_id,
                    friendPhone,
                    TextUtils.isEmpty(remarks) ? "" : remarks,
                    message,
                    false);

    }
}
