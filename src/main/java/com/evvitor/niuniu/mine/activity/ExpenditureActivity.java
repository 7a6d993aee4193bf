/*
 * Lists the spending records of one red envelope in a paged list that loads more as the user
 * pulls. The envelope id, count and price arrive as intent extras. Price goes to the presenter's
 * adapter setup, while id and count go with every page request. The presenter calls noLoadMode
 * when there is nothing more to load and loadMoreComplete to re-enable loading.
 */
package com.evvitor.niuniu.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.mine.contract.TransactionRecordContract;
import com.evvitor.niuniu.mine.present.TransactionRecordPresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpenditureActivity extends BaseActivity<TransactionRecordPresent> implements TransactionRecordContract.Model {
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.rv_expenditure)
    RecyclerView rv_expenditure;
    @BindView(R.id.ptr_refresh)
    SmartRefreshLayout ptr_refresh;
    /**
     * Read from the price extra and passed only to the adapter setup.
     */
    private String price;
    /**
     * Read from the count extra and sent with every page request.
     */
    private String minCount;
    private String redId;
    /**
     * The page last requested. The first request in initData passes 1 directly, and each load-more
     * increments first, asking for 2, then 3, and so on.
     */
    private int page = 1;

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
        return R.layout.activity_expenditure;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        text_title.setText("红包支出详情");
        initRefresh(ptr_refresh);
        price = getIntent().getStringExtra("price");
        minCount = getIntent().getStringExtra("count");
        redId = getIntent().getStringExtra("redId");
        // The adapter is set up on the list before the first fetch.
        mPresenter.initDetailAdapter(rv_expenditure,price);
        mPresenter.getExpenditureDetail(1, redId, minCount);
    }

    @Override
    protected void loadMoreData() {
        super.loadMoreData();
        page++;
        mPresenter.getExpenditureDetail(page, redId, minCount);
    }

    @Override
    public void noLoadMode() {
        // Ends loading with the no-more-data state, so the list stops offering further pages.
        ptr_refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void loadMoreComplete() {
        ptr_refresh.setEnableLoadMore(true);
    }
}
