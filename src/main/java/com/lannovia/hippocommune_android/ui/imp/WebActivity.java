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
 * 功能：网页（协议、关于我们、服务说明等）
 *
 * Extras: "url" is the page to load; "title" is the top bar title (absent, the page's own title
 * is shown once it has loaded).
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.top_layout_activity_web)
    TopLayout topLayout;
    @BindView(R.id.web_view_activity_web)
    ProgressWebView webView;

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        initTopLayout();
        initWebView();
        // A missing url leaves the page blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    private void initTopLayout() {
        // The back arrow goes through onBackPressed, so it steps back through the visited pages
        // before it closes the screen.
        topLayout.init(this);
        if (title != null) {
            topLayout.setTitle(title);
        }
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this screen instead of an outside browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (title == null && view.getTitle() != null) {
                    topLayout.setTitle(view.getTitle());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
