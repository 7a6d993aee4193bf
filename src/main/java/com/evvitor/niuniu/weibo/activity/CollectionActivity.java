/*
 * Lists the user's blog entries in one of three modes chosen by the Intent's "style" extra. The
 * same screen therefore serves the favourites, own-blog and followed lists. initData sets the
 * title and empty text, gives the RecyclerView and empty layout to the presenter, and loads page
 * 1. The refresh and load-more callbacks change page and reload through the presenter. The
 * presenter calls back noLoadMode/defaultMode to turn load-more off or on.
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
import com.evvitor.niuniu.weibo.contract.BlogSingleContract;
import com.evvitor.niuniu.weibo.present.BlogSinglePresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionActivity extends BaseActivity <BlogSinglePresent> implements BlogSingleContract.Model{
    @BindView(R.id.rc_list)
    RecyclerView rv_groups;
    @BindView(R.id.ptr_refresh)
    SmartRefreshLayout ptr_collection;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_empty_view)
    TextView text_empty_view;
    @BindView(R.id.layout_empty_view)
    RelativeLayout layout_empty_view;
    /**
     * Page last requested: reset on refresh, incremented on load-more.
     */
    int page = 1;
    /**
     * Mode code passed unchanged to every presenter call.
     */
    int style = 1;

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
        return R.layout.activity_group_chat;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initRefresh(ptr_collection);
        // A missing extra falls back to 1, the favourites mode.
        style = getIntent().getIntExtra("style",1);
        // Style 2 sets only the title, so the empty-view text stays as in the layout; other values
        // set neither.
        if (style==1){
            text_title.setText("我的收藏");
            text_empty_view.setText("没有任何收藏数据");
        }else if (style==2){
            text_title.setText("我的博客");
        }else if (style==3){
            text_title.setText("我的关注");
            text_empty_view.setText("没有任何关注，赶紧关注起来吧！");
        }
        // Passes null for the third argument, and style so the adapter matches the list mode.
        mPresenter.initAdapter(rv_groups,layout_empty_view,null,style);
        // The first load always asks for page 1, matching the initial value of page.
        mPresenter.haveBlogList(style,1);
    }

    @Override
    protected void updateData() {
        // Pull-to-refresh starts over from page 1.
        page = 1;
        mPresenter.haveBlogList(style,page);
    }

    @Override
    protected void loadMoreData() {
        // Load-more requests the next page, e.g. 1 then 2 then 3, using the same style.
        page++;
        mPresenter.haveBlogList(style,page);
    }

    @Override
    public void noLoadMode() {
        // Null checks guard calls arriving after the views are unbound.
        if (ptr_collection!=null)ptr_collection.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void defaultMode() {
        // Re-enables load-more, e.g. after a refresh that follows a no-more-data result.
        if (ptr_collection!=null)ptr_collection.setEnableLoadMore(true);
    }

}
