/*
 * Shows and edits the notice of one group, found in the local database by the targetId intent
 * extra. initData picks between two modes: an editable mode with a send button for the group
 * owner, and a mode without the send button for other members. The activity also watches the text
 * field so the send button is enabled or greyed as the text changes. Sending first asks for
 * confirmation, then hands the text and the Groups record to the presenter's changeGroupName, with
 * its last argument set to true.
 */
package com.evvitor.niuniu.im.activity.group;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvitor.library.utils.DialogManager;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.im.present.GroupDetailPresent;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.model.db.Groups;

public class GroupNoticeActivity extends BaseActivity<GroupDetailPresent> implements TextWatcher {
    @BindView(R.id.et_groupNotice)
    EditText et_groupNotice;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_add_left)
    TextView textAddLeft;
    @BindView(R.id.text_add_right)
    TextView textAddRight;
    @BindView(R.id.ll_notice_bottom)
    LinearLayout ll_notice_bottom;
    private String mTargetId;
    private Groups groups;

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
        return R.layout.activity_group_notice;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        textTitle.setText("群公告");
        textAddLeft.setVisibility(View.VISIBLE);
        mTargetId = getIntent().getStringExtra("targetId");
        // groups is dereferenced below without a check, so targetId must name a group stored in
        // the local database.
        groups = DataBaseHelper.getInstance().getGroupsById(mTargetId);
        // Registered before any setText below, so loading an existing notice also fires
        // onTextChanged and enables the send button. With an empty notice no change fires, and the
        // button keeps the state set in the layout.
        et_groupNotice.addTextChangedListener(this);

        //判断是否是群主,如果是群主且没有设置群公告,则直接输入.
        if (groups.getIsGroupOwner().equals("1")) {
            if (TextUtils.isEmpty(groups.getGroupNotice())) {
                //群主输入公告时,隐藏底部信息
                et_groupNotice.setFocusable(true);
                ll_notice_bottom.setVisibility(View.GONE);
                et_groupNotice.setBackgroundColor(mContext.getResources().getColor(R.color.color_F7F7F7));
            } else {
                //群主有公告,显示群底部信息
                et_groupNotice.setText(groups.getGroupNotice());
                ll_notice_bottom.setVisibility(View.VISIBLE);
                et_groupNotice.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
            }
            textAddRight.setVisibility(View.VISIBLE);
        } else {
            //不是群主进入,没有发送按钮
            et_groupNotice.setText(groups.getGroupNotice());
            textAddRight.setVisibility(View.GONE);
            ll_notice_bottom.setVisibility(View.VISIBLE);
            ll_notice_bottom.setEnabled(false);
        }

        textAddRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field means there is nothing to publish, so the screen just closes
                // without a confirmation dialog.
                if (TextUtils.isEmpty(et_groupNotice.getText().toString())) {
                    finish();
                } else {
                    DialogManager.getInstance().showJumpDialog(mContext, "该公告会通知所有成员，是否发布？", "发布", new DialogManager.DialogClickListener() {
                        @Override
                        public void onDialogClick(String s) {
                            // Runs only after the user confirms the dialog, and reads the text at
                            // that moment rather than at the time of the tap.
                            mPresenter.changeGroupName(et_groupNotice.getText().toString(), null, groups, true);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            textAddRight.setTextColor(getResources().getColor(R.color.color_f93967));
            textAddRight.setEnabled(true);
        } else {
            textAddRight.setTextColor(getResources().getColor(R.color.color_999999));
            textAddRight.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
