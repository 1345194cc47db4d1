/*
 * Shows a short toast through the application context, so callers do not need an Activity.
 */
package com.jalsarex.shoppingguide.util.base;

import android.widget.Toast;

import com.jalsarex.shoppingguide.GuideApplication;

/**
 * 以应用 Context 显示提示
 */
public class ToastUtil {
    public static void show(String msg) {
        Toast.makeText(GuideApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
