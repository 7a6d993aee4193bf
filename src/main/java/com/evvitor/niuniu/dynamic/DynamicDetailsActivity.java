/*
 * Shows one feed post with its replies and lets the user comment on it or reply to one comment.
 * initData reads circle_id and friend_id from the intent and loads the cached "Dynamic" record. It
 * hands the list and the more icon to the presenter, requests reply page 1, and installs a
 * keyboard listener. The presenter calls replyComment to set a reply target and onSuccessStatus
 * after a send. The layout listener clears that target when the soft keyboard closes, so the
 * comment field holds the only state that decides between a new comment and a reply.
 */
package com.evvitor.niuniu.dynamic;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.dynamic.contract.DynamicDetailsContract;
import com.evvitor.niuniu.dynamic.present.DynamicDetailsPresent;
import com.evvitor.niuniu.eventbus.DynamicEvent;
import com.evvitor.niuniu.model.CommentBean;
import com.evvitor.niuniu.model.db.BasicDatas;
import com.evvitor.niuniu.model.db.DataBaseHelper;

import io.rong.eventbus.EventBus;

public class DynamicDetailsActivity extends BaseActivity<DynamicDetailsPresent> implements View.OnClickListener, DynamicDetailsContract.Model {

    @BindView(R.id.rv_detail)
    RecyclerView rv_detail;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.text_con_send)
    TextView textConSend;
    @BindView(R.id.tv_detail_title)
    TextView text_title;
    @BindView(R.id.edit_con)
    EditText editCon;
    @BindView(R.id.iv_emoji)
    ImageView iv_emoji;
    @BindView(R.id.iv_title)
    ImageView iv_title;
    @BindView(R.id.img_more)
    ImageView img_more;

    /**
     * Comment being replied to. Non-null makes the next send a reply; replyComment sets it and the
     * keyboard-hidden branch clears it.
     */
    CommentBean comment;
    String circle_id;
    String friend_id;
    /**
     * Cached record for circle_id. While it is null, sending does nothing and the more icon keeps
     * its layout default.
     */
    BasicDatas datas;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        // Must run before initData, because initData uses mPresenter.
        DaggerActivityComponent.builder().appComponent(appComponent).activityModule(activityModule).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        text_title.setText("详情");
        iv_title.setVisibility(View.GONE);
        text_title.setTextSize(16f);
        circle_id = getIntent().getStringExtra("circle_id");
        friend_id = getIntent().getStringExtra("friend_id");
        // Looks the post up in the local database by id and type; a missing row leaves datas null.
        datas= DataBaseHelper.getInstance().getBasicById(circle_id,"Dynamic");
        if(datas!=null) {
            mPresenter.initAdapter(rv_detail,img_more,datas);
            // The post's author sees a delete icon on the more button; everyone else sees a report
            // icon.
            if (PreferenceHelper.getUserId().equals(friend_id)){
                img_more.setImageResource(R.drawable.icon_friends_delete);
            }else {
                img_more.setImageResource(R.drawable.icon_detail_report);
            }
        }
        // Replies are requested from page 1 even when no cached record was found.
        mPresenter.getReplyList(circle_id,1);
        addListener();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.text_con_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mContext.finish();
                break;
            case R.id.text_con_send:
                String str = editCon.getText().toString().trim();
                if (datas != null) {
                    // The first argument marks a reply when a target comment is set. The trimmed
                    // text is passed even when empty, so any empty-text check happens in the
                    // presenter.
                    mPresenter.updateComment(comment!=null,datas.getDynamic(),comment,str,null);
                }
                break;
        }
    }

    private void addListener(){
        //根布局的监听（主要是监听键盘和其他控件的高度差）
        root_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Full decor height, compared below with the bottom edge of the part not covered
                // by the keyboard.
                int screenHeight = getWindow().getDecorView().getHeight();

                // area of the visible area
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                //可见区域底部低于窗口高度的2/3时，视为软键盘弹出
                boolean bool = screenHeight * 2 / 3 > rect.bottom;
                //当软键盘弹出时
                if(bool){
                    editCon.setFocusable(true);
                    editCon.setFocusableInTouchMode(true);
                    editCon.requestFocus();
                    editCon.findFocus();
                }else{
                    //当软键盘收起，清空回复提示和回复对象
                    editCon.setHint("");
                    // Closing the keyboard drops the reply target, so the next send is a plain
                    // comment.
                    comment=null;
                }
            }
        });
    }

    /**
     * Required by the contract; this screen needs no load-more handling.
     */
    @Override
    public void noLoadMode() {
    }

    @Override
    public void defaultMode() {

    }

    @Override
    public void replyComment(CommentBean commentBean) {
        comment=commentBean;
        // The hint names the user being replied to, and the same comment is kept for the next
        // send.
        editCon.setHint("回复："+commentBean.getFriend_nick1());
    }

    @Override
    public void onSuccessStatus() {
        editCon.setText("");
        // Broadcasts a refresh so other screens listening for DynamicEvent reload their data.
        EventBus.getDefault().post(new DynamicEvent("refresh"));
    }
}
