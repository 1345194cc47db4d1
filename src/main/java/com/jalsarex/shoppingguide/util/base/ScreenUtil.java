/*
 * Reads the screen size in pixels and converts dp to pixels, using the display metrics of the
 * given context's resources.
 */
package com.jalsarex.shoppingguide.util.base;

import android.content.Context;

/**
 * 屏幕尺寸与 dp 换算
 */
public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, double dp) {
        // Adds 0.5 before truncating, which rounds to the nearest pixel. Example: 3 dp at density
        // 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int dip2px(Context context, double dp) {
        // Alias of dpToPx.
        return dpToPx(context, dp);
    }
}
