/*
 * Shows an order page in a WebView and lets the page's script choose the next screen through a
 * bridge object registered as "jstojava". Callers start it with Start or StartV2, which pack the
 * URL, order number and type, credential info and either separate price strings or a price list
 * into the Intent. onCreate reads those extras back into fields, configures the WebView, loads the
 * URL and then attaches the clients that drive the progress bar. When the page calls
 * completeContext, the bridge reads the same fields to show the offline dialog, open the payment
 * screen, or return to the main screen.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.function.CredentialsInfo;
import com.lannovia.hippocommune_android.model.api.bean.function.PriceType;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.OfflineDialog;

import java.io.Serializable;
import java.util.List;

public class HtmlActivity2 extends Activity {

    private TopLayout topLayout;
    private WebView webView;

    /**
     * Page to load; a null or empty value shows a toast and calls finish.
     */
    private String url;

    private String orderNumber;
    private String orderType;

    /**
     * Price strings put by Start only; StartV2 does not put them, so on that path they stay null.
     */
    private String total;
    private String rent;
    private String deposit;
    private String earnest;
    private String service;
    private String weiyue;

    /**
     * Price breakdown put by StartV2 and forwarded to the payment screen; null when the activity
     * was started through Start.
     */
    private List<PriceType> priceList;
    /**
     * Read by the bridge on every completeContext call and handed to the offline dialog and the
     * upload screen; both start methods put it.
     */
    private CredentialsInfo credentialsInfo;
    /**
     * Created lazily on the UI thread the first time offline payment is chosen, then reused for
     * later calls.
     */
    private OfflineDialog offlineDialog;
    private ProgressBar progressBar;

    /**
     * Request code passed to startActivityForResult when the payment screen is opened.
     */
    private static final int REQUEST_PAY = 0x00;
    private static final int REQUEST_USE_COUPONS = 0x70;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html2);

        url = getIntent().getStringExtra("url");
        Log.d("HtmlActivity2", String.valueOf(url));
        orderNumber = getIntent().getStringExtra("orderNumber");
        orderType = getIntent().getStringExtra("orderType");

        total = getIntent().getStringExtra("total");
        rent = getIntent().getStringExtra("rent");
        deposit = getIntent().getStringExtra("deposit");
        earnest = getIntent().getStringExtra("earnest");
        service = getIntent().getStringExtra("service");
        weiyue = getIntent().getStringExtra("weiyue");


        credentialsInfo = (CredentialsInfo) getIntent().getSerializableExtra("credentialsInfo");
        // The unchecked cast relies on StartV2 having stored a serializable List of PriceType;
        // when the extra is absent the field is null.
        priceList = (List<PriceType>) getIntent().getSerializableExtra("priceList");

        if (url == null || url.equals("")) {
            MakeToast.create(this, "页面错误");
            finish();
        }
        topLayout = (TopLayout) findViewById(R.id.top_layout_activity_function_clean);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        webView = (WebView) findViewById(R.id.webView);
        topLayout.init(this);

        webView.setBackgroundColor(Color.WHITE);
        WebSettings webSettings = webView.getSettings();
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy even when it has expired and goes to the
        // network only if nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//设置显示缩放按钮
        webSettings.setJavaScriptEnabled(true);//启用JavaScript
        // Registered before loadUrl because an added interface becomes visible to script only on
        // the next page load.
        webView.addJavascriptInterface(new JsInterface(this), "jstojava");

        webView.loadUrl(url);
        initListener();
    }

    private void initListener() {
        // The bar is shown on every page start and hidden on every finish, so it also reappears
        // for links followed inside the page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // WebView reports progress from 0 to 100, which is passed straight to the bar.
                progressBar.setProgress(newProgress);
            }
        });
    }

    /**
     * @param total       总计
     * @param rent        房租
     * @param deposit     押金
     * @param earnest     订金
     * @param service     服务费
     */
    public static void Start(Context context, String url, String orderNumber, String orderType,
                             String total, String rent, String deposit, String earnest, String service,
                             String weiyue, CredentialsInfo credentialsInfo) {
        // Each argument goes under the key that onCreate reads back; credentialsInfo is later read
        // with getSerializableExtra.
        Intent intent = new Intent(context, HtmlActivity2.class);
        intent.putExtra("url", url);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("orderType", orderType);
        intent.putExtra("total", total);
        intent.putExtra("rent", rent);
        intent.putExtra("deposit", deposit);
        intent.putExtra("earnest", earnest);
        intent.putExtra("service", service);
        intent.putExtra("weiyue", weiyue);
        intent.putExtra("credentialsInfo", credentialsInfo);
        context.startActivity(intent);
    }

    /**
     * Variant that sends a price list instead of separate price strings.
     */
    public static void StartV2(Context context, String url, String orderNumber, String orderType,
                               CredentialsInfo credentialsInfo, List<PriceType> priceList) {
        Intent intent = new Intent(context, HtmlActivity2.class);
        intent.putExtra("url", url);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("orderType", orderType);
        intent.putExtra("credentialsInfo", credentialsInfo);
        // The cast throws ClassCastException unless the given List implementation is Serializable.
        intent.putExtra("priceList", (Serializable) priceList);
        context.startActivity(intent);
    }

    /**
     * Android与JS交互
     */
    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        /**
         * Called by page script on a WebView background thread rather than the main thread, which
         * is why the dialog path posts to runOnUiThread.
         */
        @JavascriptInterface
        public void completeContext(String complete) {

            // complete and credentialsInfo must not be null, since methods are called on both; "1"
            // with offline-pay flag "1" shows the dialog, "1" otherwise opens payment.
            if (complete.equals("1")) {
                if ("1".equals(credentialsInfo.getOfflinepay())) {
                    // The dialog is built on the first call and reused on later calls, on the main
                    // thread, as a dialog needs.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (offlineDialog == null) {
                                offlineDialog = new OfflineDialog(HtmlActivity2.this);
                                offlineDialog.setOnConfirmListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(HtmlActivity2.this,
                                                UploadCredentialsActivity.class).putExtra("Reserve", credentialsInfo));
                                    }
                                });
                            }
                            offlineDialog.show(credentialsInfo);
                        }
                    });
                } else {
                    // Opens payment with the order number, type and price list and closes this
                    // page.
                    Intent intent = new Intent(HtmlActivity2.this, PayActivity.class);
                    intent.putExtra("orderNumber", orderNumber);
                    intent.putExtra("orderType", orderType);
                    intent.putExtra("priceList", (Serializable) priceList);
                    startActivityForResult(intent, REQUEST_PAY);
                    finish();
                }
            } else {
                // Any value other than "1", for example "0", goes back to the main screen and
                // closes this page.
                Intent intent = new Intent(HtmlActivity2.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }
}
