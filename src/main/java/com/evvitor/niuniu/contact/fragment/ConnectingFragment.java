/*
 * Shows connected contacts in a pull-to-refresh RecyclerView with an alphabet index bar. Setup
 * binds the presenter's adapter, fills the list from the cache and registers three broadcast
 * actions that reload from the cache or refetch by user id. Pull-to-refresh refetches the list for
 * the user id stored in PreferenceHelper. A touched letter is forwarded to the presenter, and
 * onDestroy removes the broadcast actions this class added.
 */
package com.evvitor.niuniu.contact.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.widget.AlphaImageView;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.BaseFragment;
import com.evvitor.niuniu.contact.contract.ConnectingContract;
import com.evvitor.niuniu.contact.present.ConnectingPresent;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerFragmentComponent;
import com.evvitor.niuniu.di.module.FragmentModule;
import com.evvitor.niuniu.widget.receiver.BroadcastManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 *
 * Describe     人脉已连接页面
 */

public class ConnectingFragment extends BaseFragment<ConnectingPresent> implements ConnectingContract.Model {


    @BindView(R.id.rc_list)
    RecyclerView contectRv;

    @BindView(R.id.ptr_refresh)
    SmartRefreshLayout ptr_connect;

    /**
     * Passed to initAdapter; nothing in this class changes it, so it stays -1.
     */
    private int type = -1;

    @BindView(R.id.frg_contact_alpImgView)
    AlphaImageView aiv_Index;

    @BindView(R.id.layout_empty_view)
    RelativeLayout layoutEmptyView;

    @BindView(R.id.tv_contacts_dialog)
    TextView tv_contacts_dialog;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, FragmentModule fragmentModule) {
        // mPresenter is set here, and initEventAndData and every receiver below dereference it.
        DaggerFragmentComponent.builder()
                .appComponent(appComponent)
                .fragmentModule(fragmentModule)
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_connect;
    }

    @Override
    protected void initEventAndData() {
        initRefresh(ptr_connect);

        // The adapter is bound first, and then loadCache fills it. The list therefore shows cached
        // rows before any refetch runs.
        mPresenter.initAdapter(contectRv, type);

        mPresenter.loadCache();//从缓存加载

        // Registering after the adapter exists means a broadcast that arrives early reloads into a
        // list that is already bound.
        setUpdateListener();


        // Links the index bar to tv_contacts_dialog.
        aiv_Index.setTextView(tv_contacts_dialog);
    }


    @Override
    protected void updateData() {
        super.updateData();

        // A refresh skips the cache and refetches the whole list by user id.
        mPresenter.getList(PreferenceHelper.getUserId());
    }


    @Override
    protected void loadMoreData() {
        super.loadMoreData();
        // Load-more fetches no page here; it only turns load-more back on through defaultMode.
        defaultMode();
    }

    @Override
    public void noLoadMode() {
        // The null checks cover calls that arrive after the views are unbound.
        // finishLoadMoreWithNoMoreData marks the footer as having no more data.
        if (ptr_connect != null) ptr_connect.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void defaultMode() {
        if (ptr_connect != null) ptr_connect.setEnableLoadMore(true);
    }

    private void setUpdateListener() {
        // The removed friend's row is already gone from the database, so the list reloads from it
        // (the detail screen knows no list position when it was opened from elsewhere).
        BroadcastManager.getInstance(mContext).addAction("update_friend", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mPresenter.loadCache();
            }
        });
        BroadcastManager.getInstance(mContext).addAction("update_contact", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mPresenter.loadCache();//从缓存重新加载数据
            }
        });

        // The extra under key "String" picks the action. "RequestAddition" calls addNewFriends
        // with null, "AcceptResponse" refetches the whole list, and any other value does nothing.
        BroadcastManager.getInstance(mContext).addAction("update_red_dot", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String msg = intent.getStringExtra("String");
                if (msg.equals("RequestAddition"))
                    mPresenter.addNewFriends(null);
                else if (msg.equals("AcceptResponse"))
                    mPresenter.getList(PreferenceHelper.getUserId());
            }
        });
        // Each touch passes the touched letter s to upCurrListIndex.
        aiv_Index.setOnTouchingLetterChangedListener(new AlphaImageView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                mPresenter.upCurrListIndex(s);
            }
        });
    }

    @OnClick(R.id.layout_empty_view)
    public void onViewClicked() {
        // Tapping the empty-state layout only hides it; nothing is reloaded.
        layoutEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();

        // Keep these names matching setUpdateListener, so that each action added there is also
        // removed when the fragment is destroyed.
        BroadcastManager.getInstance(mContext).destroy("update_friend");
        BroadcastManager.getInstance(mContext).destroy("update_red_dot");
        BroadcastManager.getInstance(mContext).destroy("update_contact");
    }
}
