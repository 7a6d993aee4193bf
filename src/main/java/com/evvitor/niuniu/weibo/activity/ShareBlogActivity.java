/*
 * Shows the conversation list for sharing one blog post, with pull-to-refresh and load-more both
 * turned off. initData gives the presenter the post with mode 4 and then asks it for the
 * conversation list. When a pick returns with request 6 and result 7, the chosen contact and the
 * post are forwarded to SendShareContactActivity under request 9. Result 16 on request 9 or 8
 * finishes this screen too.
 */
package com.evvitor.niuniu.weibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.model.ImModel;
import com.evvitor.niuniu.model.db.BlogModel;
import com.evvitor.niuniu.weibo.present.BlogSinglePresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.evvitor.niuniu.util.ActivityNavigator;

public class ShareBlogActivity extends BaseActivity<BlogSinglePresent> {

    @BindView(R.id.layout_empty_view)
    RelativeLayout layout_empty_view;

    @BindView(R.id.ptr_refresh)
    SmartRefreshLayout ptr_refresh;

    @BindView(R.id.rc_list)
    RecyclerView rc_list;

    @BindView(R.id.text_title)
    TextView text_title;

    /**
     * Post from the "model" extra, kept so onActivityResult can forward it to the send screen.
     */
    BlogModel model;

    @Override protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder().activityModule(activityModule).appComponent(appComponent).build().inject(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_friend_circle;
    }

    @Override protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ptr_refresh.setEnableRefresh(false);
        ptr_refresh.setEnableLoadMore(false);
        model = (BlogModel) getIntent().getSerializableExtra("model");
        // Mode 4 here, where ShareContactActivity passes 5 to the same presenter method.
        mPresenter.initAdapter(rc_list, layout_empty_view, model, 4);
        mPresenter.getConversationList();


    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned intent is read without a null check, so request 6 with result 7 must carry
        // "contactModel".
        if (requestCode == 6 && resultCode == 7) {
            ImModel contactModel = (ImModel) data.getSerializableExtra("contactModel");
            //跳转到发送消息界面
            Bundle bundle = new Bundle();
            bundle.putSerializable("blogModel", model);
            bundle.putSerializable("contactModel", contactModel);
            ActivityNavigator.startActivityForResult(mContext, SendShareContactActivity.class, 9, bundle);
        } else if ((requestCode == 9 || requestCode == 8) && resultCode == 16) {
            finish();
        }
    }
}
