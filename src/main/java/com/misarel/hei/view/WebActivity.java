package com.misarel.hei.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page of the "url" extra, links opening in the same view.
 */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links in this WebView rather than handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // The starter must put the page address in "url".
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
