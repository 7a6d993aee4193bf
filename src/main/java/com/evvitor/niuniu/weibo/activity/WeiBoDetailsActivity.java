/*
 * Shows one microblog post with its comments and a comment bar, reading the post id and author id
 * from the launching intent. initData loads the cached post from DataBaseHelper, hands the
 * RecyclerView to the presenter and asks it for the post details and the first comment page; the
 * presenter answers through setHeadContent, replyComment and sendMsgSuccess. The commentBean field
 * is shared state: replyComment sets it, a send uses it to choose between a reply and a top-level
 * comment, and a send success or a closed keyboard clears it. An emoticon board from the Rong
 * extension modules sits under the list and is toggled against the soft keyboard.
 */
package com.evvitor.niuniu.weibo.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.utils.ActionSheetDialog;
import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.utils.KeyboardUtils;
import com.evvitor.library.utils.ToastUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.model.CommentBean;
import com.evvitor.niuniu.model.db.BlogModel;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.weibo.contract.WeiboDetailsContract;
import com.evvitor.niuniu.weibo.present.WeiboDetailsPresent;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.emoticon.EmoticonTabAdapter;
import io.rong.imkit.emoticon.IEmoticonTab;

import java.util.List;

/**
 * Implements the contract's Model callbacks so the presenter can push the header, a reply target
 * and send results back to this screen.
 */
public class WeiBoDetailsActivity extends BaseActivity<WeiboDetailsPresent> implements WeiboDetailsContract.Model {


    @BindView(R.id.rv_detail)
    RecyclerView rv_detail;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.tv_detail_title)
    TextView tv_chat_title;
    @BindView(R.id.text_con_send)
    TextView textConSend;
    @BindView(R.id.edit_con)
    EditText editCon;
    @BindView(R.id.iv_emoji)
    ImageView iv_emoji;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_title)
    ImageView iv_title;
    @BindView(R.id.img_more)
    ImageView img_more;


    /**
     * Board built from the tabs of every Rong extension module; it is only toggled once it reports
     * itself initialized.
     */
    private EmoticonTabAdapter mEmotionTabAdapter;
    private List<IExtensionModule> mExtensionModuleList;

    /**
     * Post id from the intent extra, 0 when the extra is absent; it keys the database lookup and
     * every presenter call.
     */
    private int circle_id;
    /**
     * Cached post row; it may be null when the database has no row for circle_id, which both
     * setHeadContent and the more menu check.
     */
    BlogModel weiboListModel;
    private String friend_id = "";
    /**
     * Comment being replied to; when non-null, the send button posts a reply to it instead of a
     * new comment.
     */
    private CommentBean commentBean;

    /**
     * Builds the Dagger component and injects this activity, which is how mPresenter gets its
     * value.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(activityModule)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        circle_id = getIntent().getIntExtra("circle_id", 0);
        friend_id = getIntent().getStringExtra("friend_id");
        weiboListModel = DataBaseHelper.getInstance().getBlogById(circle_id);
        // The list adapter is set up on rv_detail before the details and page 1 of the comments
        // are requested.
        mPresenter.initWeiBoDetailAdapter(rv_detail, weiboListModel, circle_id);
        mPresenter.getBlogDetails(circle_id, friend_id);
        mPresenter.getCommentList(circle_id, 1);
        setHeadContent(weiboListModel);
        mExtensionModuleList = RongExtensionManager.getInstance().getExtensionModules();
        // Tabs are filled by initEmoticonTabs before the board is bound to its parent view.
        mEmotionTabAdapter = new EmoticonTabAdapter();
        initEmoticonTabs();
        // The board goes below the input bar, at the end of the column that holds the list.
        mEmotionTabAdapter.bindView((ViewGroup) rv_detail.getParent());
        addListener();
    }


    @OnClick({R.id.img_more,R.id.iv_back,R.id.iv_emoji, R.id.text_con_send })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_more:
                // The post's own author gets the delete action; anyone else gets the action sheet,
                // but only when the cached post exists.
                if (friend_id.equals(PreferenceHelper.getUserId())) {
                    mPresenter.deleteWeibo(view, circle_id,weiboListModel);
                }  else if (weiboListModel != null) {
                    // Three comma-separated entries; the first switches between two labels
                    // depending on getMespot.
                    String items = (weiboListModel.getMespot() ? "已关注" : "关注") + ",屏蔽博客,屏蔽好友";
                    ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext, new ActionSheetDialog.ItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            switch (position) {
                                case 0:
                                    mPresenter.updateBlogSpot(tv_chat_title, weiboListModel);
                                    break;
                                default:
                                    // Position 1 passes the blog id with an empty uid; any other
                                    // non-zero position passes an empty id with the author's uid.
                                    mPresenter.getShieldBlog(position == 1 ? weiboListModel.getId()+"" : "", position == 1 ? "" :weiboListModel.getUid());
                                    break;
                            }
                        }
                    },items);
                    // Showing a dialog on a finishing activity can fail, so the sheet is skipped
                    // in that case.
                    if (!mContext.isFinishing()){
                        actionSheetDialog.show();
                    }
                }
                break;
            case R.id.iv_back:
                mContext.finish();
                break;
            case R.id.iv_emoji:
                // The keyboard is hidden first so that opening the board does not leave both on
                // screen.
                KeyboardUtils.hideSoftInput(mContext);
                setEmoticonBoard();
                break;
            case R.id.text_con_send:
                // Trimmed first, so input of only spaces becomes empty and just shows the toast.
                String message = editCon.getText().toString().trim();
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, "评论不能为空");
                    return;
                }
                // A pending reply target turns the send into a reply to that comment; otherwise a
                // top-level comment is posted on the post.
                if (commentBean != null) {
                    mPresenter.replyComment(circle_id,commentBean, message);
                } else {
                    mPresenter.weiBoComment(circle_id + "", friend_id, message);
                }
                break;
        }
    }

    @Override
    public void sendMsgSuccess(List<CommentBean> model) {
        // Stores the returned list against circle_id, then resets the bar so the next send is a
        // fresh top-level comment.
        DataBaseHelper.getInstance().updateCommentList(circle_id,model);
        commentBean = null;
        KeyboardUtils.hideSoftInput(mContext);
        editCon.setText("");
        editCon.setHint("");
    }

    @Override
    public void setHeadContent(BlogModel model) {
        if (model !=null) {
            // Falls back to a fixed title when the nickname is null or empty.
            String title = !TextUtils.isEmpty(model.getNetname()) ? model.getNetname() : "微博详情";
            tv_chat_title.setText(title);
            ImageLoader.loadImageWithTransform(model.getHardpic(), iv_title);
            // Delete icon for the current user's own post and report icon otherwise, matching the
            // two branches of the img_more click.
            if (PreferenceHelper.getUserId().equals(model.getUid())) {
                img_more.setImageResource(R.drawable.icon_friends_delete);
            } else {
                img_more.setImageResource(R.drawable.icon_detail_report);
            }
        }
    }

    @Override
    public void replyComment(CommentBean commentBean) {
        // Kept until a send succeeds, the keyboard closes or the screen is destroyed; the hint
        // shows the comment's nick1.
        this.commentBean = commentBean;
        editCon.setHint("回复：" + commentBean.getNick1());
    }

    private void initEmoticonTabs() {
        for (IExtensionModule moudle : mExtensionModuleList) {
            List<IEmoticonTab> tabList = moudle.getEmoticonTabs();
            mEmotionTabAdapter.initTabs(tabList, moudle.getClass().getCanonicalName());
        }
    }

    private void addListener() {
        // Runs on every global layout of the root, so both opening and closing of the keyboard are
        // seen here.
        root_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Holds the full decor height, not a difference. Example: a height of 1920 gives
                // 1920*2/3 = 1280; a visible bottom of 1100 counts as keyboard shown, 1920 as
                // hidden.
                int heightDiff = getWindow().getDecorView().getHeight();
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // Visible frame ending above two thirds of the window means the soft keyboard is shown
                if (heightDiff * 2 / 3 > r.bottom) {
                    editCon.setFocusable(true);
                    editCon.setFocusableInTouchMode(true);
                    editCon.requestFocus();
                    editCon.findFocus();
                } else {
                    // Keyboard closed: the hint and reply target are dropped, so closing the
                    // keyboard cancels a pending reply.
                    editCon.setHint("");
                    commentBean = null;
                }
            }
        });
    }


    private void setEmoticonBoard() {
        // Does nothing until the board is initialized; closing the board toggles the keyboard
        // back, while opening it relies on the caller having hidden the keyboard.
        if (mEmotionTabAdapter.isInitialized()) {
            if (mEmotionTabAdapter.getVisibility() == View.VISIBLE) {
                mEmotionTabAdapter.setVisibility(View.GONE);
                KeyboardUtils.toggleSoftInput(mContext);
            } else {
                mEmotionTabAdapter.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        commentBean = null;
    }
}
