/*
 * Base fragment that inflates its layout first. In onViewCreated it binds views, injects the
 * presenter through the app-wide component and attaches it when the fragment implements MModel. It
 * then calls initData, which forwards to initEventAndData. mContext is read from getActivity at
 * that point. onDestroy detaches the presenter and unbinds the views once.
 */
package com.evvitor.niuniu.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.base.present.MModel;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.module.FragmentModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有Fragment的基类: 加载布局, 绑定控件, 注入Presenter, 再调用initData.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {

    @Inject
    protected T mPresenter;

    protected Activity mContext;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        // Binding happens here, after inflation, so the bound views already exist in the given
        // view.
        unbinder = ButterKnife.bind(this, view);
        // Must run before the attach check so that mPresenter is already injected.
        setupActivityComponent(MyApplication.getAppComponent(), new FragmentModule(this));
        if (mPresenter != null && this instanceof MModel) {
            mPresenter.attachView((MModel) this);
        }
        // Subclasses can override initData, or the later initEventAndData hook, knowing that views
        // and presenter are ready.
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void setupActivityComponent(AppComponent appComponent, FragmentModule fragmentModule);

    protected void initData() {
        initEventAndData();
    }

    protected void initEventAndData() {
    }

    /**
     * 下拉刷新
     */
    protected void updateData() {
    }

    /**
     * 上拉加载更多
     */
    protected void loadMoreData() {
    }

    protected void initRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                updateData();
                // The refresh and load-more indicators close right after the hook returns, not
                // when its data arrives.
                layout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadMoreData();
                layout.finishLoadMore();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Clearing the reference makes a second onDestroy skip unbind.
            unbinder = null;
        }
    }
}
