/*
 * Singleton that shows an exit confirmation through DialogManager and, when its click callback
 * fires, finishes every activity tracked by AppManager.
 */
package com.evvitor.library;

import android.app.Activity;
import android.content.Context;

import com.evvitor.library.utils.DialogManager;

/**
 * 退出应用的确认弹窗：确认后结束所有Activity。
 */
public class ExitDialogHelper {

    private static final ExitDialogHelper instance = new ExitDialogHelper();

    public static ExitDialogHelper getInstance() {
        return instance;
    }

    public void showExitDialog(Context context) {
        // Non-Activity contexts, such as the application context, are ignored without notice
        // because the dialog call takes an Activity.
        if (!(context instanceof Activity)) {
            return;
        }
        DialogManager.getInstance().showJumpDialog((Activity) context, "确定要退出应用吗？", "退出",
                new DialogManager.DialogClickListener() {
                    @Override
                    public void onDialogClick(String dialogClickString) {
                        AppManager.getInstance().finishAllActivity();
                    }
                });
    }
}
