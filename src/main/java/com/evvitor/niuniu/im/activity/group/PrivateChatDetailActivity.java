/*
 * Settings screen for a one-to-one RongIM conversation, whose peer id comes from an intent extra.
 * initData shows the peer's name from the local friends table and starts asynchronous RongIM
 * lookups for the conversation, its pinned state and its do-not-disturb status, which drive two
 * switches. The loaded Conversation is kept in sation; clearing history and both switch actions do
 * nothing until it is set. Switch changes are sent to RongIM, and on failure restoreSwitch flips
 * the switch back without triggering the listener again. onResume refreshes the peer's avatar from
 * RongIM's user cache.
 */
package com.evvitor.niuniu.im.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.utils.DialogManager;
import com.evvitor.library.utils.ImageLoader;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.contact.activity.ContactsActivity;
import com.evvitor.niuniu.contact.activity.MsgSearchDetailActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.model.db.Friends;
import com.evvitor.niuniu.ui.present.MainPresent;

import com.evvitor.niuniu.util.ActivityNavigator;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.UserInfo;

public class PrivateChatDetailActivity extends BaseActivity<MainPresent> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.sw_private_top)
    Switch sw_private_top;
    @BindView(R.id.sw_private_notfaction)
    Switch sw_private_notfaction;
    @BindView(R.id.tv_private)
    TextView tv_private;
    @BindView(R.id.iv_private_icon)
    ImageView iv_private_icon;
    @BindView(R.id.iv_private_add_icon)
    ImageView iv_private_add_icon;
    @BindView(R.id.tv_search_chatting_records)
    TextView tv_search_chatting_records;
    @BindView(R.id.tv_private_clean)
    TextView tv_private_clean;
    public Conversation.ConversationType mConversationType;
    public String targetId;
    /**
     * Null until RongIM's getConversation callback returns a conversation; the actions that check
     * it do nothing while it is null.
     */
    private Conversation sation;
    /**
     * Rebuilt on every search tap so it wraps the current value of sation.
     */
    private SearchConversationResult mResult;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder()
                .activityModule(activityModule)
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        text_title.setText("聊天信息");
        // The extra key is "TargetId" with a capital T; callers must use that exact key.
        targetId = getIntent().getStringExtra("TargetId");
        mConversationType = (Conversation.ConversationType) getIntent().getSerializableExtra("conversationType");
        // Started before the switch listeners are attached. A switch state set by these lookups
        // reaches onCheckedChanged only if its callback arrives after attachment and actually
        // changes the switch.
        getConversation();
        sw_private_notfaction.setOnCheckedChangeListener(this);
        sw_private_top.setOnCheckedChangeListener(this);
    }

    @Override
    @OnClick({R.id.tv_search_chatting_records, R.id.tv_private_clean, R.id.iv_private_add_icon, R.id.iv_private_icon})
    public void onClick(View v) {
        Bundle bundle;
        // Handles the four views listed in @OnClick; any other id falls to default and is ignored.
        switch (v.getId()) {
            case R.id.iv_private_icon:
                bundle = new Bundle();
                // ContactsActivity receives the peer id under the key friendID.
                bundle.putString("friendID", targetId);
                ActivityNavigator.startActivity(mContext, ContactsActivity.class, bundle);
                break;
            case R.id.tv_private_clean:
                //清空本地聊天记录
                if (sation != null) {
                    DialogManager.getInstance().showJumpDialog(mContext, "确认删除聊天记录吗？", "清空", new DialogManager.DialogClickListener() {
                        @Override
                        public void onDialogClick(String s) {
                            // Clears local history for sation's target as a PRIVATE conversation,
                            // only after the user confirms the dialog.
                            RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, sation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {

                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                        }
                    });
                }
                break;
            case R.id.tv_search_chatting_records:
                Intent intent = new Intent(mContext, MsgSearchDetailActivity.class);
                intent.putExtra("filterString", "");
                // sation may still be null here if the lookup has not returned yet; the wrapper is
                // built and sent either way.
                mResult = new SearchConversationResult();
                mResult.setConversation(sation);
                intent.putExtra("searchConversationResult", mResult);
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Looked up on every resume, so a changed avatar shows after returning; when the cache has
        // no entry, the current image stays.
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
        if (userInfo != null) {
            ImageLoader.loadImage(userInfo.getPortraitUri().toString(), iv_private_icon);
        }
    }

    private void getConversation() {
        //1、初始化名称
        Friends friendById = DataBaseHelper.getInstance().getFriendById(targetId);
        if(friendById != null){
            if(!TextUtils.isEmpty(friendById.getNick())){
                tv_private.setText(friendById.getNick());
            }else {
                tv_private.setText(friendById.getNetname());
            }
        }else{
            tv_private.setText(targetId);
        }
        //2、初始化置顶
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation != null) {
                    sation = conversation;
                    if (sation.isTop()) {
                        sw_private_top.setChecked(true);
                    } else {
                        sw_private_top.setChecked(false);
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

        //3、初始化免打扰
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                    sw_private_notfaction.setChecked(true);
                } else {
                    sw_private_notfaction.setChecked(false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sw_private_notfaction:
                //免打扰
                if (sation != null) {
                    Conversation.ConversationNotificationStatus status;
                    if (isChecked) {
                        status = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
                    } else {
                        status = Conversation.ConversationNotificationStatus.NOTIFY;
                    }
                    RongIM.getInstance().setConversationNotificationStatus(sation.getConversationType(), sation.getTargetId(), status, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            // Only failures are acted on: the switch goes back to !isChecked, the
                            // state before the user's toggle.
                            restoreSwitch(sw_private_notfaction, !isChecked);
                        }
                    });
                }
                break;
            case R.id.sw_private_top:
                //置顶
                if (sation != null) {
                    // Pins or unpins using sation's own type and target rather than the intent
                    // extras.
                    RongIM.getInstance().setConversationToTop(sation.getConversationType(), sation.getTargetId(), isChecked, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean data) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            restoreSwitch(sw_private_top, !isChecked);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Detaching the listener first keeps setChecked from calling onCheckedChanged, which would
     * send the reverted state back to RongIM and could repeat on every failure. The listener is
     * reattached afterwards.
     */
    private void restoreSwitch(Switch sw, boolean checked) {
        sw.setOnCheckedChangeListener(null);
        sw.setChecked(checked);
        sw.setOnCheckedChangeListener(this);
    }
}
