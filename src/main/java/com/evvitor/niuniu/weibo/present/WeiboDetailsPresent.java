/*
 * Presenter for a single post's details screen. It builds a comment list in a RecyclerView whose
 * header shows the post's text, like count, time, image pager with dot indicators, and share and
 * report buttons, and keeps that list and header in step with server calls made through WeiboApi.
 * initWeiBoDetailAdapter must run first, because it creates the adapter and binds the header views
 * that every later callback writes to. Network results come back through RetrofitCallback, update
 * the shared commentBeans list, refresh the adapter and count label, copy changes into
 * DataBaseHelper, and are reported to the view through mModel. Deleting a post or a comment first
 * asks for confirmation in a dialog.
 */
package com.evvitor.niuniu.weibo.present;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitor.library.utils.AppUtils;
import com.evvitor.library.utils.DialogManager;
import com.evvitor.library.utils.ScreenUtils;
import com.evvitor.library.utils.PicUrlUtils;
import com.evvitor.library.utils.ToastUtils;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.library.widget.recyclerview.DividerItemDecoration;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.api.WeiboApi;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.eventbus.DynamicEvent;
import com.evvitor.niuniu.model.CommentBean;
import com.evvitor.niuniu.model.db.BlogModel;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.weibo.activity.ReportActivity;
import com.evvitor.niuniu.weibo.activity.ShareBlogActivity;
import com.evvitor.niuniu.weibo.adapter.BlogImageAdapter;
import com.evvitor.niuniu.weibo.adapter.WeiBoCommentAdapter;
import com.evvitor.niuniu.weibo.contract.WeiboDetailsContract;
import com.evvitor.niuniu.widget.SameDataUtils;
import com.evvitor.niuniu.widget.UpdateDataUtils;

import com.evvitor.niuniu.widget.LoadingDialog;

import com.evvitor.niuniu.util.ActivityNavigator;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Description 微博详情
 **/

public class WeiboDetailsPresent extends BasePresenter<WeiboDetailsContract.Model> implements BaseRecyclerAdapter.OnItemClickListener, WeiboDetailsContract.Presenter {


    /**
     * Retrofit service built in the constructor; every server request in this presenter goes
     * through it.
     */
    WeiboApi api;

    /**
     * The adapter is built over commentBeans itself, so the list is edited in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private WeiBoCommentAdapter commentAdapter;
    private List<CommentBean> commentBeans = new ArrayList<>();
    /**
     * Post id stored by initWeiBoDetailAdapter; deleteComment uses it as the key when saving the
     * shortened comment list to the database.
     */
    private int circleId;

    /**
     * Progress dialog shown around post deletion, commenting and replying, and dismissed in both
     * the success and the failure callback.
     */
    LoadingDialog dialog;
    /**
     * Header views stay null until initWeiBoDetailAdapter inflates the header, so setHeadContent
     * and the comment callbacks depend on that call having run.
     */
    TextView tv_weibo_detail_time, tv_weibo_detail_zan, tv_weibo_detail_comment_count, tv_weibo_detail_content;
    RelativeLayout rl_pager;
    ImageView iv_share_contact, icon_report;
    ViewPager vp_detail_image;
    LinearLayout ll_indicator;
    TextView tv_vp_count;
    /**
     * Index of the selected image page, kept so the page listener can dim the previous dot before
     * lighting the new one.
     */
    private int currentPage = 0;

    @Inject
    public WeiboDetailsPresent(Activity activity, OkHttpClient okHttpClient, Retrofit retrofit) {
        super(activity, okHttpClient, retrofit);

        // Builds the API service from the injected Retrofit and the loading dialog on mActivity.
        api = retrofit.create(WeiboApi.class);
        dialog = new LoadingDialog(mActivity);
    }

    @Override
    public void initWeiBoDetailAdapter(RecyclerView recyclerView, BlogModel data, int circleId) {
        this.circleId = circleId;
        // Comments already carried by the passed post fill the list before the adapter exists, so
        // the first render needs no network call.
        if (data != null && data.getComment() != null) {
            commentBeans.addAll(data.getComment());
        }

        commentAdapter = new WeiBoCommentAdapter(mActivity, commentBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity,
                1, ScreenUtils.dpToPx(0, mActivity),
                mActivity.getResources().getColor(R.color.background)));
        recyclerView.setAdapter(commentAdapter);

        // The header is inflated without a parent and set as the adapter's header view, so it
        // scrolls together with the comments.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_wei_bo_detail_head, null);
        rl_pager = (RelativeLayout) view.findViewById(R.id.rl_pager);
        tv_weibo_detail_comment_count = view.findViewById(R.id.tv_weibo_detail_comment_count);
        tv_weibo_detail_time = view.findViewById(R.id.tv_weibo_detail_time);
        tv_weibo_detail_content = view.findViewById(R.id.tv_weibo_detail_content);
        tv_weibo_detail_zan = view.findViewById(R.id.tv_weibo_detail_zan);
        icon_report = view.findViewById(R.id.icon_report);
        iv_share_contact = view.findViewById(R.id.iv_share_contact);
        tv_vp_count = view.findViewById(R.id.tv_vp_count);
        vp_detail_image = view.findViewById(R.id.vp_detail_image);
        ll_indicator = view.findViewById(R.id.ll_indicator);
        commentAdapter.setHeaderView(view);
        // Must follow the findViewById calls above, since setHeadContent writes into these fields.
        setHeadContent(data);
        commentAdapter.setOnItemClickListener(this);
        iv_share_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Bundle bundle = new Bundle();
                // The click captures the post passed to this method, not any post later loaded by
                // getBlogDetails.
                bundle.putSerializable("model", data);
                ActivityNavigator.startActivity(mActivity, ShareBlogActivity.class, bundle);
            }
        });
    }

    /**
     * Fills the header from a post; a null post leaves the header untouched. getBlogDetails calls
     * it again with fresh data, so on each call it resets the pager adapter, the dots, the page
     * counter and the report listener.
     */
    private void setHeadContent(BlogModel data) {
        if (data != null) {
            // The pic field is split into a URL list that feeds both the pager adapter and the
            // n/total counter.
            final List<String> urlList = PicUrlUtils.splitPicUrls(data.getPic());
            if (!TextUtils.isEmpty(data.getTxt())) {
                tv_weibo_detail_content.setVisibility(View.VISIBLE);
            } else {
                tv_weibo_detail_content.setVisibility(View.GONE);
            }
            tv_weibo_detail_content.setText(data.getTxt());
            tv_weibo_detail_zan.setText(String.valueOf(data.getGivecount()));
            // The count shown is the size of the local comment list, not a field of the post.
            tv_weibo_detail_comment_count.setText("(" + commentBeans.size() + ")");
            tv_weibo_detail_time.setText(data.getCreated());

            if (TextUtils.isEmpty(data.getPic())) {
                rl_pager.setVisibility(View.GONE);
            } else {
                rl_pager.setVisibility(View.VISIBLE);
            }
            // The report icon shows only when the post's uid differs from the logged-in user's id.
            if (!PreferenceHelper.getUserId().equals(data.getUid())) {
                icon_report.setVisibility(View.VISIBLE);
            } else {
                icon_report.setVisibility(View.GONE);
            }
            // The like label is selected only when the post has at least one like and megive is
            // positive; for example givecount 3 with megive 0 stays unselected.
            if (data.getGivecount() <= 0 || data.getMegive() <= 0) {
                tv_weibo_detail_zan.setSelected(false);
            } else {
                tv_weibo_detail_zan.setSelected(true);
            }
            vp_detail_image.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // onIndicatorChanged must run before currentPage is overwritten because it
                    // needs the old index; moving from page 0 to page 2 of four dims dot 0, lights
                    // dot 2 and shows 3/4.
                    onIndicatorChanged(currentPage, position);
                    currentPage = position;
                    tv_vp_count.setText((position + 1) + "/" + urlList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            BlogImageAdapter adapter = new BlogImageAdapter(mActivity, AppUtils.toImageInfos(urlList));
            vp_detail_image.setAdapter(adapter);
            initIndicator(urlList.size(), ll_indicator);
            // With the new adapter on its first page, the first dot is lit and the counter reset,
            // for example to 1/3 for three images.
            onIndicatorChanged(0, 0);
            currentPage = 0;
            tv_vp_count.setText("1/" + urlList.size());
            icon_report.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("model", data);
                    bundle.putInt("type", 1);
                    ActivityNavigator.startActivity(mActivity, ReportActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Clears and recreates one dot ImageView per image; with exactly one image the dots and the
     * counter are hidden, with two or more they show. With zero images the loop body never runs,
     * so their visibility keeps its previous state.
     */
    private void initIndicator(int length, LinearLayout ll_imageIndicator) {
        ll_imageIndicator.removeAllViews();
        for (int i = 0; i < length; i++) {
            final ImageView indicator = (ImageView) LayoutInflater.from(mActivity).inflate(R.layout.rc_ext_indicator, null);
            indicator.setImageResource(R.drawable.rc_ext_indicator);
            ll_imageIndicator.addView(indicator);
            if (length <= 1) {
                ll_imageIndicator.setVisibility(View.GONE);
                tv_vp_count.setVisibility(View.GONE);
            } else {
                ll_imageIndicator.setVisibility(View.VISIBLE);
                tv_vp_count.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Changes nothing unless there is at least one dot and both indexes are below the dot count; a
     * negative index is skipped on its own.
     */
    private void onIndicatorChanged(int oldPosition, int newPosition) {
        int pointNum = ll_indicator.getChildCount();
        if (pointNum > 0 && oldPosition < pointNum && newPosition < pointNum) {
            if (oldPosition >= 0) {
                ((ImageView) ll_indicator.getChildAt(oldPosition)).setImageResource(R.drawable.rc_ext_indicator);
            }
            if (newPosition >= 0) {
                ((ImageView) ll_indicator.getChildAt(newPosition)).setImageResource(R.drawable.rc_ext_indicator_hover);
            }
        }

    }

    @Override
    public void getBlogDetails(int blogId, String uid) {
        addSubscription(api.getBlogDetails(blogId, uid, PreferenceHelper.getUserId()), new RetrofitCallback<BlogModel>(mActivity) {

            @Override
            public void onSuccess(BlogModel data) {
                if (data != null) {
                    mModel.setHeadContent(data);
                    setHeadContent(data);
                }
            }

            @Override
            public void onThrowable(String message) {

            }
        });
    }

    @Override
    public void getCommentList(int bid, int page) {
        // When the page is non-empty, it replaces the whole local list, is cached under bid and
        // refreshes the list, and the label shows that page's size; an empty page keeps the
        // current list.
        addSubscription(api.getCommentList(bid, page, PreferenceHelper.getUserId()), new RetrofitCallback<List<CommentBean>>(mActivity) {
            @Override
            public void onSuccess(List<CommentBean> data) {
                if (data.size() > 0) {
                    tv_weibo_detail_comment_count.setText("(" + data.size() + ")");
                    commentBeans.clear();
                    commentBeans.addAll(data);
                    DataBaseHelper.getInstance().updateCommentList(bid, data);
                    commentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onThrowable(String message) {
            }
        });
    }

    @Override
    public void deleteWeibo(View view, final int circle_id, final BlogModel blogModel) {
        DialogManager.getInstance().showJumpDialog(mActivity, "确定删除吗？", "删除", new DialogManager.DialogClickListener() {
            @Override
            public void onDialogClick(String value) {
                dialog.show();
                addSubscription(api.deleteBlog(String.valueOf(circle_id), PreferenceHelper.getUserId()), new RetrofitCallback(mActivity) {
                    @Override
                    public void onSuccess(Object data) {
                        dialog.dismiss();
                        DataBaseHelper.getInstance().deleteBlogItem(circle_id);
                        EventBus.getDefault().post(new DynamicEvent("DeleteWeibo", blogModel, null));
                        mActivity.finish();
                    }

                    @Override
                    public void onThrowable(String message) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void weiBoComment(String blogId, final String friend_user_id, final String comment_text) {
        dialog.show();
        addSubscription(api.addWeiBoComment(PreferenceHelper.getUserId(), blogId, friend_user_id, comment_text), new RetrofitCallback<String>(mActivity) {
            @Override
            public void onSuccess(String data) {
                dialog.dismiss();
                CommentBean bean = UpdateDataUtils.getInstance().updateBlogData(comment_text, friend_user_id, null, data);
                commentBeans.add(0, bean);
                commentAdapter.notifyDataSetChanged();
                tv_weibo_detail_comment_count.setText("(" + commentBeans.size() + ")");
                mModel.sendMsgSuccess(commentBeans);
            }

            @Override
            public void onThrowable(String message) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void replyComment(int blogId, final CommentBean commentBean, final String comment_text) {
        dialog.show();
        addSubscription(api.replyComment(PreferenceHelper.getUserId(), blogId, commentBean.getUid(), String.valueOf(commentBean.getId()), comment_text), new RetrofitCallback<String>(mActivity) {
            @Override
            public void onSuccess(String data) {
                dialog.dismiss();
                CommentBean bean = UpdateDataUtils.getInstance().updateBlogData(comment_text, commentBean.getUid(), commentBean, data);
                commentBeans.add(0, bean);
                commentAdapter.notifyDataSetChanged();
                tv_weibo_detail_comment_count.setText("(" + commentBeans.size() + ")");
                mModel.sendMsgSuccess(commentBeans);
            }

            @Override
            public void onThrowable(String message) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void deleteComment(final String user_id, final int comment_id, final int position) {
        DialogManager.getInstance().showJumpDialog(mActivity, "确定要删除吗？", "删除", new DialogManager.DialogClickListener() {
            @Override
            public void onDialogClick(String value) {
                addSubscription(api.deleteWeiboComment(comment_id, user_id), new RetrofitCallback(mActivity) {
                    @Override
                    public void onSuccess(Object data) {
                        // The comment is found by its id, because the list may have changed
                        // since the click.
                        for (int i = 0; i < commentBeans.size(); i++) {
                            if (commentBeans.get(i).getId() == comment_id) {
                                commentBeans.remove(i);
                                break;
                            }
                        }
                        tv_weibo_detail_comment_count.setText("(" + commentBeans.size() + ")");
                        commentAdapter.notifyDataSetChanged();
                        DataBaseHelper.getInstance().updateCommentList(circleId, commentBeans);
                    }

                    @Override
                    public void onThrowable(String message) {

                    }
                });
            }
        });
    }

    @Override
    public void updateBlogSpot(final TextView view, final BlogModel blogModel) {
        String command = blogModel.getMespot() ? "spotdel" : "spotlove";
        final boolean isSpot = !blogModel.getMespot();
        addSubscription(api.updateBlogSpot(command, blogModel.getUid(), PreferenceHelper.getUserId()), new RetrofitCallback<String>(mActivity) {
            @Override
            public void onSuccess(String data) {
                blogModel.setMespot(isSpot);
                ToastUtils.showToast(mActivity, isSpot ? "关注成功" : "取消关注成功");
                DataBaseHelper.getInstance().updateSpot(blogModel.getId(), isSpot);
            }

            @Override
            public void onThrowable(String message) {

            }
        });
    }

    @Override
    public void getShieldBlog(String blogId, String uid) {
        addSubscription(api.getShieldBlog(blogId, uid, PreferenceHelper.getUserId()), new RetrofitCallback(mActivity) {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onThrowable(String message) {
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        final CommentBean comment = commentBeans.get(position);
        if (comment.getUid().equals(PreferenceHelper.getUserId())) {
            deleteComment(PreferenceHelper.getUserId(), comment.getId(), position);
        } else {
            SameDataUtils.getInstance().intentActivity(mActivity, comment, null, 2, new DialogManager.DialogClickListener() {
                @Override
                public void onDialogClick(String value) {
                    mModel.replyComment(comment);
                }
            });
        }
    }


}
