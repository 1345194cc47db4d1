/*
 * Shows a web page in a WebView, with a back row and a header text. The page address comes from
 * the launch extra "WebViewaddress". The header shows the "title" extra when there is one;
 * otherwise each title the loaded page reports fills it. BaseActivity calls initView after setting
 * the layout from getLayoutId, so the views and the inherited intent field are ready here.
 */
package com.jalsarex.shoppingguide.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.ui.activity.base.BaseActivity;

/**
 * 网页：显示 "WebViewaddress"，标题取 "title"，没有时取网页标题
 */
public class WebViewAdActivity extends BaseActivity {
    private WebView webView;
    private TextView titleText;

    @Override
    public void initView(Bundle savedInstanceState) {
        titleText = (TextView) findViewById(R.id.tv_web_title);
        webView = (WebView) findViewById(R.id.web_view);
        // Final so the chrome client below can test it; a null or empty title lets page titles
        // through.
        final String title = intent.getStringExtra("title");
        titleText.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    titleText.setText(pageTitle);
                }
            }
        });
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        webView.loadUrl(intent.getStringExtra("WebViewaddress"));
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.linear_left_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
