/*
 * New-friends screen that sets the title and account line. It has the presenter attach its adapter
 * to the list and load pending friend requests. It also offers entries to the add-friend and
 * search screens, and reloads the list when a matching activity result comes back.
 */
package com.evvitor.niuniu.contact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.contact.present.NewFriendPresent;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;

import com.evvitor.niuniu.util.ActivityNavigator;

/**
 * 新的朋友: 收到的好友申请列表, 可同意; 入口到添加朋友和搜索
 */
public class NewFriendActivity extends BaseActivity<NewFriendPresent> {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.layout_friend_add)
    LinearLayout layoutFriendAdd;
    @BindView(R.id.rec_new_friend)
    RecyclerView recNewFriend;
    @BindView(R.id.text_add_friend_my_qr)
    TextView textAddFriendMyQr;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        // Fills mPresenter before BaseActivity calls initData, which uses it.
        DaggerActivityComponent.builder().activityModule(activityModule).appComponent(appComponent).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_friend;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        textTitle.setText("新的朋友");
        textAddFriendMyQr.setText("我的账号：" + PreferenceHelper.getPhoneNumber());
        // The adapter is set on the list before the request, so loaded data has somewhere to go.
        mPresenter.initAdapter(recNewFriend);
        mPresenter.getNewFriendList();
    }

    /**
     * ll_add_friend_search has no bound field; it is wired by id only.
     */
    @OnClick({R.id.layout_friend_add, R.id.ll_add_friend_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_friend_add:
                ActivityNavigator.startActivity(mContext, ConnectAddFriendActivity.class);
                break;
            case R.id.ll_add_friend_search:
                ActivityNavigator.startActivity(mContext, ConnectSearchActivity.class);
                break;
        }
    }

    /**
     * ContactsActivity同意好友申请后返回35, 重新加载申请列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other result, a cancelled one included, leaves the list as it
        // is.
        if (requestCode == 1 && resultCode == 35) {
            mPresenter.getNewFriendList();
        }
    }
}
