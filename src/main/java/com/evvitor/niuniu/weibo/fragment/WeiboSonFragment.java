/*
 * Shows the blog feed with pull-to-refresh and load-more. All loading and item updates go to
 * WeiBoPresent, which reports load-more mode changes back through WeiBoContract.Model. Two fields
 * carry state across callbacks: page and newStyle. initData registers for EventBus and adds two
 * broadcast actions, and onDestroy undoes both using the same keys. Feed changes arrive from the
 * title-bar popup, from DynamicEvent posts, and from the update_contact and update_blog
 * broadcasts.
 */
package com.evvitor.niuniu.weibo.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseFragment;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerFragmentComponent;
import com.evvitor.niuniu.di.module.FragmentModule;
import com.evvitor.niuniu.dynamic.PublishDynamicActivity;
import com.evvitor.niuniu.eventbus.DynamicEvent;
import com.evvitor.niuniu.model.db.JPushsEntity;
import com.evvitor.niuniu.weibo.activity.SearchBlogActivity;
import com.evvitor.niuniu.weibo.contract.WeiBoContract;
import com.evvitor.niuniu.weibo.present.WeiBoPresent;
import com.evvitor.niuniu.widget.popwindow.CommentPopupWindow;
import com.evvitor.niuniu.widget.receiver.BroadcastManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.evvitor.niuniu.util.ActivityNavigator;

import io.rong.eventbus.EventBus;

public class WeiboSonFragment extends BaseFragment<WeiBoPresent> implements View.OnClickListener, WeiBoContract.Model {
    @BindView(R.id.rc_list)
    RecyclerView recWeiBoList;
    @BindView(R.id.ptr_refresh)
    SmartRefreshLayout ptrWeiBo;
    @BindView(R.id.rl_weibo_top)
    RelativeLayout rl_weibo_top;
    @BindView(R.id.layout_empty_view)
    RelativeLayout layout_empty_view;
    @BindView(R.id.iv_main_back)
    ImageView iv_main_back;
    @BindView(R.id.img_add_right)
    ImageView imgAddRight;
    @BindView(R.id.img_add_left_right)
    ImageView img_add_left_right;
    @BindView(R.id.text_title)
    TextView textTitle;
    /**
     * Page number of the last request. Refresh paths reset it to 1, and load-more increments it
     * before requesting.
     */
    private int page = 1;
    /**
     * Last type picked in the popup; an update_contact broadcast reuses it when it reloads the
     * feed.
     */
    private int newStyle = 0;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, FragmentModule fragmentModule) {
        DaggerFragmentComponent.builder().appComponent(appComponent).fragmentModule(fragmentModule).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blog;
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered before any presenter work, and paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        textTitle.setText("博客");
        imgAddRight.setVisibility(View.VISIBLE);
        iv_main_back.setVisibility(View.GONE);
        imgAddRight.setImageResource(R.drawable.icon_blog_title);
        img_add_left_right.setVisibility(View.VISIBLE);
        initRefresh(ptrWeiBo);
        mPresenter.dialog.show();
        // The first page comes from loadCache(1), while pull-to-refresh goes to getWeiBoList; both
        // reach the presenter only after the adapter is bound.
        mPresenter.initWeiBoAdapter(recWeiBoList, layout_empty_view, false);
        mPresenter.loadCache(1);
        addListener();
    }

    @Override
    protected void updateData() {
        page = 1;
        // Refresh asks for style 0 and page 1, whatever newStyle holds.
        mPresenter.getWeiBoList(0, page);
    }

    @Override
    protected void loadMoreData() {
        // Increment first: after a refresh page is 1, so the first load-more asks loadCache for
        // page 2.
        page++;
        mPresenter.loadCache(page);
    }

    @Override
    public void noLoadMode() {
        // ptrWeiBo becomes null once the view binding is unbound, so presenter callbacks that
        // arrive after that are dropped.
        if (ptrWeiBo != null) {
            ptrWeiBo.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void defaultMode() {
        if (ptrWeiBo != null) {
            // Re-enables load-more after noLoadMode has switched it off with
            // finishLoadMoreWithNoMoreData.
            ptrWeiBo.setEnableLoadMore(true);
        }
    }

    /**
     * EventBus calls this on the main thread. Events with a null or empty status are ignored;
     * others reset page to 1 and let the presenter apply the status to the given dynamic.
     */
    public void onEventMainThread(DynamicEvent event) {
        if (!TextUtils.isEmpty(event.getStatus())) {
            page = 1;
            mPresenter.refreshCommentOrGive(event.getStatus(), event.getDynamic());
        }
    }

    @OnClick({R.id.img_add_right,R.id.img_add_left_right,R.id.rl_weibo_top})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_add_left_right:
                ActivityNavigator.startActivity(mContext,SearchBlogActivity.class);
                break;
            case R.id.img_add_right:
                new CommentPopupWindow(mContext, 0, imgAddRight, new CommentPopupWindow.moneyRecordListener() {
                    @Override
                    public void OnClickListener(int type) {
                        // Stored before any branch, so later update_contact reloads use the type
                        // just picked.
                        newStyle = type;
                        if (type == 0) {
                            textTitle.setText("博客");
                            layout_empty_view.setVisibility(View.GONE);
                            // Type 0 reloads page 1 from the cache, then opens the publish screen
                            // with PUBLISH_TYPE 2.
                            mPresenter.loadCache(1);
                            Bundle bundle = new Bundle();
                            bundle.putInt(PublishDynamicActivity.PUBLISH_TYPE, 2);
                            ActivityNavigator.startActivity(mContext, PublishDynamicActivity.class, bundle);
                        } else {
                            if (type == 1) {
                                textTitle.setText("总热点");
                            } else if (type == 2) {
                                textTitle.setText("每天热点");
                            } else if (type == 3) {
                                textTitle.setText("每周热点");
                            }
                            // Hot-list types reset the page and request page 1.
                            page = 1;
                            mPresenter.getWeiBoList(type, page);
                        }
                    }
                });
                break;
            case R.id.rl_weibo_top:
                // After this jump, onScrolled sees position 0 and hides the bar again.
                recWeiBoList.scrollToPosition(0);
                break;
        }
    }

    private void addListener() {
        recWeiBoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // hide the back-to-top bar while the first item is at the top
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (position == 0) {
                    rl_weibo_top.setVisibility(View.GONE);
                } else {
                    rl_weibo_top.setVisibility(View.VISIBLE);
                }
            }
        });
        BroadcastManager.getInstance(mContext).addAction("update_contact", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                page = 1;
                // Reloads from page 1 in the current newStyle, so a hot list stays a hot list
                // after the broadcast.
                mPresenter.getWeiBoList(newStyle, page);
            }
        });
        BroadcastManager.getInstance(mContext).addAction("update_blog", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String result = intent.getStringExtra("result");
                // A null or empty result extra is skipped. Otherwise the JSON is parsed into a
                // JPushsEntity and passed to updateBlogItem; malformed JSON makes Gson throw.
                if (!TextUtils.isEmpty(result)) {
                    JPushsEntity data = new Gson().fromJson(result, JPushsEntity.class);
                    mPresenter.updateBlogItem(data);
                }

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and removes the two broadcast actions by the same keys that
        // addListener used.
        EventBus.getDefault().unregister(this);
        BroadcastManager.getInstance(mContext).destroy("update_contact");
        BroadcastManager.getInstance(mContext).destroy("update_blog");
    }
}
