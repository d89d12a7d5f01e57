/*
 * Stand-in for the browser core's page client: the calls the platform WebView makes, handed on
 * with the stand-in WebView.
 */
package com.misarel.smtt.sdk;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
