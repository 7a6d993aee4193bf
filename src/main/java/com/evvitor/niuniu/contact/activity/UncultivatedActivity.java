/*
 * Sets up one contact-list screen whose content is chosen by the int extra "type", which defaults
 * to 0. Pull-to-refresh and load-more are switched off for every type. Types 0 and 4 hand the
 * RecyclerView to the injected presenter, which installs the adapter and starts loading. Types 1
 * and 2 only set a title, and type 3 hides the list and shows the "scanUrl" extra instead. Only
 * type 0 registers this activity as the item click listener, so a tap on a group opens that
 * group's conversation through RongIM.
 */
package com.evvitor.niuniu.contact.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.contact.adapter.UncultivatedAdapter;
import com.evvitor.niuniu.contact.present.NewFriendPresent;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.model.GroupChatModel;
import com.evvitor.niuniu.model.db.Groups;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen shared by several contact lists. The int extra "type" chooses which list is set up; a tap
 * on a group opens its conversation.
 */
public class UncultivatedActivity extends BaseActivity<NewFriendPresent> implements BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.tv_no_mobile_empty)
    TextView tv_no_mobile_empty;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.rc_list)
    RecyclerView rv_groups;
    @BindView(R.id.ll_scanning)
    LinearLayout ll_scanning;
    @BindView(R.id.rl_refresh)
    RelativeLayout rl_refresh;
    @BindView(R.id.ptr_refresh)
    SmartRefreshLayout ptr_collection;
    private static final String TAG = "UncultivatedActivity";
    List<Groups> groupsList=new ArrayList<>();
    /**
     * Set only for type 0, after the presenter has installed the adapter; onItemClick reads rows
     * from it.
     */
    UncultivatedAdapter adapter;
    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        // Builds the activity component and injects this activity, which supplies the mPresenter
        // used in initData.
        DaggerActivityComponent.builder().appComponent(appComponent).activityModule(activityModule).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chat;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both gestures are disabled before the switch, so no type ever triggers a refresh or a
        // load-more.
        ptr_collection.setEnableRefresh(false);
        ptr_collection.setEnableLoadMore(false);
        // A missing extra counts as 0. A value outside 0 to 4 matches no case and leaves the
        // layout as inflated.
        switch (getIntent().getIntExtra("type",0)) {
            case 0:
                text_title.setText("群聊");
                mPresenter.initGroupAdapter(rv_groups);
                // Read back after initGroupAdapter because the presenter creates the adapter; the
                // cast expects an UncultivatedAdapter.
                adapter = (UncultivatedAdapter) rv_groups.getAdapter();
                adapter.setOnItemClickListener(this);
                mPresenter.getPhoneGroupList();
                break;
            case 1:
                text_title.setText("标签");
                break;
            case 2:
                text_title.setText("企业号");
                break;
            case 3:
                // Hides the list container and shows the scanning block, whose number text is the
                // "scanUrl" extra.
                rl_refresh.setVisibility(View.GONE);
                ll_scanning.setVisibility(View.VISIBLE);
                tv_number.setText(getIntent().getStringExtra("scanUrl"));
                break;
            case 4:
                text_title.setText("手机联系人");
                mPresenter.initPhoneAdapter(rv_groups,tv_no_mobile_empty);
                mPresenter.getMoblieData();
                break;
        }
    }


    @Override
    public void onItemClick(View itemView, int position) {
        // The position indexes the group adapter, and that row's group id and group name are
        // passed to startGroupChat.
        GroupChatModel group = adapter.getItem(position);
        RongIM.getInstance().startGroupChat(mContext, group.getGroup(), group.getGroupname());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Contacts are loaded only for request code 123 with a first result of granted; an empty
        // result array does nothing.
        if (requestCode== 123&&grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED)
            mPresenter.getContact();
    }
}
