/*
 * Maps the scroll offset t to a fraction and applies it to the title bar. The background, divider
 * and title fade in, the circles behind the two buttons fade out, and both icons are tinted from
 * white toward dark gray. oldt is not read.
 */
package com.jalsarex.shoppingguide.util;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsarex.shoppingguide.util.base.ScreenUtil;

/**
 * 详情页标题栏：随滚动由透明渐变为不透明，按钮底圆随之淡出，图标由白变深
 */
public class TitleBarScrollHelper {
    public static void updateTitleBar(int t, int oldt, LinearLayout titleBac, View cutLine, TextView title,
                                      View leftBac, View rightBac, ImageView leftImage, ImageView rightImage) {
        // The fraction is t over 200 dp, clamped to 0..1. For example, at density 3, 200 dp is 600
        // px, so t = 300 gives 0.5 and t = 900 stays at 1.
        float fraction = Math.min(1f, Math.max(0f, t / (float) ScreenUtil.dpToPx(titleBac.getContext(), 200)));
        if (titleBac.getBackground() != null) {
            // mutate() gives this view its own drawable state, so the alpha change does not reach
            // other views that share the same drawable resource.
            titleBac.getBackground().mutate().setAlpha((int) (fraction * 255));
        }
        cutLine.setAlpha(fraction);
        title.setAlpha(fraction);
        leftBac.setAlpha(1 - fraction);
        rightBac.setAlpha(1 - fraction);
        // Gray runs from 255 at fraction 0 down to 51 at fraction 1. At 0.5 it is 255 - 102 = 153.
        int gray = 255 - (int) (fraction * 204);
        leftImage.setColorFilter(Color.rgb(gray, gray, gray), PorterDuff.Mode.SRC_IN);
        rightImage.setColorFilter(Color.rgb(gray, gray, gray), PorterDuff.Mode.SRC_IN);
    }
}
