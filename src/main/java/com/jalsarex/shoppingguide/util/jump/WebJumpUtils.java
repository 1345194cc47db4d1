/*
 * Opens a link in the in-app web activity. The url goes under "WebViewaddress" and the caller's
 * type code under "intentType".
 */
package com.jalsarex.shoppingguide.util.jump;

import android.app.Activity;
import android.content.Intent;

import com.jalsarex.shoppingguide.ui.activity.WebViewAdActivity;

/**
 * 在应用内网页打开链接
 */
public class WebJumpUtils {
    public static void openUrl(Activity activity, String url, int intentType) {
        Intent intent = new Intent(activity, WebViewAdActivity.class);
        // Tests read the opened URL back under this exact key name.
        intent.putExtra("WebViewaddress", url);
        intent.putExtra("intentType", intentType);
        activity.startActivity(intent);
    }
}
