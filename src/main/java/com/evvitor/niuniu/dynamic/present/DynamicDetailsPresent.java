/*
 * Drives the detail screen for one post. It shows the post above its comment list and sends like,
 * comment, reply, delete and report actions through DynamicApi with addSubscription. initAdapter
 * has to run first, because it creates commentAdapter and binds the header views that every later
 * callback writes to. The shared commentBeans list backs the comment rows. getReplyList,
 * updateCommentStatus and deleteComment change it, then refresh the adapter and the comment count.
 * Successful like and delete actions post a DynamicEvent on the default EventBus, and mModel is
 * told when a comment succeeds or asked to start a reply.
 */
package com.evvitor.niuniu.dynamic.present;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvitor.library.BasicApplication;
import com.evvitor.library.utils.AppUtils;
import com.evvitor.library.utils.DialogManager;
import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.utils.KeyboardUtils;
import com.evvitor.library.utils.PicUrlUtils;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.api.DynamicApi;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.dynamic.adapter.DynamicCommentAdapter;
import com.evvitor.niuniu.dynamic.contract.DynamicDetailsContract;
import com.evvitor.niuniu.eventbus.DynamicEvent;
import com.evvitor.niuniu.model.BaseInfoModel;
import com.evvitor.niuniu.model.CommentBean;
import com.evvitor.niuniu.model.DynamicBean;
import com.evvitor.niuniu.model.db.BasicDatas;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.widget.NineGridTestLayout;
import com.evvitor.niuniu.widget.SameDataUtils;
import com.evvitor.niuniu.widget.UpdateDataUtils;
import com.evvitor.niuniu.widget.VerticalCommentWidget;

import com.evvitor.niuniu.widget.LoadingDialog;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Registers itself as the item click listener of its own comment adapter, so taps on comment rows
 * arrive in onItemClick.
 */
public class DynamicDetailsPresent extends BasePresenter<DynamicDetailsContract.Model> implements
        BaseRecyclerAdapter.OnItemClickListener, DynamicDetailsContract.Presenter {

    DynamicCommentAdapter commentAdapter;

    TextView tv_follow;
    /**
     * Rows shown by commentAdapter; each change made to it in this class is followed by a
     * notifyDataSetChanged call.
     */
    List<CommentBean> commentBeans = new ArrayList<>();
    ImageView iv_follow, img_item_dynamic;
    TextView text_item_dynamic_content, text_item_dynamic_name, text_dynamic_time, text_dynamic_zan,
            tv_dynamic_comment, tv_dynamic_zan, tv_dynamic_report, text_dynamic_location;
    LinearLayout main_view_dynamic_zan, rl_dynamic_detail, ll_dynamic_zan;
    NineGridTestLayout nv_content;
    /**
     * Shown around the like, comment, reply and post-delete requests and dismissed in both their
     * success and failure callbacks; getReplyList and deleteComment do not use it.
     */
    public LoadingDialog dialog;

    private DynamicApi api;
    /**
     * Post given to initAdapter; updateGive passes it to UpdateDataUtils and onItemClick reads its
     * circle id, while getReplyList does not replace it.
     */
    BasicDatas dynamicData;

    @Inject
    public DynamicDetailsPresent(Activity activity, OkHttpClient okHttpClient, Retrofit retrofit) {
        super(activity, okHttpClient, retrofit);
        api = retrofit.create(DynamicApi.class);
        dialog = new LoadingDialog(mActivity);
    }

    @Override
    public void initAdapter(RecyclerView mRecyclerView, ImageView iv_follow, BasicDatas dataBean) {
        this.dynamicData = dataBean;
        this.iv_follow = iv_follow;
        commentAdapter = new DynamicCommentAdapter(mActivity, commentBeans, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(BasicApplication.mContext));
        // View padding is in raw pixels, so the spacing changes with screen density.
        mRecyclerView.setPadding(30, 0, 30, 20);
        mRecyclerView.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(this);

        // Runs after the adapter exists, because addHeadView installs the header with
        // commentAdapter.setHeaderView.
        addHeadView(dataBean);
    }

    /**
     * Inflates the post item layout as the list header and hides the delete text and inline
     * comment widget. It styles the divider, then fills the views through addHeadData.
     */
    private void addHeadView(BasicDatas data) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_dynamic, null);
        view.setPadding(0, 25, 0, 0);
        view.setBackgroundColor(mActivity.getResources().getColor(R.color.colorWhite));
        img_item_dynamic = view.findViewById(R.id.img_item_dynamic);
        text_item_dynamic_name = view.findViewById(R.id.text_item_dynamic_name);
        text_dynamic_time = view.findViewById(R.id.text_dynamic_time);
        text_item_dynamic_content = view.findViewById(R.id.text_item_dynamic_content);
        text_dynamic_location = view.findViewById(R.id.text_dynamic_location);
        tv_dynamic_zan = view.findViewById(R.id.tv_dynamic_zan);
        tv_dynamic_comment = view.findViewById(R.id.tv_dynamic_comment);
        text_dynamic_zan = view.findViewById(R.id.text_dynamic_zan);
        tv_dynamic_report = view.findViewById(R.id.tv_dynamic_report);
        // ll_dynamic_zan and main_view_dynamic_zan are found by the same id, so both fields refer
        // to one view and visibility changes through either affect the same layout.
        ll_dynamic_zan = view.findViewById(R.id.main_view_dynamic_zan);
        TextView text_dynamic_delete = view.findViewById(R.id.text_dynamic_delete);
        main_view_dynamic_zan = view.findViewById(R.id.main_view_dynamic_zan);
        VerticalCommentWidget vw_dynamic_comment = view.findViewById(R.id.vw_dynamic_comment);
        View rec_dynamic_line = view.findViewById(R.id.rec_dynamic_line);
        rl_dynamic_detail = view.findViewById(R.id.rl_dynamic_detail);
        nv_content = view.findViewById(R.id.nv_content);
        view.findViewById(R.id.vw_details).setBackgroundColor(mActivity.getResources().getColor(R.color.colorWhite));
        text_dynamic_delete.setVisibility(View.GONE);
        vw_dynamic_comment.setVisibility(View.GONE);
        rec_dynamic_line.setBackgroundColor(mActivity.getResources().getColor(R.color.color_DBDBDD));
        commentAdapter.setHeaderView(view);
        addHeadData(data);
    }


    /**
     * Binds a BasicDatas to the header and appends its replies to commentBeans without clearing it
     * first, so a caller that reloads data must clear the list first. Beyond the outer null check,
     * it reads the sizes of getGive() and getReply() unguarded, so both are expected to be
     * non-null.
     */
    private void addHeadData(BasicDatas data) {
        if (data != null) {
            DynamicBean mode = data.getDynamic();
            if (data != null && data.getReply() != null) {
                commentBeans.addAll(data.getReply());
            }
            commentAdapter.notifyDataSetChanged();
            ImageLoader.loadImageWithTransform(mode.getHard_pic(), img_item_dynamic);
            text_item_dynamic_name.setText(mode.getName_nick());
            text_dynamic_time.setText(mode.getTime());

            // The text view is visible only when the post has text.
            if (!TextUtils.isEmpty(mode.getTxt_meta())) {
                text_item_dynamic_content.setVisibility(View.VISIBLE);
            } else {
                text_item_dynamic_content.setVisibility(View.GONE);
            }
            text_item_dynamic_content.setText(mode.getTxt_meta());
            if (TextUtils.isEmpty(mode.getPic_meta())) {
                nv_content.setVisibility(View.GONE);
            } else {
                nv_content.setVisibility(View.VISIBLE);
                // The pic_meta string is split into URLs by PicUrlUtils and converted for the
                // nine-picture grid.
                List<String> picUrl = PicUrlUtils.splitPicUrls(mode.getPic_meta());
                nv_content.setUrlList(AppUtils.toImageInfos(picUrl));
            }
            if (TextUtils.isEmpty(mode.getGps())) {
                text_dynamic_location.setVisibility(View.GONE);
            } else {
                text_dynamic_location.setVisibility(View.VISIBLE);
                text_dynamic_location.setText(mode.getGps());
            }
            // The like/comment block gets the grey background when either list exists and is
            // hidden only when both are null.
            if (data.getReply() != null || data.getGive() != null) {
                main_view_dynamic_zan.setBackgroundColor(mActivity.getResources().getColor(R.color.color_f3f3f5));
            } else {
                main_view_dynamic_zan.setVisibility(View.GONE);
            }
            // Example: likers "A" and "B" give the text "A、B" and a count of 2. With likes shown
            // the bottom padding is removed, and with none the block is hidden and 20 px of bottom
            // padding is kept.
            if (data.getGive().size() > 0) {
                rl_dynamic_detail.setPadding(0, 0, 0, 0);
                List<String> nickNames = new ArrayList<>();
                for (CommentBean giveBean : data.getGive()) {
                    nickNames.add(giveBean.getGive_name());
                }
                text_dynamic_zan.setText(PicUrlUtils.joinWithSeparator("、", nickNames));
                ll_dynamic_zan.setVisibility(View.VISIBLE);
            } else {
                rl_dynamic_detail.setPadding(0, 0, 0, 20);
                ll_dynamic_zan.setVisibility(View.GONE);
            }
            tv_dynamic_zan.setText(data.getGive().size() > 0 ? String.valueOf(data.getGive().size()) : "0");
            tv_dynamic_comment.setText(String.valueOf(data.getReply().size()));
            // The selected state marks whether the current user liked the post. A click sends the
            // opposite state, so a selected button calls updateGive(false, ...) to unlike.
            tv_dynamic_zan.setSelected(data.getMe_give());

            tv_dynamic_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateGive(!tv_dynamic_zan.isSelected(), mode.getCircle_id(), mode.getFriend_id());
                }
            });

            tv_dynamic_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyboardUtils.toggleSoftInput(BasicApplication.mContext);
                }
            });

            // The follow icon acts as delete when the current user id equals the post author's
            // friend id, and as report otherwise. The listener is set again on every addHeadData
            // call, so it always uses the latest data.
            iv_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreferenceHelper.getUserId().equals(data.getDynamic().getFriend_id())) {
                        deleteDynamic(data.getCircle_id(), data);
                    } else {
                        reportDynamic(data.getDynamic());
                    }
                }
            });
        }
    }

    /**
     * Reloads the post and its replies and uses only the first result. An empty list leaves the
     * screen unchanged, and errors are ignored. The list is cleared before addHeadData because
     * that method appends.
     */
    @Override
    public void getReplyList(String dynamicId, int sonsId) {
        addSubscription(api.getReplyList(dynamicId, String.valueOf(sonsId), PreferenceHelper.getUserId()), new RetrofitCallback<List<BasicDatas>>(mActivity) {
            @Override
            public void onSuccess(List<BasicDatas> list) {
                if (list.size() > 0) {
                    commentBeans.clear();
                    addHeadData(list.get(0));
                }
            }

            @Override
            public void onThrowable(String error) {

            }
        });
    }

    @Override
    public void updateComment(boolean isReply, DynamicBean dynamicBean, CommentBean commentBean, String content, PopupWindow popupWindow) {
        dialog.show();
        // Example: when replying to a comment, the target is that comment's fid1 and friend_nick1.
        // For a top-level comment, the target is the post author's friend id together with the
        // current user's nickname.
        String commentFriendId = isReply ? commentBean.getFid1() : dynamicBean.getFriend_id();
        String commentFriendNick = isReply ? commentBean.getFriend_nick1() : PreferenceHelper.getNickName();
        List<MultipartBody.Part> parts = UpdateDataUtils.getInstance().updateDynamicReply(mActivity,
                dynamicBean.getCircle_id(), commentFriendId, content,
                dynamicBean.getGps(), dynamicBean.getFind(),
                isReply ? commentBean.getComment_id() : "", isReply);
        // Replies and top-level comments use different endpoints with different responses. A
        // reply's new id is the response object's toString(), while a comment's id is
        // BaseInfoModel.getCmid().
        if (isReply) {
            addSubscription(api.replyComment(parts), new RetrofitCallback<Object>(mActivity) {
                @Override
                public void onSuccess(Object cid) {
                    dialog.dismiss();
                    updateCommentStatus(cid.toString(), commentBean.getComment_id(), content,
                            dynamicBean.getCircle_id(), commentFriendId, commentFriendNick);
                }

                @Override
                public void onThrowable(String thr) {
                    dialog.dismiss();
                }
            });
        } else {
            addSubscription(api.reportComment(parts), new RetrofitCallback<BaseInfoModel>(mActivity) {
                @Override
                public void onSuccess(BaseInfoModel cid) {
                    dialog.dismiss();
                    // An empty reviewId marks the new entry as a top-level comment rather than a
                    // reply.
                    updateCommentStatus(cid.getCmid(), "", content,
                            dynamicBean.getCircle_id(), commentFriendId, commentFriendNick);
                }

                @Override
                public void onThrowable(String thr) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Hands the new comment's fields and commentBeans to UpdateDataUtils.changComment. It then
     * recounts comments from the list size, refreshes the adapter and calls
     * mModel.onSuccessStatus.
     */
    private void updateCommentStatus(String cid, String reviewId, String content, String circleId, String commentFriendId, String commentFriendNick) {
        UpdateDataUtils.getInstance().changComment(cid, reviewId, content, circleId, commentFriendId, commentFriendNick, commentBeans);
        tv_dynamic_comment.setText(String.valueOf(commentBeans.size()));
        commentAdapter.notifyDataSetChanged();
        mModel.onSuccessStatus();
    }

    @Override
    public void updateGive(boolean isGive, String mdid, String commentFriendId) {
        dialog.show();
        String giveId = PreferenceHelper.getUserId();
        addSubscription(api.zanContent(giveId, mdid, commentFriendId), new RetrofitCallback<String>(mActivity) {
            @Override
            public void onSuccess(String boo) {
                dialog.dismiss();
                tv_dynamic_zan.setSelected(isGive);
                List<CommentBean> giveBeanList = UpdateDataUtils.getInstance().updateGive(isGive, mdid, "Dynamic",
                        PreferenceHelper.getNickName(), dynamicData);
                tv_dynamic_zan.setText(String.valueOf(giveBeanList.size()));
                if (giveBeanList.size() > 0) {
                    List<String> nickNames = new ArrayList<>();
                    for (CommentBean giveBean : giveBeanList) {
                        nickNames.add(giveBean.getGive_name());
                    }
                    text_dynamic_zan.setText(PicUrlUtils.joinWithSeparator("、", nickNames));
                    ll_dynamic_zan.setVisibility(View.VISIBLE);
                } else {
                    ll_dynamic_zan.setVisibility(View.GONE);
                }
                commentAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new DynamicEvent("refresh"));
            }

            @Override
            public void onThrowable(String throwable) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void deleteDynamic(String circleId, BasicDatas data) {
        DialogManager.getInstance().showJumpDialog(mActivity, "确定删除吗？", "删除", new DialogManager.DialogClickListener() {
            @Override
            public void onDialogClick(String s) {
                dialog.show();
                addSubscription(api.deleteDynamic(circleId, PreferenceHelper.getUserId()), new RetrofitCallback<Object>(mActivity) {
                    @Override
                    public void onSuccess(Object o) {
                        dialog.dismiss();
                        DataBaseHelper.getInstance().deleteBasicItem("Dynamic", circleId);
                        DataBaseHelper.getInstance().deleteBasicItem("FriendCircle", circleId);
                        EventBus.getDefault().post(new DynamicEvent("deleteDynamic", null, data));
                        mActivity.finish();
                    }

                    @Override
                    public void onThrowable(String thr) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void deleteComment(int pos, String commentId, String circleId) {
        DialogManager.getInstance().showJumpDialog(mActivity, "确定要删除吗？", "删除", new DialogManager.DialogClickListener() {
            @Override
            public void onDialogClick(String data) {
                addSubscription(api.deleteDynamicComment(commentId, PreferenceHelper.getUserId()), new RetrofitCallback<Object>(mActivity) {
                    @Override
                    public void onSuccess(Object o) {
                        commentBeans.remove(pos);
                        commentAdapter.notifyDataSetChanged();
                        DataBaseHelper.getInstance().updateCommentList(circleId, "Dynamic", commentBeans);
                        tv_dynamic_comment.setText(String.valueOf(commentBeans.size()));
                        EventBus.getDefault().post(new DynamicEvent("delete", commentBeans));
                    }

                    @Override
                    public void onThrowable(String thr) {

                    }
                });

            }
        });

    }

    @Override
    public void onItemClick(View view, int position) {
        CommentBean commentBean = commentBeans.get(position);
        if (commentBean.getFid1().equals(PreferenceHelper.getUserId())) {
            deleteComment(position, commentBean.getComment_id(), dynamicData.getDynamic().getCircle_id());
        } else {
            SameDataUtils.getInstance().intentActivity(mActivity, commentBean, null, 4, new DialogManager.DialogClickListener() {
                @Override
                public void onDialogClick(String data) {
                    mModel.replyComment(commentBean);
                }
            });
        }
    }

    /**
     * Opens the SameDataUtils flow with type 3 and a callback that does nothing. A null bean does
     * nothing at all.
     */
    public void reportDynamic(DynamicBean dynamicBean) {
        if (dynamicBean != null) {
            SameDataUtils.getInstance().intentActivity(mActivity, null, dynamicBean, 3, new DialogManager.DialogClickListener() {
                @Override
                public void onDialogClick(String data) {
                }
            });
        }
    }
}
