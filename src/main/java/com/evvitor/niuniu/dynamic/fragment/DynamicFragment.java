/*
 * Shows the paged dynamic feed; the injected presenter owns the adapter, cache, network and event
 * handling, and the fragment mainly keeps the page counter and forwards triggers to it. A refresh,
 * a contact-update broadcast or an added post resets the page to 1, and load-more increments it
 * before requesting. EventBus events and broadcasts are registered in initData and released in
 * onDestroy, so the two methods must stay paired. A scroll listener shows a back-to-top bar
 * whenever the first row is scrolled away.
 */
package com.evvitor.niuniu.dynamic.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseFragment;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerFragmentComponent;
import com.evvitor.niuniu.di.module.FragmentModule;
import com.evvitor.niuniu.dynamic.contract.DynamicContract;
import com.evvitor.niuniu.dynamic.present.DynamicPresent;
import com.evvitor.niuniu.eventbus.DynamicEvent;
import com.evvitor.niuniu.model.CommentBean;
import com.evvitor.niuniu.model.db.JPushsEntity;
import com.evvitor.niuniu.widget.receiver.BroadcastManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.eventbus.EventBus;

public class DynamicFragment extends BaseFragment<DynamicPresent> implements DynamicContract.Model {


    @BindView(R.id.rc_list)
    RecyclerView recDynamicList;
    @BindView(R.id.ptr_refresh)
    SmartRefreshLayout ptr_refresh;
    @BindView(R.id.rl_weibo_top)
    RelativeLayout rl_dynamic_top;
    @BindView(R.id.layout_empty_view)
    RelativeLayout layout_empty_view;

    /**
     * Page number of the most recent list request; it starts at 1 and only getList, the
     * "AddDynamic" event and loadMoreData change it.
     */
    private int page = 1;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, FragmentModule fragmentModule) {
        DaggerFragmentComponent
                .builder()
                .appComponent(appComponent)
                .fragmentModule(fragmentModule)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initData() {
        super.initData();
        // Registration here is matched by the unregister in onDestroy, so events go to this
        // fragment only while it is alive.
        EventBus.getDefault().register(DynamicFragment.this);
        mPresenter.dialog.show();
        initRefresh(ptr_refresh);//初始化刷新控件
        // Hands the list and the empty-state view to the presenter, which holds the adapter from
        // then on.
        mPresenter.initAdapter(recDynamicList, layout_empty_view);//设置适配器
        // Asks the presenter for the cached first page.
        mPresenter.loadCache(1);//加载本地缓存
        setChangeListener();//changeListener 数据监听
    }

    @Override
    protected void updateData() {
        // A pull-to-refresh always restarts from page 1.
        getList();
    }

    @Override
    protected void loadMoreData() {
        // The page is incremented before the request, so after a refresh the first load-more asks
        // for page 2.
        page++;
        mPresenter.getDynamicList(page);
    }


    @Override
    public void noLoadMode() {
        // Marks the end of the data on the refresh layout; loadMoreComplete re-enables load-more
        // afterwards.
        ptr_refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void loadMoreComplete() {
        ptr_refresh.setEnableLoadMore(true);
    }

    @Override
    public void replyComment(CommentBean bean) {

    }

    /**
     * Called by EventBus on the main thread for each DynamicEvent, matched by its method name.
     * "AddDynamic" resets paging and passes the new entries to the presenter; four other statuses
     * are forwarded to the presenter together with the status itself; any other status is ignored.
     */
    public void onEventMainThread(DynamicEvent bean) {
        String status = bean.getStatus();
        switch (status) {
            case "AddDynamic":
                page = 1;
                mPresenter.addDynamicList(bean.getDatas());
                break;
            case "refresh":
            case "deleteDynamic":
            case "unreadDynamic":
            case "delete":
                mPresenter.updateCommentList(status,bean.getDatas(),bean.getCommentList());
                break;
        }
    }

    /**
     * 获取动态列表
     */
    private void getList() {
        // Resets the page before requesting, so the presenter sees page 1 as a fresh load.
        page = 1;
        mPresenter.getDynamicList(page);
    }

    private void setChangeListener() {
        // Any "update_contact" broadcast reloads the feed from page 1.
        BroadcastManager.getInstance(getActivity()).addAction("update_contact", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getList();
            }
        });
        BroadcastManager.getInstance(mContext).addAction("update_dynamic", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The "result" extra holds JSON that is parsed into a push entity and passed to
                // the presenter; a broadcast without it does nothing.
                String result = intent.getStringExtra("result");
                if (result != null) {
                    JPushsEntity entity = new Gson().fromJson(result, JPushsEntity.class);
                    mPresenter.onJumpItem(entity);
                }
            }
        });
        recDynamicList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast requires the list to use a LinearLayoutManager.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // The back-to-top bar is hidden while the first row is visible and shown once it
                // scrolls off, for example when the first visible position is 5.
                if (firstPosition == 0) {
                    rl_dynamic_top.setVisibility(View.GONE);
                } else {
                    rl_dynamic_top.setVisibility(View.VISIBLE);
                }
            }
        });
        rl_dynamic_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recDynamicList.scrollToPosition(0);

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released first, then the EventBus registration and the broadcast
        // actions are removed by name.
        mPresenter.onDestroy();
        EventBus.getDefault().unregister(DynamicFragment.this);
        BroadcastManager.getInstance(mContext).destroy("update_friend");
        BroadcastManager.getInstance(mContext).destroy("update_contact");
        BroadcastManager.getInstance(mContext).destroy("update_dynamic");

    }

}
