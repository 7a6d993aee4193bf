/*
 * Shows an add menu below a given view and routes its three items. Group chat and add friends open
 * activities directly, while scanning is passed to a listener supplied by the caller. The
 * constructor builds the inner mPopupWindow, and that inner window, not this object, is what
 * showPopupWindow displays and onClick dismisses. setOnFirstPopupClickListener must be called
 * before the scan item is tapped, because onClick calls onClickListener without a null check.
 */
package com.evvitor.niuniu.widget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evvitor.library.utils.AnimatorHelper;
import com.evvitor.library.utils.ScreenUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.contact.activity.ConnectAddFriendActivity;
import com.evvitor.niuniu.message.activity.CreateGroupChatActivity;

import com.evvitor.niuniu.util.ActivityNavigator;

/**
 * 添加菜单PopupWindow
 */
public class FirstPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Activity used both to size the menu and as the context for launching activities.
     */
    private Activity mContext;
    PopupWindow mPopupWindow;
    AnimatorHelper animUtil;

    public FirstPopupWindow(Activity context) {
        mContext = context;
        mPopupWindow = new PopupWindow(context);
        animUtil = new AnimatorHelper();
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_add, null);
        mPopupWindow.setContentView(contentView);
        // Half the screen width minus 100 px, e.g. 440 px on a 1080 px screen.
        mPopupWindow.setWidth(ScreenUtils.getScreenWidth(mContext) / 2 - 100);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        LinearLayout ll_group_chat = mPopupWindow.getContentView().findViewById(R.id.ll_group_chat);
        LinearLayout ll_add_friends = mPopupWindow.getContentView().findViewById(R.id.ll_add_friends);
        LinearLayout ll_scanning = mPopupWindow.getContentView().findViewById(R.id.ll_scanning);
        ll_group_chat.setOnClickListener(this);
        ll_add_friends.setOnClickListener(this);
        ll_scanning.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The menu closes before any item's action runs, so it is already dismissed when an
        // activity starts or the scan listener runs.
        mPopupWindow.dismiss();
        switch (v.getId()) {
            case R.id.ll_group_chat://发起群聊
                ActivityNavigator.startActivity(mContext, CreateGroupChatActivity.class);
                break;
            case R.id.ll_add_friends://添加好友
                ActivityNavigator.startActivity(mContext, ConnectAddFriendActivity.class);
                break;
            case R.id.ll_scanning://扫一扫
                // The scan listener receives the tapped ll_scanning view itself.
                onClickListener.onFirstClick(v);
                break;
        }
    }

    /**
     * Drops the menu directly below view with no offset; the constructor has already set its size,
     * animation and touch handling.
     */
    public void showPopupWindow(View view) {
        mPopupWindow.showAsDropDown(view, 0, 0);
    }

    public void setOnFirstPopupClickListener(OnFirstPopupClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * Set only through setOnFirstPopupClickListener and used only for the scan item.
     */
    private OnFirstPopupClickListener onClickListener;

    public interface OnFirstPopupClickListener {
        /**
         * 回调接口，回调的是被点击的控件
         *
         * @param v
         */
        void onFirstClick(View v);
    }
}
