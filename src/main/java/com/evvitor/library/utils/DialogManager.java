/*
 * Builds and shows the app's modal dialogs and a centered image toast from one shared instance,
 * each method inflating its own layout into an AlertDialog or a styled Dialog for the given
 * activity. Button clicks go back to the caller through DialogClickListener, as a string that
 * marks the choice, or through ChooseListener, as an index. Each handler dismisses its dialog
 * after calling back. Every AlertDialog is kept in a static field that its click handlers read, so
 * a handler only works once the show call has stored the dialog. showRedPacketNotify also posts a
 * system notification and closes its banner with a timer that the instance keeps between calls.
 */
package com.evvitor.library.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evvitor.library.R;

/**
 * 弹窗工具
 */
public class DialogManager {

    private static DialogManager instance;

    /**
     * Holds the shown dialog of each kind so that click handlers, built before show() returns, can
     * dismiss it. A later call of the same kind overwrites the reference.
     */
    static AlertDialog choiceDialog = null;
    static AlertDialog openNotifyDialog = null;
    static AlertDialog alipayDialog = null;
    static AlertDialog changeGroupNameDialog = null;
    static AlertDialog downloadDialog = null;
    static AlertDialog exitDialog = null;
    /**
     * Timer for the most recent red-packet banner. It is replaced on each showRedPacketNotify
     * call.
     */
    CountDownTimer countDownTimer;

    public static DialogManager getInstance() {
        // Creates the single instance lazily on first use. The second null check inside the lock
        // stops two threads that both passed the first check from each creating one.
        if (instance == null){
            synchronized (DialogManager.class){
                if (instance == null){
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * The string tells which button was pressed, and each dialog method sets its own values. For
     * example, confirm buttons send "" and the download dialog's cancel sends "取消".
     */
    public interface DialogClickListener{
        void onDialogClick(String dialogClickString);
    }

    /**
     * 拍照或从相册选择的弹窗
     * @param listener
     */
    public void  showChoosePhotoDialog(Activity activity,ChooseListener listener){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        //加载布局
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_choice_photo, null, false);
        Button child = dialogView.findViewById(R.id.btn_shot);
        Button photo = dialogView.findViewById(R.id.btn_photo);
        dialogBuilder.setView(dialogView);
        // The shooting button reports 0 and the album button reports 1, then the dialog closes.
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onChooseClick(0);
                choiceDialog.dismiss();
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChooseClick(1);
                choiceDialog.dismiss();
            }
        });
        // Builder.show() creates and shows the dialog. Storing it here lets the two handlers above
        // dismiss it, since they read the field only when clicked.
        choiceDialog = dialogBuilder.show();
        choiceDialog.show();
    }

    /**
     * 判断通知是否打开弹窗
     * @param activity
     * @param content
     * @param btnStr
     * @param listener
     */
    public void showOpenNotifyDialog(Activity activity, String content, String btnStr, DialogClickListener listener){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        //加载布局
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_open_notify, null, false);
        TextView title = dialogView.findViewById(R.id.tv_notify_title);
        Button btn_open_sure = dialogView.findViewById(R.id.btn_open_sure);
        title.setText(content);
        btn_open_sure.setText(btnStr);
        // The dialog is not cancelable, so back or an outside touch cannot close it. The button is
        // the only way out, and it always calls the listener with an empty string.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(dialogView);
        dialogView.findViewById(R.id.btn_open_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDialogClick("");
                openNotifyDialog.dismiss();
            }
        });
        openNotifyDialog = dialogBuilder.show();
        openNotifyDialog.show();
        // The width is applied after the dialog is on screen. The values passed differ per dialog
        // (250 here, 160, 180 and 300 elsewhere), and AppUtils decides how they are applied.
        AppUtils.setDialogWidth(activity,openNotifyDialog,250);
    }

    /**
     * 零钱不足时调起支付宝支付的弹窗
     * @param activity
     * @param totalPay
     * @param stillDue
     * @param listener
     */

    public void showAlipayDialog(Activity activity, String totalPay, String stillDue, DialogClickListener listener){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        //加载布局
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_alipay, null, false);
        TextView money = dialogView.findViewById(R.id.tv_money);
        TextView change = dialogView.findViewById(R.id.tv_change);
        Button alipay = dialogView.findViewById(R.id.btn_alipay);
        money.setText("\u00a5"+totalPay);
        change.setText("零钱不足"+"(剩余"+"\u00a5"+stillDue+")");
        change.setTextColor(activity.getResources().getColor(R.color.color_999999));
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        // The close icon only dismisses and does not call the listener, so the caller hears
        // nothing when the user backs out.
        dialogView.findViewById(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alipayDialog.dismiss();
            }
        });
        alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the button's current label, whatever the layout sets it
                // to.
                listener.onDialogClick(alipay.getText().toString());
                alipayDialog.dismiss();
            }
        });
        alipayDialog = dialogBuilder.show();
        alipayDialog.show();
    }

    /**
     * 修改群名称弹窗
     * @param activity
     * @param groupName
     * @param content
     * @param listener
     */
    public void showChangeGroupNameDialog(Activity activity,String groupName,String content, DialogClickListener listener){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        //加载布局
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_change_group_name, null, false);
        //获取输入框
        EditText group_name = dialogView.findViewById(R.id.et_name);
        TextView title = dialogView.findViewById(R.id.tv_title);
        TextView confirm = dialogView.findViewById(R.id.tv_confirm);

        title.setText(content);

        // A non-empty name is prefilled. Otherwise only a hint is shown and the field itself stays
        // empty.
        if (!TextUtils.isEmpty(groupName)){
            group_name.setText(groupName);
        }else {
            group_name.setHint("最多输入10个字");
        }

        // Puts the cursor after the last character, which is position 0 when nothing was
        // prefilled.
        group_name.setSelection(group_name.getText().toString().length());

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);

        dialogView.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before dismissing so it does not stay up over the
                // activity.
                KeyboardUtils.setSoftInputVisible(activity,group_name,false);
                changeGroupNameDialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.setSoftInputVisible(activity,group_name,false);
                // The trimmed text is passed on as is, so an empty or all-space entry arrives as
                // an empty string.
                listener.onDialogClick(group_name.getText().toString().trim());
                changeGroupNameDialog.dismiss();
            }
        });

        changeGroupNameDialog = dialogBuilder.show();
        changeGroupNameDialog.show();

        AppUtils.setDialogWidth(activity,changeGroupNameDialog,160);
    }

    /**
     * 下载apk弹窗
     */
    public void showDownloadApkDialog(Activity activity,String versionDesc, String newVersionCode, DialogClickListener listener){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        //加载布局
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_download_apk, null, false);

        TextView msg = dialogView.findViewById(R.id.tv_version_detail);
        TextView version = dialogView.findViewById(R.id.tv_version_code);

        msg.setText(versionDesc);
        version.setText("版本号:"+newVersionCode);

        dialogBuilder.setView(dialogView);
        // Cancel reports "取消" and download reports "", so one listener can tell them apart. The
        // builder is left cancelable, so the back key closes the dialog without any callback.
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDialogClick("取消");
                downloadDialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.btn_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDialogClick("");
                downloadDialog.dismiss();
            }
        });

        downloadDialog = dialogBuilder.show();
        downloadDialog.show();

        AppUtils.setDialogWidth(activity,downloadDialog,160);
    }


    public interface ChooseListener{
        void onChooseClick(int position);
    }

    /**
     * 其他设备登录退出的弹窗
     * @param activity
     * @param content
     */
    public void showExitDialog(Activity activity, String content){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_other_exit, null, false);
        TextView txt_exit = view.findViewById(R.id.txt_exit);

        txt_exit.setText(content);
        builder.setCancelable(false);
        builder.setView(view);

        // This button only acknowledges: the dialog closes and nothing is reported to the caller.
        view.findViewById(R.id.btn_toast_known).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        exitDialog = builder.show();
        exitDialog.show();
        AppUtils.setDialogWidth(activity,exitDialog,180);
    }

    /**
     * One Toast is reused across calls. It is created with the activity given on the first call,
     * and each call gives it a freshly inflated view.
     */
    private Toast toast;

    /**
     *
     * @param msg
     * @param resId 图片资源的id
     */
    public void showSuccessToast(Activity activity, String msg, int resId){
        View layout = LayoutInflater.from(activity).inflate(R.layout.layout_success_toast,null);
        TextView toast_text = layout.findViewById(R.id.tv_toast);
        ImageView iv_toast = layout.findViewById(R.id.iv_toast);
        toast_text.setText(msg);
        iv_toast.setImageResource(resId);
        if (toast == null){
            toast = new Toast(activity);
        }
        toast.setDuration(Toast.LENGTH_SHORT);
        // The toast is centered with no offset and uses the short duration.
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setView(layout);//设置视图
        toast.show();//显示
    }

    /**
     * 带确认和取消按钮的跳转弹窗
     * @param activity
     * @param msg
     */
    public void showJumpDialog(Activity activity, String msg,String positive, DialogClickListener listener){
        // A plain Dialog with the DialogStyle theme, held in a local variable that the button
        // handlers capture. It does not use the static fields above.
        Dialog writeDialog = new Dialog(activity, R.style.DialogStyle);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_jump, null, false);
        // The whole content view is drawn at 95% opacity.
        view.setAlpha(0.95f);
        TextView jump_title = view.findViewById(R.id.tv_jump_title);
        Button openBtn = view.findViewById(R.id.btn_open);
        jump_title.setText(msg);
        openBtn.setText(positive);

        openBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDialogClick("");
                writeDialog.dismiss();
            }
        });

        // Cancel closes the dialog without notifying the listener.
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeDialog.dismiss();
            }
        });

        writeDialog.setContentView(view);
        writeDialog.show();
        AppUtils.setDialogWidth(activity,writeDialog,300);
    }

    /**
     * 跳到设置中开启权限
     * @param activity
     * @param msg
     */
    public void showOpenSettingsDialog(Activity activity, String msg){
        // Reuses the jump dialog with a 去开启 button. Its action opens the system app-details
        // settings screen, addressed by a package: URI built from this app's package name.
        DialogManager.getInstance().showJumpDialog(activity, msg, "去开启", new DialogManager.DialogClickListener() {
            @Override
            public void onDialogClick(String dialogClickString) {
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                activity.startActivity(intent);
            }
        });
    }

    public void showRedPacketNotify(Activity activity,String money){
        new NotificationUtils(activity);
        // Posts the system notification. The banner text below is formatted again from the same
        // string resource with the same money value.
        NotificationUtils.showNotification("水信", String.format(activity.getResources().getString(R.string.text_redPacket_notify), money), activity, null);
        Dialog markDialog = new Dialog(activity, R.style.DialogStyle_2);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_notify, null);
        TextView content = view.findViewById(R.id.tv_notify_content);
        String data = String.format(activity.getResources().getString(R.string.text_redPacket_notify), money);
        SpannableString spannableString = new SpannableString(data);
        // The colored span covers characters from offset 15 up to, but not including, the first 元
        // in the formatted text. The amount's position in the resource text has to fit these
        // bounds.
        int start = 15;
        int end = data.indexOf("元");
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_f93967)), start, end, 20); //indexOf只取第一次出现的位置
        content.setText(spannableString);
        markDialog.setContentView(view);
        markDialog.setCancelable(false);
        Window dialogWindow = markDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        // Fresh LayoutParams replace the window's attributes. On a 2000 px tall, 1080 px wide
        // screen, y becomes 190 - 2000 = -1810, width 1080 - 60 = 1020 and height 1080 / 4 - 10 =
        // 260.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.y = 190 - ScreenUtils.getScreenHeight(activity); // 新位置Y坐标
        lp.width = ScreenUtils.getScreenWidth(activity) - 60;
        lp.height = ScreenUtils.getScreenWidth(activity) / 4 - 10;
        dialogWindow.setAttributes(lp);
        markDialog.show();
        // A banner still counting down is closed early: calling its onFinish directly dismisses
        // that earlier dialog. The timer is then cancelled so it does not fire again.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Runs for three seconds with one-second ticks. The ticks do nothing, and only onFinish
        // acts, dismissing this banner.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                markDialog.dismiss();
                countDownTimer.cancel();
            }
        };
        countDownTimer.start();
    }

}
