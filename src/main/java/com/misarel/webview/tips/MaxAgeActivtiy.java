/*
 * Bare activity whose onCreate only forwards to the superclass and sets no content view.
 */
package com.misarel.webview.tips;

import android.app.Activity;
import android.os.Bundle;

import com.misarel.webview.utils.X5WebView;

public class MaxAgeActivtiy extends Activity {
    X5WebView x5WebView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
