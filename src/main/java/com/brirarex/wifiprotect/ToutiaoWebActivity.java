/*
 * Opens a fixed news web address in a full-screen WebView that keeps every clicked link inside
 * itself. onCreate sets up the up arrow, runs ButterKnife.bind and then builds and shows the
 * WebView. Back and up step back through the page history before closing. onPause and onResume
 * report the screen to StatService.
 */
package com.brirarex.wifiprotect;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;

public class ToutiaoWebActivity extends AppCompatActivity {
    private void initWebView() {
        webView = new WebView(this);
        // Returning true after loadUrl keeps navigation inside this WebView instead of opening
        // another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        getIntent();
        String url = "https://toutiao.eastday.com/?qid=YOUR_QID";
        webView.loadUrl(url);
        setContentView(webView);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        // Page history is used only while the WebView has focus; otherwise back closes the
        // activity.
        if ((webView != null) && webView.isFocused() && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(0.0F);
        }
        ButterKnife.bind(this);
        initWebView();

    }
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
