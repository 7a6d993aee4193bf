/*
 * Lists share targets for one blog post on the friend-circle layout, with refresh and load-more
 * turned off. It passes the post from the "model" extra to the presenter with mode 5. Unlike
 * ShareBlogActivity, it neither requests the conversation list here nor handles activity results.
 */
package com.evvitor.niuniu.weibo.activity;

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
import com.evvitor.niuniu.model.db.BlogModel;
import com.evvitor.niuniu.weibo.present.BlogSinglePresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareContactActivity extends BaseActivity<BlogSinglePresent> {

    @BindView(R.id.layout_empty_view)
    RelativeLayout layout_empty_view;


    @BindView(R.id.ptr_refresh)
    SmartRefreshLayout ptr_refresh;

    @BindView(R.id.rc_list)
    RecyclerView rc_list;

    @BindView(R.id.text_title)
    TextView text_title;

    @Override protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder().appComponent(appComponent).activityModule(activityModule).build().inject(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_friend_circle;
    }

    @Override protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ptr_refresh.setEnableLoadMore(false);
        ptr_refresh.setEnableRefresh(false);
        // The extra is passed on unchecked, so a missing "model" reaches initAdapter as null.
        BlogModel model = (BlogModel) getIntent().getSerializableExtra("model");
        // Mode 5 here, where ShareBlogActivity passes 4 to the same method.
        mPresenter.initAdapter(rc_list, layout_empty_view, model, 5);
    }
}
