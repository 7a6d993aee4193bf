/*
 * Builds and immediately shows one of four popups, chosen by the constructor's parameter list: a
 * full-screen comment input, a friend-detail menu, a post-list menu and a red-packet dialog. Each
 * constructor inflates its own layout into a separate PopupWindow that it creates and shows,
 * rather than configuring this object. Clicks are reported through commentHelpeListener, or
 * through moneyRecordListener with an int code. The only shared state is countDownTimer, which the
 * red-packet popup uses to claim automatically after three seconds.
 */
package com.evvitor.niuniu.widget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvitor.library.utils.DialogManager;
import com.evvitor.library.utils.KeyboardUtils;
import com.evvitor.library.widget.CustomTextView;
import com.evvitor.niuniu.R;

/**
 * 动态评论、好友详情、动态菜单及红包PopupWindow
 */
public class CommentPopupWindow extends PopupWindow {

    /**
     * Auto-claim timer of the red-packet popup; the cancel icon stops it so no claim is reported
     * after the popup is closed.
     */
    CountDownTimer countDownTimer;

    /**
     * Comment input popup, with editHint as the field's hint. The window covers the whole screen,
     * and fl_comment is the lower bar holding the field and the send button.
     */
    public CommentPopupWindow(final Activity context, String editHint, final commentHelpeListener listener) {
        final View contentView = context.getLayoutInflater().inflate(R.layout.pop_edit_comment_dynamic, null);
        final EditText edit_dynamic_comment = contentView.findViewById(R.id.edit_dynamic_comment);
        final LinearLayout fl_comment = contentView.findViewById(R.id.view_dynamic);
        final TextView text_dynamic_comment_send = contentView.findViewById(R.id.text_dynamic_comment_send);
        edit_dynamic_comment.setHint(editHint);
        edit_dynamic_comment.setHintTextColor(context.getResources().getColor(R.color.color_999999));
        // MATCH_PARENT in both directions lets touches above the input bar land on contentView,
        // where the touch listener below uses them to close the popup.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //点击区域高度
                int height = contentView.getHeight() - fl_comment.getHeight();
                // A touch with y above height lies outside the input bar. For example, a 1920 px
                // view with a 120 px bar gives height 1800, so releasing at y 500 hides the
                // keyboard and dismisses, while releasing at y 1850 does nothing.
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        KeyboardUtils.setSoftInputVisible(context, edit_dynamic_comment, false);
                        popupWindow.dismiss();
                    }
                }
                // Returning true consumes every touch that reaches contentView, whether or not it
                // closed the popup.
                return true;
            }
        });
        edit_dynamic_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is enabled and highlighted only while the field holds text;
                // clearing the field greys it out and disables it again.
                if (!TextUtils.isEmpty(s.toString())) {
                    text_dynamic_comment_send.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    text_dynamic_comment_send.setBackground(context.getResources().getDrawable(R.drawable.shape_dynamic_text_send_change));
                    text_dynamic_comment_send.setEnabled(true);//设置可用
                } else {
                    text_dynamic_comment_send.setTextColor(context.getResources().getColor(R.color.color_999999));
                    text_dynamic_comment_send.setBackground(context.getResources().getDrawable(R.drawable.shape_dynamic_text_send));
                    text_dynamic_comment_send.setEnabled(false);//设置不可用
                }
            }
        });
        //发送按钮监听
        contentView.findViewById(R.id.text_dynamic_comment_send)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This click does not dismiss the popup; the listener receives popupWindow
                        // and the EditText so it can read the text and close the popup itself.
                        listener.OnClickListener(edit_dynamic_comment, popupWindow);
                    }
                });
    }

    /**
     * Friend-detail menu shown below the anchor, shifted 100 px left. Confirming delete reports
     * code 1, and editing the remark reports code 0.
     */
    public CommentPopupWindow(final Activity mContext, View anchor, final int type, final moneyRecordListener listener) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_friends_detail, null);
        TextView tv_detail_delete = contentView.findViewById(R.id.tv_detail_delete);
        TextView tv_detail_setting_remark = contentView.findViewById(R.id.tv_detail_setting_remark);
        final PopupWindow popupWindow = new PopupWindow(contentView);
        // Width is half the display width minus 80 px; a 1080 px display gives 460 px.
        popupWindow.setWidth(mContext.getWindowManager().getDefaultDisplay().getWidth() / 2 - 80);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor, -100, 0);
        // Types 1 and 3 hide the delete item, leaving only the remark option; every other type
        // shows both items.
        if (type == 3 || type == 1) {
            tv_detail_delete.setVisibility(View.GONE);
        } else {
            tv_detail_delete.setVisibility(View.VISIBLE);
        }
        //删除好友
        tv_detail_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().showJumpDialog(mContext, mContext.getResources().getString(R.string.text_delete_friend), "确认", new DialogManager.DialogClickListener() {
                    @Override
                    public void onDialogClick(String btnType) {
                        // Code 1 is sent only from the dialog's click callback, so dismissing the
                        // dialog without clicking reports nothing.
                        listener.OnClickListener(1);

                    }
                });
                // The menu closes as soon as delete is tapped, before the dialog is answered, so
                // code 1 always arrives after this popup is gone.
                popupWindow.dismiss();
            }
        });
        //修改备注
        tv_detail_setting_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickListener(0);
                popupWindow.dismiss();
            }
        });


    }

    /**
     * Post-list menu whose four items report tv_send_blog 0, tv_hotspot 1, tv_hotspot_day 2 and
     * tv_hotspot_week 3, each then closing the menu. The int comes before the View here, and that
     * order is what separates this constructor from the friend-detail one.
     */
    public CommentPopupWindow(final Activity activity, int type, View anchor, final moneyRecordListener listener) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_blog_list, null);

        TextView tv_send_blog = contentView.findViewById(R.id.tv_send_blog);
        TextView tv_hotspot = contentView.findViewById(R.id.tv_hotspot);
        TextView tv_hotspot_day = contentView.findViewById(R.id.tv_hotspot_day);
        TextView tv_hotspot_week = contentView.findViewById(R.id.tv_hotspot_week);
        final PopupWindow popupWindow = new PopupWindow(contentView);
        // Half the display width minus 150 px, e.g. 390 px on a 1080 px display, which is narrower
        // than the friend-detail menu.
        popupWindow.setWidth(activity.getWindowManager().getDefaultDisplay().getWidth() / 2 - 150);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置动画
        popupWindow.setAnimationStyle(R.style.pop_add);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor, -100, 0);
        //发布动态
        tv_send_blog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickListener(0);
                popupWindow.dismiss();
            }
        });
        //热点动态
        tv_hotspot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickListener(1);
                popupWindow.dismiss();
            }
        });

        tv_hotspot_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickListener(2);
                popupWindow.dismiss();
            }
        });
        tv_hotspot_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickListener(3);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Red-packet popup. redpacketNum is a decimal string shown zero-padded to four characters. Any
     * value of at least 1 claims automatically after three seconds; otherwise the button claims,
     * and the cancel icon closes without claiming.
     */
    public CommentPopupWindow(final Activity activity, String redpacketNum, final moneyRecordListener listener) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_redpacket, null);
        TextView tv_redPacket_content = contentView.findViewById(R.id.tv_redPacket_content);
        Button btn_redPacket_sure = contentView.findViewById(R.id.btn_redPacket_sure);
        CustomTextView tv_redPacket_number = contentView.findViewById(R.id.tv_redPacket_number);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(contentView, 0, 0);
        // Text size starts at 22sp, and only numbers of five or more characters switch to 18sp
        // below.
        tv_redPacket_number.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.text_size_22sp));
        // Padding examples: "7" becomes "0007", "42" becomes "0042" and "315" becomes "0315";
        // strings of four or more characters, and the empty string, are shown unchanged.
        if (redpacketNum.length() >= 1 && redpacketNum.length() < 2) {
            tv_redPacket_number.setText("000" + redpacketNum);
        } else if (redpacketNum.length() >= 2 && redpacketNum.length() < 3) {
            tv_redPacket_number.setText("00" + redpacketNum);
        } else if (redpacketNum.length() >= 3 && redpacketNum.length() < 4) {
            tv_redPacket_number.setText("0" + redpacketNum);
        } else {
            tv_redPacket_number.setText(redpacketNum);
            if (redpacketNum.length() >= 5) {
                tv_redPacket_number.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.text_size_18sp));
            }
        }
        // An empty or non-numeric redpacketNum makes parseInt throw NumberFormatException here.
        // Zero or negative values skip the countdown and leave the button enabled for a manual
        // claim.
        if (Integer.parseInt(redpacketNum) >= 1) {
            btn_redPacket_sure.setText("领取中...");
            btn_redPacket_sure.setEnabled(false);
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // The timer runs 3000 ms with 1000 ms ticks. onTick does nothing, so only onFinish
            // matters: it reports code 0 and closes the popup, the same as the button.
            countDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    listener.OnClickListener(0);
                    countDownTimer.cancel();
                    popupWindow.dismiss();
                }
            };
            countDownTimer.start();
        }


        // Recolours and enlarges characters 7 to 11 of the layout's content text (the end index 12
        // is exclusive), so that text must be at least 12 characters long or setSpan throws.
        final SpannableString ss = new SpannableString(tv_redPacket_content.getText().toString());
        ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_E8BD4A)), 7, 12, 20);
        ss.setSpan(new RelativeSizeSpan(1.2f), 7, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_redPacket_content.setText(ss);
        //领取红包
        btn_redPacket_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reachable only when no countdown started, since the countdown path disables this
                // button.
                listener.OnClickListener(0);
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling here stops onFinish from reporting code 0 after the user has closed
                // the popup.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Callback for the comment input popup, invoked from the enabled send button.
     */
    public interface commentHelpeListener {
        void OnClickListener(EditText editText, PopupWindow popupWindow);
    }

    /**
     * Shared int-code callback for the other three popups; what each code means depends on which
     * popup sent it.
     */
    public interface moneyRecordListener {
        void OnClickListener(int type);
    }
}
