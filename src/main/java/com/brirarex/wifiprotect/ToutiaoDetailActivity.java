/*
 * Shows one article's web page full-screen in a WebView, taking the page address from the "URL"
 * extra and the origin tag from the "from" extra. onCreate sets up the action bar's up arrow and
 * then builds the WebView, which also becomes the content view. Links clicked in the page load in
 * the same WebView, and both back and up step back through its history before closing the
 * activity. onPause and onResume report the screen to the StatService analytics library.
 */
package com.brirarex.wifiprotect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.mobstat.StatService;

import org.apache.log4j.Logger;

public class ToutiaoDetailActivity extends AppCompatActivity {

    private WebView webView;

    String sourceFrom;

    Logger logger = Logger.getLogger(ToutiaoDetailActivity.class);

    /**
     * The action bar's up arrow behaves like back, so it also steps back through page history
     * first.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    public void initWebView() {
        webView = new WebView(this);
        // Returning true after loadUrl keeps every link inside this WebView rather than passing it
        // to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        final Intent intent = getIntent();
        String url = intent.getStringExtra("URL");
        // The origin tag is kept in this field; ToutiaoFragment sends "toutiao".
        sourceFrom = intent.getStringExtra("from");
        webView.loadUrl(url);
        setContentView(webView);
        logger.info(url);
    }
    @Override
    public void onBackPressed() {
        // Goes back a page only while the WebView has focus and has history; otherwise the
        // activity finishes.
        if ((webView != null) && webView.isFocused() && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(0.0F);
        }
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
