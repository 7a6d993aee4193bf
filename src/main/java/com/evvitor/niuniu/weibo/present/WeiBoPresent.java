package com.evvitor.niuniu.weibo.present;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitor.library.utils.AppUtils;
import com.evvitor.library.utils.DialogManager;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.api.WeiboApi;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.model.db.BlogModel;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.model.db.JPushsEntity;
import com.evvitor.niuniu.weibo.activity.WeiBoDetailsActivity;
import com.evvitor.niuniu.weibo.adapter.SearchBlogAdapter;
import com.evvitor.niuniu.weibo.adapter.WeiboAdapter;
import com.evvitor.niuniu.weibo.contract.WeiBoContract;

import com.evvitor.niuniu.widget.LoadingDialog;

import com.evvitor.niuniu.util.ActivityNavigator;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class WeiBoPresent extends BasePresenter<WeiBoContract.Model> implements BaseRecyclerAdapter.OnItemClickListener, WeiBoContract.Presenter {

    private List<BlogModel> list = new ArrayList<>();
    private List<JPushsEntity> blogList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private String url;

    private WeiboAdapter adapter;
    SearchBlogAdapter searchBlogAdapter;
    private WeiboApi api;
    private RelativeLayout layout_empty_view;
    public LoadingDialog dialog;
    RecyclerView recyclerView;
    LinearLayout ll_dynamic_head;
    TextView text_dynamic_msg_count;

    @Inject
    public WeiBoPresent(Activity activity, OkHttpClient okHttpClient, Retrofit retrofit) {
        super(activity, okHttpClient, retrofit);
        api = retrofit.create(WeiboApi.class);
        dialog = new LoadingDialog(mActivity);
    }

    /**
     * <p>初始化</p>
     */
    @Override
    public void initWeiBoAdapter(RecyclerView recyclerView, RelativeLayout layout_empty_view, boolean isSearch) {
        this.layout_empty_view = layout_empty_view;
        this.recyclerView = recyclerView;
        AppUtils.getInstance().setupRecyclerView(recyclerView, 0, 10);
        if (!isSearch) {
            adapter = new WeiboAdapter(mActivity, list, this);
            recyclerView.setAdapter(adapter);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.view_wei_bo_head, null);
            RelativeLayout layout = view.findViewById(R.id.rel_dynamic_msg_head);
            text_dynamic_msg_count = view.findViewById(R.id.text_dynamic_msg_count);
            ll_dynamic_head = view.findViewById(R.id.ll_dynamic_head);
            onUnreadMessage();
            adapter.setHeaderView(view);
            adapter.setOnItemClickListener(this);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(blogList.get(0).getCid())) {
                        bundle.putInt("circle_id", Integer.parseInt(blogList.get(0).getCid()));
                        bundle.putString("friend_id", blogList.get(0).getFid());
                        DataBaseHelper.getInstance().deletePushDynamicList(
                                String.valueOf(blogList.get(0).getCid()), "unreadBlog");
                        onUnreadMessage();
                        ActivityNavigator.startActivity(mActivity, WeiBoDetailsActivity.class, bundle);
                    }
                }
            });
        } else {
            searchBlogAdapter = new SearchBlogAdapter(mActivity, list);
            recyclerView.setAdapter(searchBlogAdapter);
            searchBlogAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("circle_id", list.get(position).getId());
                    bundle.putString("friend_id", list.get(position).getUid());
                    ActivityNavigator.startActivity(mActivity, WeiBoDetailsActivity.class, bundle);
                }
            });
        }
    }


    /**
     * <p>显示已缓存的动态列表</p>
     */
    public void getHaveWeiboList(List<BlogModel> list, int page) {
        dialog.dismiss();
        if (page == 1) {
            this.list.clear();
        }
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * <p>获取微博列表</p>
     */
    @Override
    public void getWeiBoList(final int style, final int page) {
        if (style == 0) {
            url = "getblog";
        } else if (style == 1) {
            url = "hots";
        } else if (style == 2) {
            url = "hots_days";
        } else if (style == 3) {
            url = "hots_weeks";
        }
        addSubscription(api.getWeiBoList(url, PreferenceHelper.getUserId(), page), new RetrofitCallback<List<BlogModel>>(mActivity) {
            @Override
            public void onSuccess(List<BlogModel> list) {
                dialog.dismiss();
                if (page == 1) {
                    WeiBoPresent.this.list.clear();
                    if (list.size() == 0) {
                        layout_empty_view.setVisibility(View.VISIBLE);
                    } else {
                        layout_empty_view.setVisibility(View.GONE);
                    }
                }
                if (list.size() > 0) {
                    for (BlogModel model : list) {
                        model.setSaveId(PreferenceHelper.getUserId());
                    }
                    if (style == 0) {
                        if (page == 1) {
                            DataBaseHelper.getInstance().syncDeleteBlogLists();
                        }
                        DataBaseHelper.getInstance().addBlogLists(list);
                    }
                    mModel.defaultMode();
                } else {
                    mModel.noLoadMode();
                }
                WeiBoPresent.this.list.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onThrowable(String error) {
                dialog.dismiss();
            }
        });
    }


    /**
     * <p>获取搜索列表</p>
     */
    @Override
    public void getBlogSearchList(String txt, final int page) {
        if (!TextUtils.isEmpty(txt)) {
            addSubscription(api.getBlogByTxt(page, txt, PreferenceHelper.getUserId()), new RetrofitCallback<List<BlogModel>>(mActivity) {
                @Override
                public void onSuccess(List<BlogModel> list) {
                    layout_empty_view.setVisibility(View.GONE);
                    if (page == 1) {
                        WeiBoPresent.this.list.clear();
                        if (list.size() == 0) {
                            layout_empty_view.setVisibility(View.VISIBLE);
                        }
                    }
                    if (list.size() > 0) {
                        mModel.defaultMode();
                    } else {
                        mModel.noLoadMode();
                    }
                    WeiBoPresent.this.list.addAll(list);
                    searchBlogAdapter.notifyDataSetChanged();
                }

                @Override
                public void onThrowable(String error) {

                }
            });
        } else {
            list.clear();
            searchBlogAdapter.notifyDataSetChanged();
        }
    }

    /**
     * <p>收藏动态</p>
     */
    @Override
    public void collectionBlog(int position) {
        final BlogModel blogModel = list.get(position);
        String url;

        final boolean isCollection;
        if (blogModel.getMecollection()) {
            isCollection = false;
            url = "del_collection";
        } else {
            isCollection = true;
            url = "collection";
        }
        addSubscription(api.collectionBlog(url, String.valueOf(blogModel.getId()),
                PreferenceHelper.getUserId()), new RetrofitCallback(mActivity) {
            @Override
            public void onSuccess(Object o) {
                if (isCollection) {
                    DialogManager.getInstance().showSuccessToast(mActivity, "收藏成功",
                            R.drawable.icon_success_toast);
                }
                blogModel.setMecollection(isCollection);
                DataBaseHelper.getInstance().updateCollection(blogModel.getId(), isCollection);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onThrowable(String error) {

            }
        });
    }

    /**
     * <p>点赞</p>
     */
    @Override
    public void zanWeiBoAction(final int newCount, final int position) {

        final BlogModel basicDatas = list.get(position);
        addSubscription(api.updateWeiboGive(String.valueOf(basicDatas.getId()),
                basicDatas.getUid(), String.valueOf(basicDatas.getMegive()), String.valueOf(newCount),
                PreferenceHelper.getUserId()), new RetrofitCallback<Integer>(mActivity) {
            @Override
            public void onSuccess(Integer integer) {
                basicDatas.setMegive(newCount);
                basicDatas.setGivecount(integer);
                DataBaseHelper.getInstance().updateGiveCount(basicDatas.getId(), integer, newCount);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onThrowable(String error) {
                basicDatas.setMegive(basicDatas.getMegive());
                basicDatas.setGivecount(basicDatas.getGivecount());
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * <p>增加浏览数</p>
     */
    @Override
    public void addBrowseCount(int id, final int position, final BlogModel mode) {
        addSubscription(api.addBrowseCount(String.valueOf(id)), new RetrofitCallback<Integer>(mActivity) {
            @Override
            public void onSuccess(Integer integer) {
                Bundle bundle = new Bundle();
                bundle.putInt("circle_id", mode.getId());
                bundle.putString("friend_id", mode.getUid());
                ActivityNavigator.startActivity(mActivity, WeiBoDetailsActivity.class, bundle);
                DataBaseHelper.getInstance().updateBrowseCount(id, integer);
                list.get(position).setLook(String.valueOf(integer));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onThrowable(String error) {
            }
        });
    }

    /**
     * <p>通知消息</p>
     */
    public void updateBlogItem(JPushsEntity entity) {
        this.ll_dynamic_head.setVisibility(View.VISIBLE);
        entity.setStyle("unreadBlog");
        DataBaseHelper.getInstance().addPushDynamic(entity);
        onUnreadMessage();
    }


    /**
     * <p>更新未读消息</p>
     */
    public void onUnreadMessage() {
        blogList = DataBaseHelper.getInstance().getPushDynamicList("unreadBlog");
        if (blogList != null && blogList.size() > 0) {
            ll_dynamic_head.setVisibility(View.VISIBLE);
            text_dynamic_msg_count.setText(String.format(mActivity.getResources().getString(R.string.text_uread_message), blogList.size()));
        } else {
            ll_dynamic_head.setVisibility(View.GONE);
        }
    }


    /**
     * <p>新增或删除动态后刷新列表</p>
     */
    public void refreshCommentOrGive(String action, BlogModel model) {
        switch (action) {
            case "DeleteWeibo":
                list.remove(model);
                if (list.size() <= 0) {
                    layout_empty_view.setVisibility(View.VISIBLE);
                }
                break;
            case "AddWeibo":
                list.add(0, model);
                getWeiBoList(0, 1);
                break;
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(View view, int position) {
        BlogModel blogModel = list.get(position);
        addBrowseCount(blogModel.getId(), position, blogModel);
    }


    public void loadCache(int page) {
        try {
            List<BlogModel> blogLists = DataBaseHelper.getInstance().getBlogLists(page - 1);
            if (blogLists.size() > 0 && blogLists != null) {
                getHaveWeiboList(blogLists, page);
            } else {
                getWeiBoList(0, page);
            }
        } catch (Exception error) {
            getWeiBoList(0, page);
        }
    }

    public void onDestroy() {
        if (list != null) {
            list.clear();
        }
        if (titleList != null) {
            titleList.clear();
        }
    }

}
