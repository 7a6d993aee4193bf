/*
 * Builds a short Snackbar and recolors it by a type constant. make picks the duration, and
 * applyStyle maps the type to a background color, or to message and background colors through
 * setColors. The caller still has to call show on the returned Snackbar.
 */
package com.evvitor.library.utils;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.evvitor.library.R;

/**
 * Snackbar工具类
 */
public class SnackbarUtils {
    public static final int TYPE_INFO = 1;
    public static final int TYPE_SUCCESS = 2;
    public static final int TYPE_WARNING = 3;
    public static final int TYPE_FAILURE = 4;
    public static final int TYPE_NOTICE = 5;
    public static final int TYPE_CUSTOM = 6;

    /**
     * Public and not final, so a change here restyles every later Snackbar of the matching type.
     */
    public static int COLOR_ACCENT = 0xFFF44336;
    public static int COLOR_SUCCESS = 0xFF4CAF50;
    public static int COLOR_INFO = 0xFF2195F3;
    public static int COLOR_ERROR = 0xFFFFC107;
    public static int COLOR_BLACK = Color.parseColor("#000000");

    public static Snackbar make(View v, String info, int type) {
        Snackbar snackbar = Snackbar.make(v, info, Snackbar.LENGTH_SHORT);
        applyStyle(snackbar, type);
        return snackbar;
    }

    private static void applyStyle(Snackbar snackbar, int type) {
        // An unknown type keeps the Snackbar's default look. TYPE_WARNING uses COLOR_ERROR.
        switch (type) {
            case TYPE_INFO:
                setBackgroundColor(snackbar, COLOR_INFO);
                break;
            case TYPE_SUCCESS:
                setBackgroundColor(snackbar, COLOR_SUCCESS);
                break;
            case TYPE_WARNING:
                setBackgroundColor(snackbar, COLOR_ERROR);
                break;
            case TYPE_FAILURE:
                // Failure is the only case that also changes the message text color.
                setColors(snackbar, 0xFFFFFF00, COLOR_ACCENT);
                break;
            case TYPE_NOTICE:
                setBackgroundColor(snackbar, COLOR_BLACK);
                break;
            case TYPE_CUSTOM:
                setColors(snackbar, Color.parseColor("#F35872"), Color.parseColor("#00000000"));
                break;
            default:
                break;
        }
    }

    public static void setBackgroundColor(Snackbar snackbar, int color) {
        View snackBarLayout = snackbar.getView();
        if (snackBarLayout != null) {
            snackBarLayout.setBackgroundColor(color);
        }
    }

    /**
     * Besides the colors, this sets the message gravity to start and vertically centered; the
     * snackbar_text view has to exist in the Snackbar's layout.
     */
    public static void setColors(Snackbar snackbar, int messageColor, int backgroundColor) {
        View snackBarLayout = snackbar.getView();
        if (snackBarLayout != null) {
            snackBarLayout.setBackgroundColor(backgroundColor);
            ((TextView) snackBarLayout.findViewById(R.id.snackbar_text)).setGravity(android.view.Gravity.START|android.view.Gravity.CENTER_VERTICAL);
            ((TextView) snackBarLayout.findViewById(R.id.snackbar_text)).setTextColor(messageColor);
        }
    }

}
