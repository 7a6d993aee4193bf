/*
 * Reads the screen size and converts dp and sp to pixels from the current DisplayMetrics.
 * adaptScreenDensity rescales a context's density so that sizes follow a 750-pixel-wide reference
 * design.
 */
package com.evvitor.library.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.evvitor.library.BasicApplication;

/**
 * 屏幕宽高类
 */

public class ScreenUtils {
    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    public static int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 3 dp at density
        // 2.75 gives 8.25 + 0.5, which is cast to 8.
        return (int) ((float) dp * density + 0.5f);
    }

    /**
     * sp值转为像素值
     * @param spValue
     * @return
     */
    public static int spToPx(float spValue) {
        // Metrics come from BasicApplication.getContext(), so a density set there by
        // adaptScreenDensity applies here too.
        DisplayMetrics dm = BasicApplication.getContext().getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, dm);
    }

    /**
     * 按参考尺寸调整当前的density
     *
     * @param context
     */
    public static void adaptScreenDensity(Context context) {
        if (context != null) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            //这里以750为标准尺寸
            //这里以750x1334为参考尺寸 px
            float targetDensity = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) / 750.0f * ((float) Math.sqrt(750 * 750 + 1334 * 1334) / 5 / 160f);

            //超过系统density时只取差值的80%，避免放大过多
            float density = Resources.getSystem().getDisplayMetrics().density;
            float targetDensityIterate = targetDensity;
            // With a system density of 2.0 and a target of 2.755, the result becomes 0.8 × 0.755 +
            // 2.0 ≈ 2.604. Targets at or below the system density are used unchanged.
            if (targetDensity > density) {
                targetDensityIterate = 0.8f * (targetDensity - density) + density;
            }

            //给density赋值，最终会改变getResources().getDisplayMetrics()的值
            displayMetrics.density = targetDensityIterate;
            displayMetrics.scaledDensity = targetDensityIterate;//字体大小一般和density保持一致
            // densityDpi is truncated, so 160 × 2.604 ≈ 416.6 becomes 416.
            displayMetrics.densityDpi = (int) (160 * targetDensityIterate);
        }
    }

}
