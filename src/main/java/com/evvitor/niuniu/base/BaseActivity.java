/*
 * Base screen that runs a fixed start-up sequence. It sets the layout, binds views with
 * ButterKnife and registers with AppManager. It then lets the subclass inject its presenter
 * through the app-wide component, attaches the presenter when the screen implements MModel, and
 * finally calls initData. onDestroy reverses this by detaching the presenter, unbinding the views
 * and unregistering. Subclasses supply the layout id and the injection step, and may override the
 * refresh hooks.
 */
package com.evvitor.niuniu.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import com.evvitor.library.AppManager;
import com.evvitor.library.utils.EditTextUtils;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.base.present.MModel;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有页面的基类: 设置布局, 绑定控件, 注入Presenter, 再调用initData.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {

    @Inject
    protected T mPresenter;

    protected Activity mContext;

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        // Injection fills mPresenter, so it has to run before the attach check below, which would
        // otherwise see null.
        setupActivityComponent(MyApplication.getAppComponent(), new ActivityModule(this));
        // 只有实现了契约Model的页面才能接收Presenter的回调
        if (mPresenter != null && this instanceof MModel) {
            mPresenter.attachView((MModel) this);
        }
        // Runs last, so overrides can rely on bound views and an injected presenter.
        initData(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule);

    protected void initData(Bundle savedInstanceState) {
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
                // finishRefresh runs as soon as updateData returns, so the indicator closes
                // without waiting for any asynchronous load that updateData started.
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

    /**
     * 点击的位置不在当前获得焦点的输入框内时返回true, 用来收起自定义键盘
     */
    protected boolean isHideCustomKeyboard(View view, MotionEvent event) {
        return EditTextUtils.isTouchOutsideEditText(view, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // For a BasePresenter, detaching also unsubscribes its pending requests.
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        AppManager.getInstance().removeActivity(this);
    }
}
