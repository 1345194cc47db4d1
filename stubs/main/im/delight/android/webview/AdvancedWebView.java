/*
 * Plain WebView subclass without the library's listener and upload support.
 */
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 代替 Android-AdvancedWebView 库（im.delight.android.webview，此处无法获取）：
 * 代码只用到 WebView 本身的方法，故为 WebView 的子类。
 */
public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
