/*
 * Contact-picker screen that either starts a group chat or adds members to an existing group,
 * chosen by the intent's "isAddGroupMember" flag. initData sets the title, shows a 确定 confirm
 * action in the title bar, and passes both RecyclerViews, that action and edit_search2 to the
 * GroupChatPresent. It then seeds the presenter with the group's current members, which is an
 * empty list for a new chat. The alphabet sidebar forwards each touched letter to the presenter,
 * and onDestroy clears the ContactsPicker instance.
 */
package com.evvitor.niuniu.message.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evvitor.library.widget.AlphaImageView;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.im.present.GroupChatPresent;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.model.db.GroupMembers;
import com.evvitor.niuniu.widget.ContactsPicker;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupChatActivity extends BaseActivity<GroupChatPresent> implements TextWatcher, AlphaImageView.OnTouchingLetterChangedListener {
    @BindView(R.id.text_add_right)
    TextView text_add_right;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.tv_contacts_dialog)
    TextView tv_contacts_dialog;
    @BindView(R.id.rv_contacts_top)
    RecyclerView rv_contacts_top;
    @BindView(R.id.rc_list)
    RecyclerView rv_contacts;
    @BindView(R.id.frg_contact_alpImgView)
    AlphaImageView aiv_contacts;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.edit_search2)
    EditText edit_search2;

    /**
     * Stays empty for a new group chat; in add-member mode it is replaced by the members stored
     * for targetId.
     */
    List<GroupMembers> groupList = new ArrayList<>();

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule module) {
        DaggerActivityComponent.builder().
                activityModule(module)
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_contacts;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // ADJUST_PAN makes the keyboard pan the window rather than resize the lists.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        boolean isAddGroupMember = getIntent().getBooleanExtra("isAddGroupMember", false);
        String targetId = getIntent().getStringExtra("targetId");
        if (isAddGroupMember){
            groupList = DataBaseHelper.getInstance().getGroupMembers(targetId);
            text_title.setText("添加联系人");
        }else
            text_title.setText("发起群聊");
        // The sidebar shows the letter being touched in tv_contacts_dialog.
        aiv_contacts.setTextView(tv_contacts_dialog);
        text_add_right.setVisibility(View.VISIBLE);
        text_add_right.setText("确定");
        text_add_right.setTextColor(mContext.getResources().getColor(R.color.color_f93967));
        edit_search.addTextChangedListener(this);
        // The second search field, not edit_search, is the one handed to the presenter.
        mPresenter.initChooseAdapter(rv_contacts, rv_contacts_top, text_add_right, edit_search2,-1);
        mPresenter.loadCache(groupList);
        aiv_contacts.setOnTouchingLetterChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * 字母选择监听
     *
     * @param s
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        // Each letter touched on the sidebar is passed straight to the presenter as a string.
        mPresenter.upCurrListIndex(s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ContactsPicker is obtained through getInstance, so its state outlives this activity
        // unless it is cleared here.
        ContactsPicker.getInstance().clear();
    }
}
