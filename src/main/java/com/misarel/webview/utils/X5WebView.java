/*
 * A WebView subclass that adds only a context constructor.
 */
package com.misarel.webview.utils;

import android.content.Context;

import com.misarel.smtt.sdk.WebView;

public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }
}
