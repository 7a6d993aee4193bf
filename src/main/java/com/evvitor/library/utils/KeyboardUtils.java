/*
 * Shows and hides the soft keyboard through the InputMethodManager system service. The target can
 * be a given EditText, the activity's focused view, or a raw window token. The show paths pass
 * SHOW_FORCED, and the hide paths work from the window token of the target view.
 */
package com.evvitor.library.utils;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘相关
 */
public class KeyboardUtils {


    /***
     * 改进版关闭或弹起键盘
     *
     * @param context
     */

    public static void setSoftInputVisible(Context context, EditText edtFocusable, boolean isVisible) {
        // Focus is requested before either branch so the keyboard attaches to this field when it
        // is shown.
        edtFocusable.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Service.INPUT_METHOD_SERVICE);
        if (isVisible) {
            imm.showSoftInput(edtFocusable, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(edtFocusable.getWindowToken(), 0);
        }
    }


    /**
     * 弹起软键盘：有焦点的View时对它弹起，否则强制弹起
     */
    public static void showSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Service.INPUT_METHOD_SERVICE);
        // Only an Activity can report a focused view. Any other context, or an activity with
        // nothing focused, falls back to toggling the keyboard.
        View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        if (focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_FORCED);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /***
     * 开启/关闭软键盘
     *
     * @param context
     */
    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Service.INPUT_METHOD_SERVICE);
        // Passes no show flags and HIDE_NOT_ALWAYS as the hide flag, so the input method decides
        // from its current state whether this call shows or hides the keyboard.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * 隐藏软键盘
     *
     * @param activity activity
     */
    public static void hideSoftInput(Activity activity) {

        View view = activity.getCurrentFocus();
        if (view == null) {
            // When nothing has focus, a new View built on the activity supplies getWindowToken so
            // the hide call still runs.
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Service.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param activity activity
     */
    public static void hideSoftInputFromToken(Activity activity, IBinder iBinder) {
        // A null token skips the call entirely, so nothing happens for a view that is not attached
        // to a window.
        if (iBinder != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Service.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
