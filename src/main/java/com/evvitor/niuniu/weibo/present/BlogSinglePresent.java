/*
 * Presenter for several list screens, chosen by an integer type: collected posts (1), the user's
 * own posts (2), spot items (3), a share-target picker built from chat conversations (4) and a
 * friend picker read from the local database (5). initAdapter has to run first, because it stores
 * the RecyclerView, the empty view and the post, and creates the one adapter that the later load
 * methods notify. Server loads go through WeiboApi with the stored user id and show the shared
 * LoadingDialog until the RetrofitCallback answers. Paged loads tell the contract model whether
 * more pages exist. The presenter also fills a friend profile pager, and answers header and row
 * clicks by opening share screens or returning a chosen contact.
 */
package com.evvitor.niuniu.weibo.present;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evvitor.library.utils.AppUtils;
import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.utils.ToastUtils;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.api.WeiboApi;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.adapter.BaseFragmentAdapter;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.contact.adapter.BlogAdapter;
import com.evvitor.niuniu.contact.adapter.ContactAllAdapter;
import com.evvitor.niuniu.contact.fragment.FriendDetailFragment;
import com.evvitor.niuniu.model.BaseInfoModel;
import com.evvitor.niuniu.model.ContactModel;
import com.evvitor.niuniu.model.ImModel;
import com.evvitor.niuniu.model.db.BlogModel;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.model.db.Friends;
import com.evvitor.niuniu.weibo.activity.SendShareContactActivity;
import com.evvitor.niuniu.weibo.activity.ShareContactActivity;
import com.evvitor.niuniu.weibo.adapter.CollectionAdapter;
import com.evvitor.niuniu.weibo.adapter.ShareBlogAadapter;
import com.evvitor.niuniu.weibo.adapter.SpotItemAdapter;
import com.evvitor.niuniu.weibo.contract.BlogSingleContract;
import com.evvitor.niuniu.widget.SameDataUtils;
import com.evvitor.niuniu.widget.UpdateDataUtils;

import com.evvitor.niuniu.widget.LoadingDialog;

import com.evvitor.niuniu.util.ActivityNavigator;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * It registers itself as a click listener so that the share header's contact row reaches onClick
 * and rows of the type 4 and 5 adapters reach onItemClick.
 */
public class BlogSinglePresent extends BasePresenter<BlogSingleContract.Model> implements BlogSingleContract.Presenter, View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    @Inject
    public BlogSinglePresent(Activity activity, OkHttpClient okHttpClient, Retrofit retrofit) {
        super(activity, okHttpClient, retrofit);
        // The WeiboApi proxy is built once here and reused by every request method below.
        this.api = retrofit.create(WeiboApi.class);
        dialog = new LoadingDialog(mActivity);
    }

    RecyclerView rv_content;
    CollectionAdapter collectionAdapter;
    BlogAdapter blogAdapter;
    SpotItemAdapter spotItemAdapter;
    RelativeLayout layout_empty_view;
    ShareBlogAadapter shareBlogAadapter;
    ContactAllAdapter contactAdapter;


    /**
     * The post handed to initAdapter; both share paths put it into the bundle for the next screen.
     */
    BlogModel blogModels;
    /**
     * Each adapter is given one of these list instances, so loads change the lists in place and
     * then notify the adapter instead of replacing it.
     */
    List<BlogModel> collectList = new ArrayList<>();
    List<BlogModel> blogList = new ArrayList<>();
    List<BaseInfoModel> spotList = new ArrayList<>();
    List<ContactModel> models = new ArrayList<>();
    /**
     * Conversation rows for type 4; onItemClick reads a row back from here by its position.
     */
    List<ImModel> imLists = new ArrayList<>();
    /**
     * Remembers the initAdapter type, so onItemClick can tell whether a position refers to imLists
     * or to the friend adapter.
     */
    int style = 0;


    @Override
    public void initAdapter(RecyclerView rv_content, RelativeLayout layout_empty_view, BlogModel blogModels, int type) {
        this.layout_empty_view = layout_empty_view;
        this.rv_content = rv_content;
        this.blogModels = blogModels;
        this.style = type;
        rv_content.setBackgroundColor(mActivity.getResources().getColor(R.color.background));
        if (type == 1) {
            AppUtils.getInstance().setupRecyclerView(rv_content, 25, 10);
            collectionAdapter = new CollectionAdapter(mActivity, collectList);
            rv_content.setAdapter(collectionAdapter);
        } else if (type == 2) {
            AppUtils.getInstance().setupRecyclerView(rv_content, 25, 10);
            blogAdapter = new BlogAdapter(mActivity, blogList);
            rv_content.setAdapter(blogAdapter);
        } else if (type == 3) {
            AppUtils.getInstance().setupRecyclerView(rv_content, 1, 10);
            spotItemAdapter = new SpotItemAdapter(mActivity, spotList, this);
            rv_content.setAdapter(spotItemAdapter);
        } else if (type == 4) {
            AppUtils.getInstance().setupRecyclerView(rv_content, 0, 1);
            shareBlogAadapter = new ShareBlogAadapter(mActivity, imLists);
            rv_content.setAdapter(shareBlogAadapter);
            // The header is inflated without a parent and handed to the adapter; only its contact
            // row gets a click listener.
            View head_view = LayoutInflater.from(mActivity).inflate(R.layout.layout_share_head, null);
            head_view.findViewById(R.id.rl_contact).setOnClickListener(this);
            shareBlogAadapter.setHeaderView(head_view);
            shareBlogAadapter.setOnItemClickListener(this);
        } else if (type == 5) {
            AppUtils.getInstance().setupRecyclerView(rv_content, 0, 1);
            // The friend list is read synchronously and not kept in a field, so onItemClick
            // fetches rows back through contactAdapter.getItem.
            List<Friends> list = DataBaseHelper.getInstance().getFriendsList();
            contactAdapter = new ContactAllAdapter(mActivity, list, false);
            rv_content.setAdapter(contactAdapter);
            contactAdapter.setOnItemClickListener(this);
        }
    }

    WeiboApi api;
    LoadingDialog dialog;

    @Override
    public void getCollectionList(final int page, String type) {
        dialog.show();
        addSubscription(api.getWeiBoList(type, PreferenceHelper.getUserId(), page), new RetrofitCallback<List<BlogModel>>(mActivity) {
            @Override
            public void onSuccess(List<BlogModel> blog_Lists) {
                dialog.dismiss();
                if (page == 1) {
                    // Clearing on page 1 also drops the database rows that haveBlogList showed
                    // first, so the server result replaces them.
                    collectList.clear();
                    collectionAdapter.notifyDataSetChanged();
                    layout_empty_view.setVisibility(blog_Lists.size() <= 0 ? View.VISIBLE : View.GONE);
                }
                if (blog_Lists.size() > 0) {
                    collectList.addAll(blog_Lists);
                    collectionAdapter.notifyDataSetChanged();
                    mModel.defaultMode();
                } else {
                    mModel.noLoadMode();
                }
            }

            @Override
            public void onThrowable(String msg) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void getMyBlogList(String type, final int page) {
        dialog.show();
        addSubscription(api.getBlogPersonList(type, PreferenceHelper.getUserId(), page), new RetrofitCallback<Friends>(mActivity) {
            @Override
            public void onSuccess(Friends blogLists) {
                dialog.dismiss();
                if (page == 1) {
                    blogList.clear();
                    if (blogLists.getBlog().size() <= 0) {
                        layout_empty_view.setVisibility(View.VISIBLE);
                    }
                }
                if (blogLists.getBlog().size() > 0) {
                    blogList.addAll(blogLists.getBlog());
                    blogAdapter.notifyDataSetChanged();
                    mModel.defaultMode();
                } else {
                    mModel.noLoadMode();
                }
            }

            @Override
            public void onThrowable(String msg) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void getSpotList() {
        dialog.show();
        addSubscription(api.getSpotList(PreferenceHelper.getUserId()), new RetrofitCallback<List<BaseInfoModel>>(mActivity) {
            @Override
            public void onSuccess(List<BaseInfoModel> blog_Lists) {
                dialog.dismiss();
                spotList.clear();
                spotList.addAll(blog_Lists);
                spotItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onThrowable(String msg) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Each conversation of the types given by SameDataUtils becomes an ImModel with its target id
     * and type. The name and portrait come from RongUserInfoManager's cached group or user info,
     * and stay unset when that lookup returns null. Rows are appended to imLists without clearing
     * it first.
     */
    public void getConversationList() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversationList) {
                models = new ArrayList<>();
                if (conversationList != null && conversationList.size() > 0) {
                    for (Conversation item : conversationList) {
                        ImModel model = new ImModel();
                        model.setId(item.getTargetId());
                        model.setType(item.getConversationType());
                        // Group conversations look up group info; every other conversation type is
                        // looked up as a user.
                        if (item.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                            Group group = RongUserInfoManager.getInstance().getGroupInfo(item.getTargetId());
                            if (group != null) {
                                model.setName(group.getName());
                                if (group.getPortraitUri() != null) {
                                    model.setHardpic(group.getPortraitUri().toString());
                                }
                            }
                        } else {
                            UserInfo info = RongUserInfoManager.getInstance().getUserInfo(item.getTargetId());
                            if (info != null) {
                                model.setName(info.getName());
                                if (info.getPortraitUri() != null) {
                                    model.setHardpic(info.getPortraitUri().toString());
                                }
                            }
                        }
                        imLists.add(model);
                        shareBlogAadapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        }, SameDataUtils.getInstance().getConversationType());
    }

    @Override
    public void updateBlogSpot(String id, final int postion) {
        addSubscription(api.updateBlogSpot("spotdel", id, PreferenceHelper.getUserId()), new RetrofitCallback<String>(mActivity) {
            @Override
            public void onSuccess(String deviceModels) {
                spotList.remove(postion);
                spotItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onThrowable(String msg) {

            }
        });
    }

    @Override
    public void reportContent(String id, String reportUid, String type, String extra, String uid, String isOpen) {
        // Passing a raw RetrofitCallback leaves the result untyped. On success a toast is shown
        // and the calling activity is closed.
        addSubscription(api.reportContent(id, reportUid, type, extra, uid, isOpen, PreferenceHelper.getUserId()), new RetrofitCallback(mActivity) {
            @Override
            public void onSuccess(Object va) {
                ToastUtils.show(mActivity, "已成功举报该违规内容");
                mActivity.finish();
            }

            @Override
            public void onThrowable(String msg) {

            }
        });
    }

    /**
     * Type 1 shows the collections stored in the local database right away, then fetches the given
     * page from the server. Type 2 passes the user id as getMyBlogList's type argument. Type 3
     * ignores page. Any other type does nothing.
     */
    public void haveBlogList(int type, int page) {
        if (type == 1) {
            List<BlogModel> list = DataBaseHelper.getInstance().getBlogCollectionLists();
            if (list != null) {
                collectList.clear();
                collectList.addAll(list);
                collectionAdapter.notifyDataSetChanged();
            }
            getCollectionList(page, "my_collection");
        } else if (type == 2) {
            getMyBlogList(PreferenceHelper.getUserId(), page);
        } else if (type == 3) {
            getSpotList();
        }
    }


    /**
     * If the friend is already in the local database, the pager is built at once from that copy.
     * The server profile is then fetched, written back through UpdateDataUtils and used to rebuild
     * the pager, so initFragment can run twice for one call.
     */
    public void initView(FragmentManager manager, ViewPager view_pager, TabLayout tab_title_layout, final BlogModel blogs, ImageView img_parallax) {
        Friends friends = DataBaseHelper.getInstance().getFriendById(blogs.getUid());
        if (friends != null) {
            initFragment(manager, view_pager, tab_title_layout, img_parallax, friends);
        }
        addSubscription(api.getFriendsPersonList(blogs.getUid(), PreferenceHelper.getUserId()), new RetrofitCallback<Friends>(mActivity) {
            @Override
            public void onSuccess(Friends friends) {
                UpdateDataUtils.getInstance().setFriends(friends, blogs.getUid(), friends.getNick(), friends.getNetname());
                initFragment(manager, view_pager, tab_title_layout, img_parallax, friends);
            }

            @Override
            public void onThrowable(String msg) {

            }
        });
    }

    /**
     * Kept across initFragment calls, so each detail fragment is created once and reused when the
     * pager is rebuilt.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();

    /**
     * The first tab is always present. A second tab is added only when getIf_my_friend is not "0".
     * For example, a friend with "1" gets two titles and two fragments, while "0" gets one title;
     * any second fragment made by an earlier call stays in fragmentList.
     */
    public void initFragment(FragmentManager manager, ViewPager view_pager, TabLayout tab_title_layout, ImageView img_parallax, Friends friends) {
        stringList.clear();
        stringList.add("博客");
        if (fragmentList.size() <= 0) {
            fragmentList.add(FriendDetailFragment.getInstance(0));
        }
        if (!friends.getIf_my_friend().equals("0")) {
            stringList.add("动态");
            if (fragmentList.size() <= 1) {
                fragmentList.add(FriendDetailFragment.getInstance(1));
            }
        }
        ImageLoader.loadImageWithPlaceholder(friends.getBackpic(), img_parallax, R.drawable.img_explore_default_bg);
        // A new adapter is set on each call so the pager reflects the titles rebuilt above.
        view_pager.setAdapter(new BaseFragmentAdapter(manager, stringList, fragmentList));
        tab_title_layout.setupWithViewPager(view_pager);
        tab_title_layout.setSelectedTabIndicatorColor(mActivity.getResources().getColor(R.color.color_f93967));
        view_pager.setCurrentItem(0);
        // Fragment 0 receives the blog list only when the profile carries one.
        if (friends.getBlog() != null) {
            ((FriendDetailFragment) fragmentList.get(0)).setBlogList(friends.getBlog());
        }
        // This cast relies on the second fragment having been added when the same check passed
        // above.
        if (!friends.getIf_my_friend().equals("0")) {
            ((FriendDetailFragment) fragmentList.get(1)).setConactList(friends.getCircle());
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", blogModels);
        ActivityNavigator.startActivityForResult(mActivity, ShareContactActivity.class, 6, bundle);
    }

    @Override
    public void onItemClick(View v, int postion) {
        if (style == 4) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("blogModel", blogModels);
            bundle.putSerializable("contactModel", imLists.get(postion));
            ActivityNavigator.startActivityForResult(mActivity, SendShareContactActivity.class, 8, bundle);
        } else if (style == 5) {
            Intent intent = new Intent();
            Friends models = contactAdapter.getItem(postion);
            ImModel imModel = new ImModel();
            imModel.setHardpic(models.getHardpic());
            // An empty nick falls back to netname; for example, nick "" and netname "abc" give the
            // name "abc".
            imModel.setName(TextUtils.isEmpty(models.getNick()) ? models.getNetname() : models.getNick());
            imModel.setId(models.getUid());
            imModel.setType(Conversation.ConversationType.PRIVATE);
            intent.putExtra("contactModel", imModel);
            mActivity.setResult(7, intent);
            mActivity.finish();
        }
    }

}
