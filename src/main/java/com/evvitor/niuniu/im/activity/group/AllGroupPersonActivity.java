/*
 * Shows one group's members, loaded from the local database for the group ID passed in the intent,
 * in a list run by the presenter. Each edit of the search box makes the presenter filter that same
 * list again. An intent flag puts the screen into delete mode: the title changes and a right-hand
 * "删除" action appears, disabled at first. That action view is also handed to the presenter's
 * adapter. When the activity is destroyed, the selections held in the ContactsPicker singleton are
 * cleared.
 */
package com.evvitor.niuniu.im.activity.group;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.im.present.GroupDetailPresent;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.model.db.GroupMembers;
import com.evvitor.niuniu.widget.ContactsPicker;

import java.util.ArrayList;
import java.util.List;

public class AllGroupPersonActivity extends BaseActivity<GroupDetailPresent> implements TextWatcher {
    @BindView(R.id.edit_search)
    EditText edit_search;//编辑框
    @BindView(R.id.text_title)
    TextView text_title;//标题
    @BindView(R.id.text_add_right)
    TextView text_add_right;//右边文字
    @BindView(R.id.rv_all_person)
    RecyclerView rv_all_person;//成员列表

    /**
     * Full member list, loaded once in initData. Each search passes this whole list with the
     * current query, not the result of the last search.
     */
    List<GroupMembers> groupMemberList = new ArrayList<>();

    /**
     * Read from the "isDeleteGroupMember" extra, false when absent. It picks the screen mode and
     * is passed to every presenter call below.
     */
    boolean isDeleteGroupMember;

    private String targetId;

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
        return R.layout.activity_all_person;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        isDeleteGroupMember = getIntent().getBooleanExtra("isDeleteGroupMember", false);
        // The group ID must be read before the database lookup on the next line, which uses it as
        // the key.
        targetId = getIntent().getStringExtra("targetId");
        groupMemberList = DataBaseHelper.getInstance().getGroupMembers(targetId);
        if (isDeleteGroupMember) {
            text_add_right.setVisibility(View.VISIBLE);
            text_add_right.setText("删除");
            // Stays disabled until something else enables it. The same view goes to the
            // presenter's initAdapter below.
            text_add_right.setEnabled(false);
            text_title.setText("删除群成员");
            text_add_right.setTextColor(mContext.getResources().getColor(R.color.color_f93967));
        } else {
            text_title.setText("全部群成员");
            text_add_right.setVisibility(View.GONE);
        }
        // The adapter is set up first, and only then does the loaded member list go to the
        // presenter.
        mPresenter.initAdapter(rv_all_person, text_add_right, true, isDeleteGroupMember);
        mPresenter.getHaveGroupList(groupMemberList, false, isDeleteGroupMember);
        // Registered last, so the first search already has the loaded list and the set-up adapter.
        edit_search.addTextChangedListener(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker is a shared singleton. Clearing it here keeps a later screen from starting
        // with this screen's selections.
        ContactsPicker.getInstance().clearSelectedImages();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {//会在每次一视图中文本状态改变完成后调用
        // Called after every change, including clearing the box. In that case the empty text is
        // passed as the query.
        mPresenter.searchGroupMember(groupMemberList, s.toString(), isDeleteGroupMember);
    }
}
