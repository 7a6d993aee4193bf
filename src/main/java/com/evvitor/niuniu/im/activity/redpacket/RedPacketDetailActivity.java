/*
 * Shows the details of one red packet. On start it turns off both gestures of the refresh layout
 * and sets the title. It then hands the list and the packet read from the intent to the injected
 * RedEnvelopesPresent, which sets up the adapter and requests the details.
 */
package com.evvitor.niuniu.im.activity.redpacket;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.im.extend.RedPacketMessage;
import com.evvitor.niuniu.message.present.RedEnvelopesPresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imlib.model.Conversation;

/**
 * @description 红包详情
 */
public class RedPacketDetailActivity extends BaseActivity<RedEnvelopesPresent> {
    @BindView(R.id.ptr_refresh)
    SmartRefreshLayout ptr_refresh;
    @BindView(R.id.rc_list)
    RecyclerView rv_detail;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rl_title_bar;
    @BindView(R.id.text_title)
    TextView text_title;

    private RedPacketMessage model;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(activityModule)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        // Reuses the group chat layout, so that layout must hold all four bound ids.
        return R.layout.activity_group_chat;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only the list is used here, so pull-to-refresh and load-more are both disabled.
        ptr_refresh.setEnableLoadMore(false);
        ptr_refresh.setEnableRefresh(false);
        text_title.setText("红包详情");
        rv_detail.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        // The caller must supply both extras. If "model" is missing, model is null, and the
        // getBribery_Coupon call below throws at the latest.
        Conversation.ConversationType mConversationType = (Conversation.ConversationType) getIntent().getSerializableExtra("conversationType");
        model = getIntent().getParcelableExtra("model");
        mPresenter.initAdapter(rv_detail, model);
        // The request combines the packet's coupon and id with the conversation type read above.
        mPresenter.getRedPacketDetail(model.getBribery_Coupon(), model.getBribery_ID(), mConversationType);
    }

}
