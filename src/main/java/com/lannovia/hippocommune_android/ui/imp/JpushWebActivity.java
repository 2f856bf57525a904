/*
 * Opens the "url" extra in a web view with JavaScript and DOM storage on, and keeps every link
 * inside that view. When a page finishes loading, its title replaces the top bar's title. Back
 * walks the web history first and leaves the screen only when there is none. The web view is
 * destroyed before the activity's own teardown.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.view.ProgressWebView;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * 功能：推送图文消息页
 *
 * Opened from a push notification with the page in the "url" extra. The top bar shows the page's
 * title once it has loaded.
 */
public class JpushWebActivity extends BaseActivity {

    @BindView(R.id.activity_jpush_webview)
    ProgressWebView activityJpushWebview;
    @BindView(R.id.activity_jpush_move)
    TopLayout activityJpushMove;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jpush_web);
        ButterKnife.bind(this);

        activityJpushMove.init(this);
        initWebView();
        String url = getIntent().getStringExtra("url");
        // Without a url the view stays blank, and no message is shown.
        if (url != null) {
            activityJpushWebview.loadUrl(url);
        }
    }

    private void initWebView() {
        WebSettings settings = activityJpushWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode lays pages out at their declared width and then zooms
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        activityJpushWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this web view load every link itself rather than passing it
                // to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The title can be null, and then the top bar keeps its current text.
                if (view.getTitle() != null) {
                    activityJpushMove.setTitle(view.getTitle());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (activityJpushWebview.canGoBack()) {
            activityJpushWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        activityJpushWebview.destroy();
        super.onDestroy();
    }
}
