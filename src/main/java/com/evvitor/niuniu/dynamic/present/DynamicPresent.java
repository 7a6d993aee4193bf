/*
 * Shows the user's dynamic feed in a RecyclerView. Pages come from DynamicApi, are stamped and
 * stored in the local database under style "Dynamic", and are added to the list that
 * DynamicListAdapter draws. loadCache reads a stored page first and goes to the network only when
 * the database returns nothing or throws. Likes, comments, replies and deletions call the API,
 * then change the same list entry and database rows before refreshing the adapter. A header view
 * counts unread push entries stored under "unreadDynamic". initAdapter must run first, because the
 * other methods use the adapter, empty view and header views it sets.
 */
package com.evvitor.niuniu.dynamic.present;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitor.library.utils.AppUtils;
import com.evvitor.library.utils.DialogManager;
import com.evvitor.library.utils.KeyboardUtils;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.api.DynamicApi;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.dynamic.DynamicDetailsActivity;
import com.evvitor.niuniu.dynamic.adapter.DynamicListAdapter;
import com.evvitor.niuniu.dynamic.contract.DynamicContract;
import com.evvitor.niuniu.model.BaseInfoModel;
import com.evvitor.niuniu.model.CommentBean;
import com.evvitor.niuniu.model.DynamicBean;
import com.evvitor.niuniu.model.db.BasicDatas;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.model.db.JPushsEntity;
import com.evvitor.niuniu.widget.UpdateDataUtils;
import com.evvitor.niuniu.widget.popwindow.CommentPopupWindow;

import com.evvitor.niuniu.widget.LoadingDialog;

import com.evvitor.niuniu.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Des: 动态Present
 */

public class DynamicPresent extends BasePresenter<DynamicContract.Model> implements BaseRecyclerAdapter.OnItemClickListener, DynamicContract.Presenter {

    /**
     * Empty-state view set by initAdapter; it is made visible when the first page is empty or the
     * list is emptied by a deletion.
     */
    private RelativeLayout layout_empty_view;
    private DynamicListAdapter adapter;
    /**
     * The list the adapter draws from. It is only changed in place and never replaced, so the
     * adapter keeps reading the same object.
     */
    private List<BasicDatas> list = new ArrayList<>();

    private DynamicApi api;

    @Inject
    public DynamicPresent(Activity activity, OkHttpClient okHttpClient, Retrofit retrofit) {
        super(activity, okHttpClient, retrofit);
        api = retrofit.create(DynamicApi.class);
        dialog = new LoadingDialog(mActivity);
    }

    @Override
    public void initAdapter(RecyclerView recyclerView, RelativeLayout layout_empty_view) {
        this.layout_empty_view = layout_empty_view;
        // The adapter gets this presenter twice: once as a constructor argument and once as the
        // item-click listener.
        adapter = new DynamicListAdapter(mActivity, list, this);
        AppUtils.getInstance().setupRecyclerView(recyclerView, 0, 10);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        View headView = LayoutInflater.from(mActivity).inflate(R.layout.view_wei_bo_head, null);
        RelativeLayout rel_dynamic_msg_head = headView.findViewById(R.id.rel_dynamic_msg_head);
        text_dynamic_msg_count = headView.findViewById(R.id.text_dynamic_msg_count);
        ll_dynamic_head = headView.findViewById(R.id.ll_dynamic_head);
        // This must come after the two header fields above are assigned, because onUnreadMessage
        // writes to both of them.
        onUnreadMessage();
        adapter.setHeaderView(headView);
        rel_dynamic_msg_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // A header tap opens details for the first unread push entry. It first deletes the
                // unread pushes for that circle and recounts, so the header is updated before
                // navigation.
                bundle.putString("circle_id", dynamicList.get(0).getCid());
                bundle.putString("friend_id", dynamicList.get(0).getFid());
                DataBaseHelper.getInstance().deletePushDynamicList(dynamicList.get(0).getCid(), "unreadDynamic");
                onUnreadMessage();
                ActivityNavigator.startActivity(mActivity, DynamicDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void getDynamicList(final int page) {
        addSubscription(api.getDynamicList(PreferenceHelper.getUserId(), String.valueOf(page)), new RetrofitCallback<List<BasicDatas>>(mActivity) {
            @Override
            public void onSuccess(final List<BasicDatas> basicDatas) {
                dialog.dismiss();
                // Page 1 means refresh, so it replaces the list; any other page appends to it.
                if (page == 1) {
                    list.clear();
                }
                if (basicDatas.size() > 0) {
                    for (BasicDatas baseDbInfo : basicDatas) {
                        // Each item copies circle_id up from its nested dynamic and is tagged with
                        // style "Dynamic" and the current user id, so later database lookups and
                        // deletions by style and circle id can find it.
                        baseDbInfo.setCircle_id(baseDbInfo.getDynamic().getCircle_id());
                        baseDbInfo.setStyle("Dynamic");
                        baseDbInfo.setUserId(PreferenceHelper.getUserId());
                    }
                    // Old "Dynamic" rows are dropped only when page 1 is non-empty. An empty first
                    // page leaves the previous cache in place.
                    if (page == 1)
                        DataBaseHelper.getInstance().syncDeleteBasicLists("Dynamic");
                    DataBaseHelper.getInstance().addBasicLists(basicDatas);
                    layout_empty_view.setVisibility(View.GONE);
                    // A non-empty page tells the view that loading finished; an empty page calls
                    // noLoadMode instead.
                    mModel.loadMoreComplete();
                } else {
                    if (page == 1)
                        layout_empty_view.setVisibility(View.VISIBLE);
                    mModel.noLoadMode();
                }
                // This runs in both branches; an empty result adds nothing and only refreshes.
                list.addAll(basicDatas);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onThrowable(String e) {
                // On failure only the dialog is closed and the list stays as it was.
                dialog.dismiss();
            }
        });
    }

    //添加动态
    public void addDynamicList(BasicDatas datas) {
        // The new item appears at the top straight away. The page-1 request then clears the list
        // and reloads it from the server when it succeeds.
        list.add(0, datas);
        getDynamicList(1);
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles events sent from other screens by type: "deleteDynamic", "unreadDynamic" and
     * "delete". Any other type only refreshes the adapter.
     */
    public void updateCommentList(String type, BasicDatas datas, List<CommentBean> commentList) {
        if (type.equals("deleteDynamic")) {//删除动态好友圈
            // The event carries the details screen's own copy, so the row is found by its circle id.
            for (int i = list.size() - 1; i >= 0; i--) {
                // The loop runs backwards so removing an item does not skip the next one; every
                // row with the matching circle id is removed.
                if (list.get(i).getCircle_id().equals(datas.getCircle_id())) list.remove(i);
            }
            if (list.size() <= 0) {
                layout_empty_view.setVisibility(View.VISIBLE);
            }
        } else if (type.equals("unreadDynamic")) {
            onUnreadMessage();
        } else if (type.equals("delete")) {
            adapter.deleteCommentList(commentList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateComment(final boolean isReply, DynamicBean dynamic, final CommentBean comment,
                              final String comment_text, final PopupWindow popupWindow, final int position) {
        dialog.show();
        // A reply goes to the comment's author (Fid1 and friend_nick1). A top-level comment uses
        // the dynamic's friend id with the current user's nickname. comment may be null only when
        // isReply is false, because it is read only in the reply branches.
        String friend_id = isReply ? comment.getFid1() : dynamic.getFriend_id();
        String friend_nick = isReply ? comment.getFriend_nick1() : PreferenceHelper.getNickName();
        // For a top-level comment, the parent comment id sent is an empty string.
        List<MultipartBody.Part> part = UpdateDataUtils.getInstance().updateDynamicReply(mActivity, dynamic.getCircle_id(), friend_id,
                comment_text, dynamic.getGps(), dynamic.getFind(), isReply ?
                        comment.getComment_id() : "", isReply);
        if (isReply) {
            final String finalFriend_id = friend_id;
            final String finalFriend_nick = friend_nick;
            addSubscription(api.replyComment(part), new RetrofitCallback<Object>(mActivity) {
                @Override
                public void onSuccess(Object o) {
                    dialog.dismiss();
                    // The reply endpoint returns an untyped body, and its toString() is passed as
                    // the new comment's id, with the replied-to comment id as the parent. The
                    // popup closes only on success, so a failed send keeps the popup open.
                    UpdateDataUtils.getInstance().changComment(o.toString(), comment.getComment_id(),
                            comment_text, dynamic.getCircle_id(),
                            finalFriend_id, finalFriend_nick, list.get(position).getReply());
                    adapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                }

                @Override
                public void onThrowable(String e) {
                    dialog.dismiss();
                }
            });
        } else {
            final String finalFriend_id = friend_id;
            final String finalFriend_nick = friend_nick;
            addSubscription(api.reportComment(part), new RetrofitCallback<BaseInfoModel>(mActivity) {
                @Override
                public void onSuccess(BaseInfoModel o) {
                    dialog.dismiss();
                    // The top-level endpoint returns BaseInfoModel; getCmid() is used as the new
                    // id and "" as the parent id.
                    UpdateDataUtils.getInstance().changComment(o.getCmid(), "",
                            comment_text, dynamic.getCircle_id(),
                            finalFriend_id, finalFriend_nick, list.get(position).getReply());
                    adapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                }

                @Override
                public void onThrowable(String e) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void updateDynamicItem(View view, BasicDatas datas, final int position) {
        // A comment tap opens the popup in top-level mode with no parent comment. A like tap
        // toggles the like.
        switch (view.getId()) {
            case R.id.tv_dynamic_comment:
                showCommentDialog(datas.getDynamic(), null, false, position);
                break;
            case R.id.tv_dynamic_zan:
                DynamicBean dynamicBean = datas.getDynamic();
                // The new state is the opposite of me_give: an entry that is already liked gets
                // false, which means unlike.
                final boolean isGive = !datas.getMe_give();
                updateGive(isGive, dynamicBean.getCircle_id(), dynamicBean.getFriend_id(), position);
                break;
        }
    }

    //点赞
    public void updateGive(final boolean isGive, final String circle_id, String friend_id, final int position) {
        dialog.show();
        // The same zanContent call is made in both directions. isGive is only applied to the local
        // entry after success.
        addSubscription(api.zanContent(PreferenceHelper.getUserId(), circle_id, friend_id), new RetrofitCallback<String>(mActivity) {
            @Override
            public void onSuccess(String commentBaseInfoModel) {
                dialog.dismiss();
                UpdateDataUtils.getInstance().updateGive(isGive, circle_id, "Dynamic",
                        PreferenceHelper.getNickName(), list.get(position));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onThrowable(String e) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void deleteDynamic(View view, final int position) {
        // The dynamic is read when the dialog opens. The removal on success still uses position,
        // so the index is read again at that time.
        final DynamicBean mode = list.get(position).getDynamic();
        DialogManager.getInstance().showJumpDialog(mActivity, "确定删除吗？", "删除",
                new DialogManager.DialogClickListener() {
                    @Override
                    public void onDialogClick(String id) {
                        dialog.show();
                        addSubscription(api.deleteDynamic(mode.getCircle_id(), PreferenceHelper.getUserId()), new RetrofitCallback<Object>(mActivity) {
                            @Override
                            public void onSuccess(Object commentBaseInfoModel) {
                                dialog.dismiss();
                                list.remove(position);
                                adapter.notifyDataSetChanged();
                                if (list.size() == 0) {
                                    layout_empty_view.setVisibility(View.VISIBLE);
                                }
                                // The deleted dynamic is removed from both the "Dynamic" and
                                // "FriendCircle" cached rows.
                                DataBaseHelper.getInstance().deleteBasicItem("Dynamic", mode.getCircle_id());
                                DataBaseHelper.getInstance().deleteBasicItem("FriendCircle", mode.getCircle_id());
                            }

                            @Override
                            public void onThrowable(String e) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
    }

    @Override
    public void showCommentDialog(final DynamicBean dynamic,
                                  final CommentBean comment,
                                  final boolean isReply, final int position) {
        // The keyboard is toggled when the popup opens and hidden when the text is sent.
        KeyboardUtils.toggleSoftInput(mActivity);
        // Replies get the hint "回复：" plus the author's nickname; top-level comments get an empty
        // hint.
        new CommentPopupWindow(mActivity, isReply ? "回复：" + comment.getFriend_nick1() : "",
                new CommentPopupWindow.commentHelpeListener() {
                    @Override
                    public void OnClickListener(EditText editText, PopupWindow popupWindow) {
                        String comment_text = editText.getText().toString().trim();
                        KeyboardUtils.hideSoftInput(mActivity);
                        updateComment(isReply, dynamic, comment, comment_text, popupWindow, position);
                    }
                });
    }

    @Override
    public void deleteComment(final int cPosition, final int position, final String comment_id,
                              final String circle_Id, final List<CommentBean> commentList) {
        DialogManager.getInstance().showJumpDialog(mActivity, "确定要删除吗？", "删除", new DialogManager.DialogClickListener() {
            @Override
            public void onDialogClick(String id) {
                addSubscription(api.deleteDynamicComment(comment_id, PreferenceHelper.getUserId()), new RetrofitCallback<Object>(mActivity) {
                    @Override
                    public void onSuccess(Object commentBaseInfoModel) {
                        commentList.remove(position);
                        list.get(cPosition).setReply(commentList);
                        DataBaseHelper.getInstance().updateCommentList(circle_Id, "Dynamic", commentList);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onThrowable(String e) {
                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // position is used directly as an index into list.
        bundle.putString("circle_id", list.get(position).getCircle_id());
        bundle.putString("friend_id", list.get(position).getDynamic().getFriend_id());
        ActivityNavigator.startActivity(mActivity, DynamicDetailsActivity.class, bundle);
    }

    /**
     * The database page index is page minus one, so page 1 reads cached page 0. Any exception
     * while reading falls back to the network.
     */
    public void loadCache(int page) {
        try {
            dialog.show();
            List<BasicDatas> baseDbInfos = DataBaseHelper.getInstance().getBasicLists("Dynamic", page - 1);
            if (baseDbInfos != null && baseDbInfos.size() > 0) {
                getHaveDynamicList(baseDbInfos, page);
            } else {
                getDynamicList(page);
            }
        } catch (Exception e) {
            getDynamicList(page);
        }
    }

    public void getHaveDynamicList(List<BasicDatas> datas, int page) {
        dialog.dismiss();
        // Cached pages follow the same rule as network pages: page 1 replaces the list, later
        // pages append.
        if (list != null && page == 1) {
            list.clear();
        }
        list.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    /**
     * Unread push entries from the most recent onUnreadMessage call; the header click reads index
     * 0.
     */
    List<JPushsEntity> dynamicList = new ArrayList<>();

    private LinearLayout ll_dynamic_head;
    private TextView text_dynamic_msg_count;

    /**
     * Called when a push arrives. The entry is tagged "unreadDynamic" and stored, page 1 is
     * reloaded from the cache, and the header is recounted. The recount hides the header again if
     * nothing unread is found.
     */
    public void onJumpItem(JPushsEntity item) {
        ll_dynamic_head.setVisibility(View.VISIBLE);
        item.setStyle("unreadDynamic");
        UpdateDataUtils.getInstance().addPushDynamicComment(item);
        loadCache(1);
        onUnreadMessage();
    }

    //消息
    public void onUnreadMessage() {
        dynamicList = DataBaseHelper.getInstance().getPushDynamicList("unreadDynamic");
        if (dynamicList != null && dynamicList.size() > 0) {
            ll_dynamic_head.setVisibility(View.VISIBLE);
            // The count fills the text_uread_message format; with 3 entries, the string is
            // formatted with 3.
            text_dynamic_msg_count.setText(String.format(mActivity.getResources().getString(R.string.text_uread_message), dynamicList.size()));
        } else {
            ll_dynamic_head.setVisibility(View.GONE);
        }
    }

    public LoadingDialog dialog;

    /**
     * Only the feed list is cleared here.
     */
    public void onDestroy() {
        if (list != null) {
            list.clear();
        }
    }


}
