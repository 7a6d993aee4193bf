/*
 * Searches blog posts as the user types and pages through the results. Every edit of the search
 * box stores the trimmed text, resets page to 1 and asks WeiBoPresent for that page. A refresh
 * also restarts at page 1, while load-more asks for the next page with the same text. The
 * presenter owns the list adapter and empty view, which initData sets up. The activity itself only
 * switches the refresh layout's load-more state, through the WeiBoContract.Model callbacks.
 */
package com.evvitor.niuniu.weibo.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.weibo.contract.WeiBoContract;
import com.evvitor.niuniu.weibo.present.WeiBoPresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchBlogActivity extends BaseActivity<WeiBoPresent> implements TextWatcher, WeiBoContract.Model {



    @BindView(R.id.iv_search_back)
    ImageView iv_search_back;
    @BindView(R.id.edit_title_search)
    EditText editTitleSearch;
    @BindView(R.id.ptr_refresh)
    SmartRefreshLayout ptr_blog_bo;
    @BindView(R.id.layout_empty_view)
    RelativeLayout layout_empty_view;
    @BindView(R.id.rc_list)
    RecyclerView rv_blog_search;


    /**
     * Page number shared by the typing, refresh and load-more paths; only loadMoreData makes it
     * grow.
     */
    private int page = 1;
    private String content = "";


    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder().activityModule(activityModule)
                .appComponent(appComponent)
                .build().inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blog_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        editTitleSearch.addTextChangedListener(this);
        initRefresh(ptr_blog_bo);
        mPresenter.initWeiBoAdapter(rv_blog_search,layout_empty_view,true);

    }

    @Override
    protected void updateData() {
        super.updateData();
        page = 1;
        mPresenter.getBlogSearchList(content,page);
    }

    @Override
    protected void loadMoreData() {
        super.loadMoreData();
        // Incremented before the request, so after the first page (1) the next call asks for page
        // 2 with the current search text.
        page++;
        mPresenter.getBlogSearchList(content,page);
    }

    @Override
    public void noLoadMode() {
        // The null check covers callbacks that arrive after unbinding has cleared the view fields.
        if (ptr_blog_bo != null) {
            ptr_blog_bo.finishLoadMoreWithNoMoreData();
        }
    }


    @Override
    public void defaultMode() {
        if (ptr_blog_bo != null) {
            ptr_blog_bo.setEnableLoadMore(true);
        }
    }

    @OnClick(R.id.iv_search_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every keystroke, so each character starts a new first-page search; leading and
        // trailing spaces are dropped.
        content = s.toString().trim();
        page = 1;
        mPresenter.getBlogSearchList(content,page);
    }
}
