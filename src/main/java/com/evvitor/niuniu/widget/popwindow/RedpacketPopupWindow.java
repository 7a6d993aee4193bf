/*
 * Shows a full-screen red packet dialog for a chat message, using an inner PopupWindow that holds
 * the inflated layout instead of this object itself. The constructor inflates the view, sets up
 * the inner window and wires the open and close controls. showPopupWindow then displays the window
 * centred over the activity and fills in the tip, sender name, avatar and a group marker from the
 * message. Either control dismisses the window, but only the open button forwards the tap to the
 * listener given to setOnClickListener.
 */
package com.evvitor.niuniu.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.im.extend.RedPacketMessage;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RedpacketPopupWindow extends PopupWindow implements View.OnClickListener {

    PopupWindow mPopupWindow;
    View parentView;
    RelativeLayout rl_open_rp;
    ImageView iv_header;
    TextView tv_name, tv_tip;
    private Activity mContext;
    private OnRedpacketClickListener onClickListener;

    public RedpacketPopupWindow(Activity context) {

        mContext = context;
        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_open_redpacket, null);

        mPopupWindow = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set so the focusable window can be dismissed by outside touches
        // and the back key. The transparent colour leaves the layout's own look unchanged.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));// 透明背景
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);// 设置popupwindow可点击
        mPopupWindow.setOutsideTouchable(true);// 设置popupwindow外部可点击

        Button btn_open = parentView.findViewById(R.id.btn_open_rp);
        ImageView iv_close = parentView.findViewById(R.id.iv_close);

        rl_open_rp = parentView.findViewById(R.id.rl_open_rp);
        iv_header = parentView.findViewById(R.id.iv_header);
        tv_name = parentView.findViewById(R.id.tv_name);
        tv_tip = parentView.findViewById(R.id.tv_tip);

        btn_open.setOnClickListener(this);
        iv_close.setOnClickListener(this);

    }

    public void showPopupWindow(UIMessage uiMessage, RedPacketMessage redMessage, int status) {


        // The window is shown before initData runs, so the views are filled in while they are
        // already on screen.
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        initData(uiMessage, redMessage, status);
    }


    /**
     * Status 0 shows the packet's own message with the open area. Status 2 shows the expired text
     * and hides the open area. Any other value leaves both views as the layout or an earlier call
     * left them.
     */
    private void initData(UIMessage uiMessage, RedPacketMessage redMessage, int status) {

        if (status == 0) {

            tv_tip.setVisibility(View.VISIBLE);
            rl_open_rp.setVisibility(View.VISIBLE);
            tv_tip.setText(redMessage.getBribery_Message());
        } else if (status == 2) {

            tv_tip.setVisibility(View.VISIBLE);
            rl_open_rp.setVisibility(View.GONE);
            tv_tip.setText(mContext.getResources().getString(R.string.rp_expire));
        }

        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(uiMessage.getSenderUserId());
        if (userInfo == null) {

            // For an unknown sender, the name falls back to the raw sender id and the avatar to
            // the default portrait.
            tv_name.setText(uiMessage.getSenderUserId() + "");
            ImageLoader.loadRoundedImage(R.drawable.rc_default_portrait, iv_header, 5);
        } else {
            tv_name.setText(userInfo.getName());
            if (userInfo.getPortraitUri() == null) {
                ImageLoader.loadRoundedImage(R.drawable.rc_default_portrait, iv_header, 5);
            } else {
                ImageLoader.loadRoundedImage(userInfo.getPortraitUri().toString(), iv_header, 5);
            }
        }

        // Private chats show no marker beside the name, and every other conversation type puts the
        // pin drawable on its right.
        if (uiMessage.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {

            tv_name.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable._ic_pin);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_name.setCompoundDrawables(null, null, drawable, null);
        }

    }

    @Override
    public void onClick(View view) {

        // The window closes on any click, including the close icon, before the id is checked.
        mPopupWindow.dismiss();
        switch (view.getId()) {

            case R.id.btn_open_rp:

                // The listener is called with no null check, so one must be set before the open
                // button can be tapped.
                onClickListener.onRedPacketClick(view);
                break;
        }
        ;

    }

    public interface OnRedpacketClickListener {

        void onRedPacketClick(View view);
    }

    public void setOnClickListener(OnRedpacketClickListener onClickListener) {

        this.onClickListener = onClickListener;
    }
}
