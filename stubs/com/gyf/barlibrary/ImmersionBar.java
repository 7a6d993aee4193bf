// Stand-in for ImmersionBar (com.gyf.barlibrary): colours or clears the status and navigation
// bars of an activity's window, lays the content under a transparent status bar, switches the
// status bar icons dark, and pads a title bar view by the status bar height.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private Activity activity;
    private int statusBarColor = Color.BLACK;
    private int navigationBarColor = Color.BLACK;
    private boolean statusBarDarkFont;
    /** How far the status bar colour is darkened where dark icons cannot be shown. */
    private float statusBarAlpha;
    private View titleBar;
    private boolean titleBarPadded;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar transparentBar() {
        statusBarColor = Color.TRANSPARENT;
        navigationBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        return statusBarDarkFont(darkFont, 0f);
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        statusBarDarkFont = darkFont;
        statusBarAlpha = darkFont ? alpha : 0f;
        return this;
    }

    /** The view (a toolbar) to keep below the status bar when the content is laid under it. */
    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    /** Applies the settings to the window. */
    public void init() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        boolean darkIcons = statusBarDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        int color = statusBarColor;
        if (statusBarDarkFont && !darkIcons) {
            color = ColorUtils.blendARGB(color, Color.BLACK, statusBarAlpha);
        }
        window.setStatusBarColor(color);
        window.setNavigationBarColor(navigationBarColor);
        if (titleBar != null && !titleBarPadded) {
            int height = statusBarHeight();
            ViewGroup.LayoutParams params = titleBar.getLayoutParams();
            if (params != null && params.height > 0) {
                params.height += height;
                titleBar.setLayoutParams(params);
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            titleBarPadded = true;
        }
    }

    /** Drops the activity; the bar does nothing after this. */
    public void destroy() {
        activity = null;
        titleBar = null;
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
