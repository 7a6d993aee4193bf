/*
 * Settings screen for one group chat, keyed by the group ID in the intent. On start it reads the
 * conversation's pinned and do-not-disturb states from RongIM, shows any group and members cached
 * in the local database, then asks the presenter for fresh details. Fresh data reaches the same
 * views through setGroupDetail, EventBus GetContactEvent events and three named broadcasts. The
 * switches write the pinned and notification states back to RongIM and send the save-to-contacts
 * flag through the presenter; clicks open members, notice, rename, history clearing and search.
 * The EventBus and broadcast registrations made in initData are removed in onDestroy.
 */
package com.evvitor.niuniu.im.activity.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.utils.DialogManager;
import com.evvitor.library.utils.EditTextUtils;
import com.evvitor.library.utils.KeyboardUtils;
import com.evvitor.library.utils.ToastUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.contact.activity.MsgSearchDetailActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.eventbus.GetContactEvent;
import com.evvitor.niuniu.im.contract.GroupDetailContract;
import com.evvitor.niuniu.im.present.GroupDetailPresent;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.model.db.GroupMembers;
import com.evvitor.niuniu.model.db.Groups;
import com.evvitor.niuniu.widget.UpdateDataUtils;
import com.evvitor.niuniu.widget.receiver.BroadcastManager;

import com.evvitor.niuniu.util.ActivityNavigator;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;

import java.util.ArrayList;
import java.util.List;

public class GroupChatDetailActivity extends BaseActivity<GroupDetailPresent> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, GroupDetailContract.Model {
    @BindView(R.id.group_member_size)
    TextView group_member_size;//群成员数量
    @BindView(R.id.sw_group_notfaction)
    Switch sw_group_notfaction;//消息免打扰
    @BindView(R.id.sw_group_top)
    Switch sw_group_top;//置顶聊天
    @BindView(R.id.sw_group_preservation)
    Switch sw_group_preservation;//保存到通讯录
    @BindView(R.id.btn_group_quit)
    Button btn_group_quit;//退出群聊
    @BindView(R.id.text_title)
    TextView text_title;//标题
    @BindView(R.id.rv_group)
    RecyclerView rv_group;//成员列表
    @BindView(R.id.tv_group_announcement)
    TextView tv_group_announcement;//群公告
    @BindView(R.id.tv_group_me_name)
    TextView tv_group_me_name;//群昵称
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;//群名称
    @BindView(R.id.tv_group_clean)
    TextView tv_group_clean;//清除聊天记录


    /**
     * Filled asynchronously by getGruopList and null until that lookup succeeds. The switch
     * handlers and clear-history skip their work while it is null.
     */
    private Conversation sation;
    public String targetId;
    /**
     * Group record, taken first from the local database, then replaced by each non-null Groups
     * passed to setGroupDetail.
     */
    private Groups chatModel;
    /**
     * Members from the local database. Their count is shown on the member label unless the list is
     * empty.
     */
    List<GroupMembers> groupMembers;
    public Conversation.ConversationType mConversationType;
    /**
     * Copied from chatModel's isGroupOwner value. Only "1" allows editing the group name, and it
     * opens the notice screen even when no notice exists.
     */
    public String groupStatus;
    @BindView(R.id.tv_search_chatting_records)
    TextView tv_search_chatting_records;//查找聊天记录

    @BindView(R.id.ll_group_port)
    LinearLayout ll_group_port;//群头像

    @BindView(R.id.ll_groupNotice)
    LinearLayout ll_groupNotice;//群公告

    @BindView(R.id.ll_group_me_name)
    LinearLayout ll_group_me_name;//群昵称
    @BindView(R.id.ll_group_name)
    LinearLayout ll_group_name;//群名称


    /**
     * Rebuilt on each search click to wrap the current conversation.
     */
    private SearchConversationResult mResult;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder()
                .activityModule(activityModule)
                .appComponent(appComponent)
                .build()
                .inject(GroupChatDetailActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        text_title.setText("群聊信息");
        // Subscribes onEventMainThread to GetContactEvent. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The key here is "TargetId" with a capital T. Screens opened from here get the group ID
        // under "targetId".
        targetId = getIntent().getStringExtra("TargetId");
        mConversationType = (Conversation.ConversationType) getIntent().getSerializableExtra("conversationType");
        // These listeners are attached before getGruopList and initViews run. Later setChecked
        // calls in those callbacks therefore also reach onCheckedChanged.
        sw_group_notfaction.setOnCheckedChangeListener(this);
        sw_group_top.setOnCheckedChangeListener(this);
        sw_group_preservation.setOnCheckedChangeListener(this);
        // Same presenter adapter setup as the all-members screen, here with both flags false and
        // the title view as the second argument.
        mPresenter.initAdapter(rv_group, text_title, false, false);
        getGruopList();
        initViews();

        setBroadCastListener();
    }

    /**
     * Shows the cached data first, then always asks the presenter for details, both when the cache
     * read works and when it throws.
     */
    private void initViews() {
        groupMembers = new ArrayList<>();
        try {
            chatModel = DataBaseHelper.getInstance().getGroupsById(targetId);
            groupMembers = DataBaseHelper.getInstance().getGroupMembers(targetId);
            // If the cache has no members or no group, the views stay empty until the presenter
            // answers.
            if (groupMembers.size() > 0 && chatModel != null) {//只要查到群和群成员,界面就第一时间获取数据显示到界面上
                // The owner flag passed here is true only when isGroupOwner equals "1".
                mPresenter.getHaveGroupList(groupMembers, (chatModel.getIsGroupOwner()).equals("1"), false);//判断自己是否是群主,groupStatus的值
                setGroupDetail(chatModel);
            }
            mPresenter.getGroupDetail(PreferenceHelper.getUserId(), targetId);
        } catch (Exception e) {
            // The request is repeated in the catch so that a failed database read still ends in a
            // details request.
            mPresenter.getGroupDetail(PreferenceHelper.getUserId(), targetId);
        }

    }


    private void getGruopList() {
        // Both RongIM lookups are asynchronous and separate. Their errors are ignored, so a failed
        // lookup leaves its switch as it was.
        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation != null) {
                    sation = conversation;
                    // Copies the pinned state into the switch. Because the listener is already
                    // attached, a change here also runs onCheckedChanged, which sends the same
                    // value back to RongIM.
                    if (sation.isTop()) {
                        sw_group_top.setChecked(true);
                    } else {
                        sw_group_top.setChecked(false);
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, targetId,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        // Any status other than DO_NOT_DISTURB shows the switch as off.
                        if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                            sw_group_notfaction.setChecked(true);
                        } else {
                            sw_group_notfaction.setChecked(false);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sw_group_notfaction:
                if (sation != null) {
                    // Checked maps to DO_NOT_DISTURB and unchecked to NOTIFY. The call's outcome
                    // is ignored, so a failure leaves the switch showing the new state.
                    Conversation.ConversationNotificationStatus status = isChecked == true ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY;
                    RongIM.getInstance().setConversationNotificationStatus(sation.getConversationType(), sation.getTargetId(), status,
                            new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                }
                            });
                }
                break;
            case R.id.sw_group_top:
                if (sation != null) {
                    // Pins or unpins the conversation to match the switch. The outcome is ignored.
                    RongIM.getInstance().setConversationToTop(sation.getConversationType(), sation.getTargetId(), isChecked, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
                break;
            case R.id.sw_group_preservation:
                if (sation != null) {
                    // Sends "1" when checked and "0" otherwise, with the current group record.
                    mPresenter.getPreservation(chatModel, isChecked ? "1" : "0");
                }
                break;
        }
    }


    @OnClick({R.id.group_member_size, R.id.btn_group_quit, R.id.tv_group_clean, R.id.ll_groupNotice, R.id.ll_group_me_name, R.id.ll_group_name, R.id.tv_search_chatting_records})
    @Override
    public void onClick(View v) {
        // A new Bundle is made per click and filled only by the cases that open another screen.
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            case R.id.group_member_size:
                // Opens only after group data exists. Only targetId is passed, so the member
                // screen's delete flag falls back to false and it opens in plain list mode.
                if (chatModel != null) {
                    bundle.putString("targetId", targetId);
                    ActivityNavigator.navigate(mContext, AllGroupPersonActivity.class, bundle);
                }
                break;
            case R.id.btn_group_quit://退出群聊
                if (chatModel != null)
                    mPresenter.exitGroup(chatModel);
                break;
            case R.id.tv_group_clean://清空聊天记录
                if (sation != null) {
                    // The clearing happens only after the user confirms in the dialog.
                    DialogManager.getInstance().showJumpDialog(mContext, "确认删除聊天记录吗？", "清空", new DialogManager.DialogClickListener() {
                        @Override
                        public void onDialogClick(String text) {
                            RongIM.getInstance().clearMessages(mConversationType, targetId, new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    // The screen closes only when the local clear succeeds. On
                                    // error it stays open.
                                    mContext.finish();
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                            // Starts right after clearMessages without waiting for its result.
                            // Using the current time as the cutoff covers every earlier message.
                            RongIMClient.getInstance().cleanRemoteHistoryMessages(Conversation.ConversationType.GROUP, targetId, System.currentTimeMillis(), null);
                        }
                    });
                }
                break;

            case R.id.ll_groupNotice://群公告
                // groupStatus.equals("1")  群主
                if ("1".equals(groupStatus) || (chatModel != null && !TextUtils.isEmpty(chatModel.getGroupNotice()))) {
                    bundle.putString("targetId", targetId);
                    ActivityNavigator.navigate(mContext, GroupNoticeActivity.class, bundle);
                } else {
                    ToastUtils.showToast(mContext, "群公告只有群主可以编辑");
                }

                break;

            case R.id.ll_group_me_name://群昵称
                if (chatModel != null)
                    showDialog(mContext.getResources().getString(R.string.text_group_myname), chatModel.getMyGroupName(), true);
                break;

            case R.id.ll_group_name://群名字
                // groupStatus.equals("1")  群主才可编辑
                if ("1".equals(groupStatus)) {
                    showDialog(mContext.getResources().getString(R.string.text_group_name), chatModel.getGroupName(), false);
                } else {
                    ToastUtils.showToast(mContext, "群名称只有群主可修改");
                }

                break;

            case R.id.tv_search_chatting_records://查找聊天记录
                // The search screen gets an empty filter, flag 1, and a result wrapping the
                // current conversation.
                Intent intent = new Intent(mContext, MsgSearchDetailActivity.class);
                intent.putExtra("filterString", "");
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
    public void setGroupDetail(Groups chatModel) {
        // Part of GroupDetailContract.Model, and also called from initViews and onEventMainThread.
        // A null group changes nothing.
        if (chatModel != null) {
            this.chatModel = chatModel;
            // If the field list is empty, the count is read from the database again. For example,
            // with nothing cached at start but five members stored since, the label shows 5.
            if (groupMembers.size() <= 0) {
                //拿的本地数据库的群成员数量
                group_member_size.setText("全部群成员(" + DataBaseHelper.getInstance().getGroupMembers(targetId).size() + ")");
            } else {
                group_member_size.setText("全部群成员(" + groupMembers.size() + ")");
            }

            // Refreshes the owner flag that onClick checks before allowing name and notice edits.
            groupStatus = chatModel.getIsGroupOwner();//判断自己是否是群主
            tv_group_name.setText(chatModel.getGroupName());//群名称
            tv_group_me_name.setText(chatModel.getMyGroupName());//我的群昵称
            // The switch is on only when isKeep is "1" and the group's userId matches the
            // signed-in user. This setChecked also fires onCheckedChanged.
            if (chatModel.getIsKeep().equals("1") && chatModel.getUserId().equals(PreferenceHelper.getUserId())) {//是否保存到通讯录
                sw_group_preservation.setChecked(true);
            } else {
                sw_group_preservation.setChecked(false);
            }
            // An empty notice hides its text view instead of showing a blank line.
            if (TextUtils.isEmpty(chatModel.getGroupNotice())) {//群公告
                tv_group_announcement.setVisibility(View.GONE);
            } else {
                tv_group_announcement.setText(chatModel.getGroupNotice());
                tv_group_announcement.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setBroadCastListener() {
        // Registers three receivers by action name. Each reads its data from the extra named
        // "String", and onDestroy removes them by the same names.
        BroadcastManager.getInstance(this).addAction("update_group_member", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    String String = intent.getStringExtra("String");
                    // Reloads members for the group ID carried in the broadcast. The label count
                    // comes from this local list, not from the groupMembers field it shadows.
                    List<GroupMembers> groupMembers = DataBaseHelper.getInstance().getGroupMembers(String);
                    mPresenter.getHaveGroupList(groupMembers, (chatModel.getIsGroupOwner()).equals("1"), false);//判断自己是否是群主,groupStatus的值
                    group_member_size.setText("全部群成员(" + groupMembers.size() + ")");//拿的本地数据库的群成员数量
                }
            }
        });

        BroadcastManager.getInstance(this).addAction("update_group_name", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    String String = intent.getStringExtra("String");
                    // A missing extra leaves the name as it is. The notice receiver below follows
                    // the same rule.
                    if (String != null) {
                        try {
                            tv_group_name.setText(String);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        BroadcastManager.getInstance(this).addAction("update_group_note", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    String String = intent.getStringExtra("String");
                    if (String != null) {
                        try {
                            tv_group_announcement.setText(String);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }


    /*********
     * 修改群聊名称/我的昵称
     *********/
    private void showDialog(String str_title, String edit_str, boolean isMine) {//isMine是否是群成员自己(我的群昵称)
        // edit_str fills the dialog's text box in advance. The text the user confirms goes to one
        // of two presenter calls, chosen by isMine.
        DialogManager.getInstance().showChangeGroupNameDialog(mContext, edit_str, str_title, new DialogManager.DialogClickListener() {
            @Override
            public void onDialogClick(String text) {
                if (isMine) { //  修改自己昵称
                    mPresenter.changeMyGroupName(chatModel, text);
                } else {//  修改群聊名称
                    // A group rename passes null as the first argument and false as the last, with
                    // the current group record.
                    mPresenter.changeGroupName(null, text, chatModel, false);
                }
            }
        });
    }


    //更新群聊或者群成员信息
    public void onEventMainThread(GetContactEvent event) {
        // EventBus calls this on the main thread. A group in the event wins; otherwise the member
        // list is used only if it is non-empty.
        if (event.getGroups() != null) {
            setGroupDetail(event.getGroups());
        } else {
            if (event.getMembersList().size() > 0) {
                mPresenter.getHaveGroupList(event.getMembersList(), (chatModel.getIsGroupOwner()).equals("1"), false);//判断自己是否是群主,groupStatus的值
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 添加、101 删除群成员之后重新获取群成员 (发出update_group_member广播)
        if (requestCode == 100 || requestCode == 101) {
            // Runs for any result code, including a cancelled add or delete screen.
            UpdateDataUtils.getInstance().getGroupMembers(mContext, targetId);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each press, the keyboard is hidden when isTouchOutsideEditText returns true for the
        // focused view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtils.isTouchOutsideEditText(v, ev)) {
                KeyboardUtils.hideSoftInputFromToken(mContext, v.getWindowToken());
            }
        }
        //必不可少，否则所有的组件都不会有TouchEvent了
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The action names here must match those registered in setBroadCastListener, or the
        // receivers stay registered.
        EventBus.getDefault().unregister(this);
        BroadcastManager.getInstance(mContext).destroy("update_group_member");
        BroadcastManager.getInstance(mContext).destroy("update_group_name");
        BroadcastManager.getInstance(mContext).destroy("update_group_note");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity explicitly and still passes the event on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


}
