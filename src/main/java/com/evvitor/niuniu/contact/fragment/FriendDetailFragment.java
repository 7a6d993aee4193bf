/*
 * Shows a friend's content in a RecyclerView with refresh and load-more turned off, either as a
 * blog list or as images, depending on the style argument. getInstance stores style in the
 * arguments, and initData reads it and attaches the matching adapter. Data is pushed in through
 * setConactList or setBlogList. Each one replaces its list's contents and notifies its adapter if
 * that adapter exists.
 */
package com.evvitor.niuniu.contact.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvitor.library.utils.AppUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseFragment;
import com.evvitor.niuniu.contact.adapter.BlogAdapter;
import com.evvitor.niuniu.contact.adapter.FriendImageAdapter;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerFragmentComponent;
import com.evvitor.niuniu.di.module.FragmentModule;
import com.evvitor.niuniu.model.db.BasicDatas;
import com.evvitor.niuniu.model.db.BlogModel;
import com.evvitor.niuniu.weibo.contract.BlogSingleContract;
import com.evvitor.niuniu.weibo.present.BlogSinglePresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FriendDetailFragment extends BaseFragment<BlogSinglePresent> implements BlogSingleContract.Model {
    /**
     * 0 selects BlogAdapter and 1 selects FriendImageAdapter. Any other value leaves the
     * RecyclerView without an adapter.
     */
    int style;
    int user_id;
    FriendImageAdapter adapter;
    @BindView(R.id.rc_list)
    RecyclerView rec_dynamic_list;
    BlogAdapter blogAdapter;
    /**
     * The setters clear and refill these same list objects rather than assigning new ones.
     */
    List<BasicDatas> dynamicList = new ArrayList<>();
    List<BlogModel> blogModelList = new ArrayList<>();

    @BindView(R.id.ptr_refresh)
    SmartRefreshLayout ptr_refresh;

    public static FriendDetailFragment getInstance(int style) {
        FriendDetailFragment fragment = new FriendDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("style", style);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent, FragmentModule fragmentModule) {
        DaggerFragmentComponent.builder()
                .fragmentModule(fragmentModule)
                .appComponent(appComponent)
                .build().inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initData() {
        super.initData();
        // With both gestures off, this screen shows only what the setters push in, which is why
        // noLoadMode and defaultMode are empty.
        ptr_refresh.setEnableRefresh(false);
        ptr_refresh.setEnableLoadMore(false);
        style = getArguments().getInt("style");
        user_id = getArguments().getInt("user_id");
        AppUtils.getInstance().setupRecyclerView(rec_dynamic_list, 25, 10);
        if (style == 0) {
            blogAdapter = new BlogAdapter(mContext, blogModelList);
            rec_dynamic_list.setAdapter(blogAdapter);
        } else if (style == 1) {
            adapter = new FriendImageAdapter(mContext, dynamicList);
            rec_dynamic_list.setAdapter(adapter);
        }
    }

    @Override
    public void noLoadMode() {

    }

    @Override
    public void defaultMode() {

    }

    public void setConactList(List<BasicDatas> list) {
        // A null list is ignored and keeps the current rows, while an empty list clears them. With
        // style 0, adapter is null, so dynamicList changes but nothing is redrawn.
        if (list != null) {
            dynamicList.clear();
            dynamicList.addAll(list);
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    public void setBlogList(List<BlogModel> list) {
        // Same rule for blog rows: with style 1, blogAdapter stays null, so only blogModelList is
        // updated.
        if (list != null) {
            blogModelList.clear();
            blogModelList.addAll(list);
            if (blogAdapter != null) blogAdapter.notifyDataSetChanged();
        }
    }
}
