/*
 * Renders red packet messages in the chat list and handles taps and long presses on them. newView
 * inflates the bubble and caches its views in a ViewHolder tag, which bindView reuses for sent or
 * received styling. A tap checks the packet time, then shows a popup, queries the packet state
 * through a Retrofit MineApi client, or opens the detail screen. A claim goes popup, account
 * check, getRedPacket, an opened notice to the sender, then the detail screen. context, fid and
 * gid are per-instance state that the latest view creation, tap or claim overwrites.
 */
package com.evvitor.niuniu.im.extend;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitor.library.utils.DateUtils;
import com.evvitor.library.utils.DialogManager;
import com.evvitor.library.utils.ScreenUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.api.MineApi;
import com.evvitor.niuniu.app.BaseCallback;
import com.evvitor.niuniu.app.Constants;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.im.activity.redpacket.RedPacketDetailActivity;
import com.evvitor.niuniu.mine.activity.WalletActivity;
import com.evvitor.niuniu.model.BaseResponse;
import com.evvitor.niuniu.model.RedEnvelopesModel;
import com.evvitor.niuniu.model.RedPacketModel;
import com.evvitor.niuniu.widget.popwindow.RedpacketPopupWindow;

import com.evvitor.niuniu.widget.LoadingDialog;

import com.evvitor.niuniu.util.ActivityNavigator;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.ArraysDialogFragment;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.PublicServiceProfile;
import io.rong.imlib.model.UserInfo;

import java.text.ParseException;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@ProviderTag(messageContent = RedPacketMessage.class, showReadState = false)
public class RedPacketMessageProvider extends IContainerItemProvider.MessageProvider<RedPacketMessage> {


    /**
     * Set by isBindAlipay just before getRedPacket. fid holds a private chat's target id and gid a
     * group's target id, with "0" in the one that does not apply.
     */
    private String fid = "";
    private String gid = "";

    /**
     * Built once per provider instance with Gson conversion against Constants.baseUrl(); every
     * status and claim request goes through httpApi.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(Constants.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .build();
    MineApi httpApi = retrofit.create(MineApi.class);
    /**
     * The last Context from newView or onItemClick. Dialogs, intents and the Activity casts in the
     * request callbacks all use it, so it must belong to an Activity.
     */
    private Context context;

    /**
     * Per-row view cache stored as the inflated view's tag, so bindView avoids repeated
     * findViewById calls.
     */
    class ViewHolder {
        TextView tv_bri_mess;
        TextView tv_bri_target;
        RelativeLayout bri_bg;
        RelativeLayout layout;
    }

    @Override
    public void bindView(View v, int position, RedPacketMessage content, UIMessage message) {
        // Relies on newView having set this tag; a view without it would fail the cast.
        ViewHolder viewHolder = (ViewHolder) v.getTag();

        // Sent packets get the outgoing background and 60dp of left padding, while received ones
        // get the incoming background and 65dp, each with its own action label.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            viewHolder.bri_bg.setBackgroundResource(R.drawable._bg_from_hongbao2);
            viewHolder.tv_bri_target.setPadding(ScreenUtils.dpToPx(60, context), 0, 0, 0);
            viewHolder.tv_bri_target.setText(context.getString(R.string.jrmf_rp_look_rp));
            viewHolder.tv_bri_mess.setPadding(ScreenUtils.dpToPx(60, context), 0, ScreenUtils.dpToPx(10, context), 0);
        } else {
            viewHolder.bri_bg.setBackgroundResource(R.drawable._bg_to_hongbao2);
            viewHolder.tv_bri_target.setPadding(ScreenUtils.dpToPx(65, context), 0, 0, 0);
            viewHolder.tv_bri_target.setText(context.getString(R.string.jrmf_rp_receive_rp));
            viewHolder.tv_bri_mess.setPadding(ScreenUtils.dpToPx(65, context), 0, ScreenUtils.dpToPx(5, context), 0);
        }


        viewHolder.tv_bri_mess.setText(content.getBribery_Message());
    }

    @Override
    public Spannable getContentSummary(RedPacketMessage content) {

        // Preview for the conversation list: the red packet label, followed by the packet's
        // message when it is non-blank after trimming. A message of "  " gives just the label.
        String str = RongContext.getInstance().getString(R.string.text_redPacket);
        SpannableString spannableString;
        if (content != null && content.getBribery_Message() != null && !TextUtils.isEmpty(content.getBribery_Message().trim())) {
            spannableString = new SpannableString(str + content.getBribery_Message());
        } else {
            spannableString = new SpannableString(str);
        }
        return spannableString;
    }

    @Override
    public void onItemClick(View view, int i, RedPacketMessage content, final UIMessage message) {
        // Stored because the dialogs and request callbacks started from here need a Context.
        this.context = view.getContext();

        try {
            // When getDaysBeforeToday returns zero or more for the packet time, the popup opens in
            // mode 2. A time that fails to parse is only logged, and the tap does nothing.
            if (DateUtils.getDaysBeforeToday(content.getBribery_Time()) >= 0) {
                showDialog(message, content, 2);
            } else {
                // In a private chat the sender, judged by PreferenceHelper.getUserId(), opens the
                // detail screen directly. The recipient, and anyone in another conversation type,
                // first queries the server state.
                if (message.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {

                    if (!message.getSenderUserId().equals(PreferenceHelper.getUserId())) {
                        getRedpacketStatus(content, message);
                    } else {
                        setIntent(content, message);
                    }
                } else {
                    getRedpacketStatus(content, message);
                }


            }
        } catch (ParseException e) {
            Log.e("tag", e.getMessage());
        }
    }


    /**
     * 长按消息监听器
     */

    @Override
    public void onItemLongClick(View view, int i, RedPacketMessage redpacket, final UIMessage message) {
        // Title for the menu: the public service name for public service chats, otherwise the
        // sender's cached name. It stays null when neither is cached.
        String name = null;
        if (message.getConversationType().getName().equals(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName()) || message.getConversationType().getName().equals(Conversation.ConversationType.PUBLIC_SERVICE.getName())) {
            PublicServiceProfile publicServiceProfile = RongUserInfoManager.getInstance().getPublicServiceProfile(Conversation.PublicServiceType.setValue(message.getConversationType().getValue()), message.getTargetId());
            if (publicServiceProfile != null)
                name = publicServiceProfile.getName();
        } else {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            if (userInfo != null)
                name = userInfo.getName();
        }

        // The menu has a single item, so index 0 is the delete entry. The cast requires the view's
        // context to be a FragmentActivity.
        ArraysDialogFragment.newInstance(name, new String[]{view.getContext().getResources().getString(R.string._de_dialog_item_message_delete)}).setArraysDialogItemListener(new ArraysDialogFragment.OnArraysDialogItemListener() {

            @Override
            public void OnArraysDialogItemClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    RongIM.getInstance().getRongIMClient().deleteMessages(new int[]{message.getMessageId()}, null);
                }
            }
        }).show(((FragmentActivity) view.getContext()).getSupportFragmentManager());

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        this.context= context;
        // Inflated without a parent; the ViewHolder tag attached below is what bindView reads.
        View view = LayoutInflater.from(context).inflate(R.layout.item_redpacket, null);
        ViewHolder content = new ViewHolder();
        content.layout = (RelativeLayout) view.findViewById(R.id.layout);
        content.tv_bri_mess = (TextView) view.findViewById(R.id.tv_bri_mess);
        content.tv_bri_target = (TextView) view.findViewById(R.id.tv_bri_target);
        content.bri_bg = (RelativeLayout) view.findViewById(R.id.bri_bg);
        view.setTag(content);
        return view;
    }

    private void getRedpacketStatus(RedPacketMessage content, UIMessage message) {
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        // Asks for the packet state using the coupon, the packet id and the current user id. A
        // state of "1.0" opens the detail screen, and any other state shows the popup in mode 0.
        // On failure it only dismisses the loading dialog.
        httpApi.getRedPacketDetails("getredstate",content.getBribery_Coupon(),content.getBribery_ID(), PreferenceHelper.getUserId()).enqueue(new BaseCallback<BaseResponse<RedEnvelopesModel>>((Activity) context) {

            @Override
            public void onSuccess(BaseResponse<RedEnvelopesModel> response) {
                dialog.dismiss();
                if(response.data.getState().equals("1.0")){
                    setIntent(content,message);
                }else {
                    showDialog(message, content, 0);
                }
            }

            @Override
            public void onThrowable(String message) {
                dialog.dismiss();
            }
        });
    }

    private void getRedPacket(String fid,String gid,RedPacketMessage model,UIMessage message) {
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        // Claims the packet with the given chat ids and the value from
        // PreferenceHelper.getMacAddress(). On success it notifies the sender with open type "0"
        // and then opens the detail screen; on failure it only dismisses the loader.
        httpApi.getRedPacket(fid,gid,PreferenceHelper.getMacAddress(), "", "",model.getBribery_Coupon(), PreferenceHelper.getUserId()).enqueue(new BaseCallback<BaseResponse<RedPacketModel>>((Activity) context) {

            @Override
            public void onSuccess(BaseResponse<RedPacketModel> response) {
                dialog.dismiss();
                sendOpenMessage(model, message, "0");
                setIntent(model,message);
            }

            @Override
            public void onThrowable(String message) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the packet in the given mode. Pressing the popup's claim control continues to
     * isBindAlipay for this message.
     */
    private void showDialog(UIMessage message, RedPacketMessage model, int type) {
        RedpacketPopupWindow window = new RedpacketPopupWindow((Activity) context);
        window.showPopupWindow(message,model, type);
        window.setOnClickListener(new RedpacketPopupWindow.OnRedpacketClickListener() {
            @Override
            public void onRedPacketClick(View text) {
                isBindAlipay(message.getConversationType(),model,message);
            }
        });
    }

    private void isBindAlipay(Conversation.ConversationType type, RedPacketMessage model, UIMessage message) {
        // With no stored name from PreferenceHelper.getAliName(), the user is prompted to bind one
        // and sent to WalletActivity instead of claiming.
        if(TextUtils.isEmpty(PreferenceHelper.getAliName())){
            DialogManager.getInstance().showOpenNotifyDialog((Activity) context, context.getResources().getString(R.string.text_binding), "去绑定", new DialogManager.DialogClickListener() {
                @Override
                public void onDialogClick(String text) {
                    ActivityNavigator.startActivity(context, WalletActivity.class);
                }
            });
        }else {
            // Example: a private chat with target "u1" claims with fid "u1" and gid "0", while a
            // group "g9" claims with fid "0" and gid "g9".
            if (type.equals(Conversation.ConversationType.PRIVATE)) {
                this.fid = message.getTargetId();
                this.gid = "0";
            }else {
                this.fid = "0";
                this.gid = message.getTargetId();
            }
            getRedPacket(this.fid,this.gid,model,message);
        }
    }

    private void setIntent(RedPacketMessage content, final UIMessage message) {
        Bundle bundle = new Bundle();
        // The detail screen receives the whole message as a Parcelable, so it depends on
        // RedPacketMessage's parcel order. It also receives the conversation type and the sender
        // id.
        bundle.putParcelable("model", content);
        bundle.putSerializable("conversationType", message.getConversationType());
        bundle.putString("senderId", message.getSenderUserId());
        ActivityNavigator.startActivity(context, RedPacketDetailActivity.class,bundle);
    }


    /**
     * 打开红包SendMessage
     *
     * @param packetMessage 红包消息
     * @param message       消息实体
     * @param opentype      拆红包类型
     */
    private void sendOpenMessage(RedPacketMessage packetMessage, final UIMessage message, String opentype) {

        RedPacketOpenedMessage redPacketOpenedMessage;
        // When the current user opened their own packet, both names come from CurrentUser.
        // Otherwise the sender's cached name is used, falling back to their id.
        if (!TextUtils.isEmpty(CurrentUser.getUserId()) && CurrentUser.getUserId().equals(message.getSenderUserId())) { //当前用户抢取自己的红包
            redPacketOpenedMessage = RedPacketOpenedMessage.obtain(CurrentUser.getUserId(), CurrentUser.getName(), CurrentUser.getUserId(),
                    packetMessage.getBribery_ID(), opentype, CurrentUser.getName(), packetMessage.getBribery_Money(), packetMessage.getBribery_Message());
        } else {
            UserInfo info = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            redPacketOpenedMessage = RedPacketOpenedMessage.obtain(message.getSenderUserId(), info == null ? message.getSenderUserId() : info.getName(), CurrentUser.getUserId(),
                    packetMessage.getBribery_ID(), opentype, CurrentUser.getName(), packetMessage.getBribery_Money(), packetMessage.getBribery_Message());
        }

        // Target list for sendDirectionalMessage: only the packet's sender receives the opened
        // notice, in the same conversation.
        String date[] = new String[]{message.getSenderUserId()};
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().sendDirectionalMessage(message.getConversationType(), message.getTargetId(), redPacketOpenedMessage, date, null, null, null);
        }
    }
}
