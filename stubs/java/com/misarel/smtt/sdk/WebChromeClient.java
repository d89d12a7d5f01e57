/*
 * Stand-in for the browser core's chrome client: full-screen video and file choosing, as the
 * platform WebView asks for them.
 */
package com.misarel.smtt.sdk;

import android.net.Uri;
import android.view.View;

import com.misarel.smtt.export.external.interfaces.IX5WebChromeClient;

public class WebChromeClient {

    public static class FileChooserParams {
        private final android.webkit.WebChromeClient.FileChooserParams params;

        FileChooserParams(android.webkit.WebChromeClient.FileChooserParams params) {
            this.params = params;
        }

        public String[] getAcceptTypes() {
            return params.getAcceptTypes();
        }
    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        return false;
    }
}
