/*
 * Shows a paged transaction list that switches between outgoing and incoming records. initData
 * binds the list and empty view through the presenter and requests page 1 of outgoing records.
 * loadMoreData asks for the next page in the same direction, and the two tab buttons reset paging
 * and request again. page and isOut are the shared state every request reads, and the contract
 * callbacks drive the refresh layout's load-more state.
 */
package com.evvitor.niuniu.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.mine.contract.TransactionRecordContract;
import com.evvitor.niuniu.mine.present.TransactionRecordPresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @describe: 交易记录
 */

public class TransactionRecordActivity extends BaseActivity<TransactionRecordPresent> implements TransactionRecordContract.Model {

    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_empty_view)
    TextView text_empty_view;
    @BindView(R.id.title_bar)
    LinearLayout title_bar;
    @BindView(R.id.btn_expenditure)
    Button btn_expenditure;
    @BindView(R.id.btn_income)
    Button btn_income;
    @BindView(R.id.rv_record_content)
    RecyclerView rv_record_content;
    @BindView(R.id.ptr_refresh)
    SmartRefreshLayout ptr_refresh;

    /**
     * Next page number to request; starts at 1 and goes back to 1 whenever a tab is tapped.
     */
    int page = 1;
    /**
     * true requests expenditure records, false income; the expenditure tab is highlighted at start
     * to match.
     */
    boolean isOut = true;


    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder().activityModule(activityModule).appComponent(appComponent).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        text_title.setText("交易记录");
        initRefresh(ptr_refresh);
        // initAdapter runs before the first request so results have an adapter and empty view to
        // fill.
        mPresenter.initAdapter(rv_record_content, text_empty_view);
        mPresenter.getReceivingStatus(isOut, page);
        // Highlight colour on the selected tab and the plain colour on the other, matching isOut =
        // true.
        btn_expenditure.setTextColor(mContext.getResources().getColor(R.color.color_f93967));
        btn_income.setTextColor(mContext.getResources().getColor(R.color.color_333333));
    }

    @Override
    protected void loadMoreData() {
        super.loadMoreData();
        // Incremented before the request, so after two load-mores the call is
        // getReceivingStatus(isOut, 3).
        page++;
        mPresenter.getReceivingStatus(isOut, page);
    }

    @OnClick({R.id.btn_expenditure, R.id.btn_income})
    public void onViewClicked(View view) {
        // Reset for both tabs, so switching from page 3 of expenditure to income asks for
        // getReceivingStatus(false, 1).
        page = 1;
        switch (view.getId()) {
            case R.id.btn_expenditure:
                isOut = true;
                btn_expenditure.setTextColor(mContext.getResources().getColor(R.color.color_f93967));
                btn_income.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                mPresenter.getReceivingStatus(isOut, page);
                break;
            case R.id.btn_income:
                isOut = false;
                btn_expenditure.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                btn_income.setTextColor(mContext.getResources().getColor(R.color.color_f93967));
                mPresenter.getReceivingStatus(isOut, page);
                break;
        }
    }

    @Override
    public void noLoadMode() {
        // Contract callback that stops further load-more; the layout shows its no-more-data state.
        ptr_refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void loadMoreComplete() {
        // Turns load-more back on once a page has been handled.
        ptr_refresh.setEnableLoadMore(true);
    }

}
