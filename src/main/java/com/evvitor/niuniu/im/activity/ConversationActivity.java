/*
 * Chat screen that takes its target id, conversation type and title from the extras, or from the
 * intent Uri when the extras lack them. It hosts RongIM's ConversationFragment for that
 * conversation and re-reads the title from RongIM's cache on each resume. The plugin buttons open
 * pages for a result. onActivityResult builds a red packet, transfer or contact card message from
 * the returned extras, and sendMessage sends it into the same conversation. A quit-group result
 * from the details page closes this screen.
 */
package com.evvitor.niuniu.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.utils.ToastUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.contact.present.ConnectingPresent;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.im.activity.group.GroupChatDetailActivity;
import com.evvitor.niuniu.im.activity.group.PrivateChatDetailActivity;
import com.evvitor.niuniu.im.activity.redpacket.RedPacketPublishActivity;
import com.evvitor.niuniu.im.activity.redpacket.TransferAccountsActivity;
import com.evvitor.niuniu.im.contactcard.ContactMessage;
import com.evvitor.niuniu.im.extend.CurrentUser;
import com.evvitor.niuniu.im.extend.RedPacketMessage;
import com.evvitor.niuniu.im.extend.TransferAccountsMessage;

import com.evvitor.niuniu.util.ActivityNavigator;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * 会话页面: 由RongIM.startConversation打开 (extras targetId/TargetId、conversationType、title),
 * 内嵌融云ConversationFragment; 标题栏右侧进入聊天信息, 底部插件发红包、转账(仅单聊)和名片。
 */
public class ConversationActivity extends BaseActivity<ConnectingPresent> implements View.OnClickListener {

    private static final int REQUEST_RED_PACKET = 1;//发红包
    private static final int REQUEST_TRANSFER = 2;//转账
    private static final int REQUEST_CONTACT = 3;//名片
    private static final int REQUEST_DETAIL = 4;//聊天信息
    /**
     * Must match the result code set by the details page. It is checked before the RESULT_OK gate
     * in onActivityResult.
     */
    private static final int RESULT_QUIT_GROUP = 501;//GroupDetailPresent.exitGroup: 已退出群聊

    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.btn_plugin_transfer)
    Button btn_plugin_transfer;

    private String targetId;//会话目标id (好友id或群id)
    /**
     * Null when neither the extra nor the Uri path names a known type. The transfer button is then
     * hidden and the title is looked up as user info.
     */
    private Conversation.ConversationType mConversationType;
    private String title;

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
        return R.layout.activity_conversation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        // Both key spellings are accepted. The lowercase one wins whenever it is present, even if
        // its value is null.
        targetId = intent.hasExtra("targetId") ? intent.getStringExtra("targetId") : intent.getStringExtra("TargetId");
        mConversationType = (Conversation.ConversationType) intent.getSerializableExtra("conversationType");
        title = intent.getStringExtra("title");
        // 只带Uri时 (rong://包名/conversation/private?targetId=..&title=..) 从Uri读取
        Uri uri = intent.getData();
        // Values from the Uri only fill in what the extras left empty.
        if (uri != null) {
            if (TextUtils.isEmpty(targetId)) targetId = uri.getQueryParameter("targetId");
            if (TextUtils.isEmpty(title)) title = uri.getQueryParameter("title");
            if (mConversationType == null) {
                // The last path segment is compared with each type's name. A Uri ending in
                // /conversation/private picks the type whose getName() is "private"; with no match
                // the type stays null.
                for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
                    if (type.getName().equals(uri.getLastPathSegment())) mConversationType = type;
                }
            }
        }
        // 转账只在单聊里
        if (mConversationType != Conversation.ConversationType.PRIVATE) {
            btn_plugin_transfer.setVisibility(View.GONE);
        }

        // After recreation the FragmentManager restores the fragment already in the container. A
        // new fragment is therefore added only on first creation, never as a duplicate.
        if (getSupportFragmentManager().findFragmentById(R.id.conversation_container) == null) {
            Bundle args = new Bundle();
            args.putString("targetId", targetId);
            args.putSerializable("conversationType", mConversationType);
            // A missing indexMessageTime is passed as 0.
            args.putLong("indexMessageTime", intent.getLongExtra("indexMessageTime", 0));
            ConversationFragment fragment = new ConversationFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.conversation_container, fragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到页面都重新取名字 (聊天信息里可能改了群名)
        showTitle();
    }

    /**
     * 标题: 好友或群的名字 (融云用户/群组信息缓存), 没有时用intent带来的title
     */
    private void showTitle() {
        String name = null;
        if (mConversationType == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(targetId);
            if (group != null) name = group.getName();
        } else {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
            if (userInfo != null) name = userInfo.getName();
        }
        // Falls back to the intent title when the cache has no entry yet or the name is empty.
        text_title.setText(TextUtils.isEmpty(name) ? title : name);
    }

    @Override
    @OnClick({R.id.iv_main_back, R.id.img_add_right, R.id.btn_plugin_red_packet, R.id.btn_plugin_transfer, R.id.btn_plugin_card})
    public void onClick(View v) {
        // A fresh bundle is made for each click. The back and card cases leave it unused.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_main_back:
                finish();
                break;
            case R.id.img_add_right://聊天信息
                bundle.putString("TargetId", targetId);
                bundle.putSerializable("conversationType", mConversationType);
                // Group chats open the group details page and every other type opens the private
                // one. Both pages receive the key TargetId.
                ActivityNavigator.startActivityForResult(mContext, mConversationType == Conversation.ConversationType.GROUP
                        ? GroupChatDetailActivity.class : PrivateChatDetailActivity.class, REQUEST_DETAIL, bundle);
                break;
            case R.id.btn_plugin_red_packet://红包
                bundle.putString("TargetId", targetId);
                bundle.putSerializable("conversationType", mConversationType);
                ActivityNavigator.startActivityForResult(mContext, RedPacketPublishActivity.class, REQUEST_RED_PACKET, bundle);
                break;
            case R.id.btn_plugin_transfer://转账
                bundle.putString("TargetId", targetId);
                // The name and icon for the transfer page come from CurrentUser, looked up by
                // target id.
                bundle.putString("TargetName", CurrentUser.getNameById(targetId));
                bundle.putString("TargetIcon", CurrentUser.getUserIconById(targetId));
                ActivityNavigator.startActivityForResult(mContext, TransferAccountsActivity.class, REQUEST_TRANSFER, bundle);
                break;
            case R.id.btn_plugin_card://名片
                // The contact picker gets no extras.
                ActivityNavigator.startActivityForResult(mContext, ContactListActivity.class, REQUEST_CONTACT, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked first because the quit code is not RESULT_OK and would otherwise be dropped by
        // the gate below.
        if (requestCode == REQUEST_DETAIL && resultCode == RESULT_QUIT_GROUP) {//退出了群聊
            finish();
            return;
        }
        // Plugin results that are cancelled or carry no intent send nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        switch (requestCode) {
            case REQUEST_RED_PACKET:
                // The sender's name and avatar come from the current user's saved preferences, not
                // from the result.
                sendMessage(RedPacketMessage.obtain(data.getStringExtra("envelopesID"), data.getStringExtra("envelopeMessage"),
                        data.getStringExtra("envelopesMoney"), data.getStringExtra("envelopesTime"), data.getStringExtra("envelopesCount"),
                        PreferenceHelper.getNickName(), PreferenceHelper.getHeadPic(), data.getStringExtra("envelopesCoupon")),
                        getString(R.string.text_redPacket));
                break;
            // The current user is the sender and targetId the receiver. The transfer button is
            // shown only in private chats.
            case REQUEST_TRANSFER:
                // 新转账: 状态"0"待收钱, 说明为转账说明
                sendMessage(TransferAccountsMessage.obtain(data.getStringExtra("transferOrder"), data.getStringExtra("transferAmount"),
                        PreferenceHelper.getUserId(), targetId, data.getStringExtra("transferDesp"), "0",
                        data.getStringExtra("transferCoupon")), getString(R.string.jrmf_receive_message_tip));
                break;
            case REQUEST_CONTACT:
                // The card's push text embeds its name, with an empty string in place of a null
                // name.
                ContactMessage card = ContactMessage.obtain(data.getStringExtra("contactID"), data.getStringExtra("contactName"),
                        data.getStringExtra("contactImage"));
                sendMessage(card, getString(R.string.im_contact_card_summary, card.getName() == null ? "" : card.getName()));
                break;
        }
    }

    private void sendMessage(MessageContent content, String pushContent) {
        // Each message goes to the current targetId and type. pushContent is the notification text
        // and pushData is null.
        RongIM.getInstance().sendMessage(Message.obtain(targetId, mConversationType, content), pushContent, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        // Failures show RongIM's error text. Attach and success need no handling
                        // here.
                        ToastUtils.showToast(mContext, errorCode.getMessage());
                    }
                });
    }
}
