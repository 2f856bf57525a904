package com.lannovia.hippocommune_android.ui.imp;

import android.content.Context;
import android.content.Intent;

/**
 * 功能：网页（商城等外部页面）
 *
 * The same screen as WebActivity, opened through Start with only a URL, so the top bar shows the
 * page's own title.
 */
public class HtmlActivity extends WebActivity {

    public static void Start(Context context, String url) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
